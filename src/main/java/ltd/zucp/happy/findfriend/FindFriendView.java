/*
 * Callbacks the find-friend presenter uses to deliver room tags, paged room lists, and their
 * failures back to the screen.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.ExpandRoomResponse;
import ltd.zucp.happy.data.response.RoomTagsResponse;

public interface FindFriendView extends ActivityProvider {
    void onRoomTagsLoaded(RoomTagsResponse response);

    void onTagsLoadFailed();

    void onExpandRoomLoaded(int page, ExpandRoomResponse expandRoomResponse);

    void onExpandRoomFailed();
}
