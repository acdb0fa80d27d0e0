/*
 * Callbacks that RoomPresenterImpl invokes with banner, tab navigation and paged room list
 * results.
 */
package ltd.zucp.happy.room;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.data.response.RoomListNavModel;

public interface RoomView extends FragmentProvider {
    void onBannersLoaded(BannerResponse res);

    void onRoomNavLoaded(RoomListNavModel res);

    void onRoomListLoaded(RoomListModel rooms, int page);

    /**
     * Called from the request's onFinish with the same page that onRoomListLoaded receives.
     */
    void onRoomListComplete(int page);
}
