package ltd.zucp.happy.chatroom;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Implemented by screens that RoomSetPresenter tells, through onRoomSetSaved, that a room setting was saved.
 */
public interface RefreshableView extends ActivityProvider {
    void onRoomSetSaved();
}
