package ltd.zucp.happy.game;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GameItemModel;

/**
 * Activity-backed view. onItemsLoaded passes the items together with an index.
 */
public interface GameItemView extends ActivityProvider {
    void onItemsLoaded(List<? extends GameItemModel> items, int index);
    void onRefreshDone();
    void onCountChanged(int position);
    void onMessage(String msg);
}
