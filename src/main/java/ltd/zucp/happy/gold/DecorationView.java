package ltd.zucp.happy.gold;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.mine.decoration.DecorationModel;

/**
 * Screens listing decorations by tab; it is also the ActivityProvider for its presenter.
 */
public interface DecorationView extends ActivityProvider{
    void onGoodsLoadFinished(int pageNo);

    /**
     * The list is passed together with the page it was loaded for.
     */
    void showDecorations(List<? extends DecorationModel> decorations, int pageNo);

    void showExchangeSuccess();

    void onBuyFinished();

    void showGoldCount();

}
