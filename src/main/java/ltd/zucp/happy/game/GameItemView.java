package ltd.zucp.happy.game;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GameItemModel;

/**
 * Activity-backed view. onItemsLoaded passes the items together with their page number.
 */
public interface GameItemView extends ActivityProvider {
    void onItemsLoaded(List<? extends GameItemModel> items, int pageNo);
    void onGameUrlLoadFinished();
    void onPageLoadFinished(int pageNo);
    void openGame(String url);
}
