/*
 * Displays a room's base info, its on-mic users and its gift wall from separate responses, and is
 * told when the room has been collected.
 */
package ltd.zucp.happy.chatroom.contract;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.GiftWallResponse;
import ltd.zucp.happy.data.response.LineMicUserResponse;
import ltd.zucp.happy.data.response.RoomBaseInfoResponse;

public interface RoomInfoView extends FragmentProvider {
    void onRoomCollected();
    void showRoomInfo(RoomBaseInfoResponse response);
    void showMicUsers(List<? extends LineMicUserResponse.UserBean> temps);
    void showGiftWall(GiftWallResponse giftWall);
}
