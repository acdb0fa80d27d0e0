/*
 * Contract for a room's game-list panel: showGameList takes the list with a RoomTimerCallback for
 * game actions; other methods update owner state and refresh.
 */
package ltd.zucp.happy.chatroom.contract;

import androidx.fragment.app.Fragment;

import ltd.zucp.happy.data.response.RoomGameListResponse;

public interface GameListView {
    void showGameList(RoomGameListResponse roomGameListResponse, RoomTimerCallback callback, int playType, boolean isPlaying, int nowGame);

    void setOwnerState(boolean isOwner, boolean callAllowed);

    void onPanelHidden();

    void refreshPanel();
    public Fragment getFragment2();

}
