package ltd.zucp.happy.game;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GameHomeModel;

/**
 * Activity-backed view. A home load is bracketed by onRefreshStart and onRefreshDone.
 */
public interface GameHomeView extends ActivityProvider {
    void onRefreshStart();
    void onHomeLoaded(List<? extends GameHomeModel> list);
    void onRefreshDone();
    void onMessage(String msg);
}
