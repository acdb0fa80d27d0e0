/*
 * View contract: show a list of game rooms, or an empty state.
 */
package ltd.zucp.happy.home;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GameRoomModel;

public interface GameRoomListView extends ActivityProvider {
    void showRoomList(List<? extends GameRoomModel> resultList);

    void showEmptyView();
}
