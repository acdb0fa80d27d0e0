package ltd.zucp.happy.game;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GameHomeModel;

/**
 * Activity-backed view. A home load ends with onHomeLoadFinished, a game URL load with
 * onGameUrlLoadFinished.
 */
public interface GameHomeView extends ActivityProvider {
    void onHomeLoadFinished();
    void onHomeLoaded(List<? extends GameHomeModel> list);
    void onGameUrlLoadFinished();
    void openGame(String url);
}
