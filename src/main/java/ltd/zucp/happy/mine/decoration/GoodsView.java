/*
 * Callbacks for a goods screen: full or paged goods lists, buy results, and per-page load
 * failures.
 */
package ltd.zucp.happy.mine.decoration;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

public interface GoodsView extends ActivityProvider {
    void showGoods(List<DecorationModel> goods);

    void showGoods(List<DecorationModel> goods, int page);

    void onBuySuccess();

    void onBuyFailed();

    void onLoadFailed(int page);
}
