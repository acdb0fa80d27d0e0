/*
 * Fetches banners, the room tab navigation and paged room lists through ApiClient, and hands each
 * result back to the RoomView it was built with. Every callback first checks isFragmentActive and
 * drops the result when that check fails. release clears the view reference, so those checks are
 * what keep later responses from calling a null view. Room list requests report both the data and
 * the completion with the page number, so the view can tell which page a result belongs to.
 */
package ltd.zucp.happy.room;

import ltd.zucp.happy.base.BaseFragmentPresenter;
import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.request.BannerRequest;
import ltd.zucp.happy.data.request.RoomListRequest;
import ltd.zucp.happy.data.request.TabRequest;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.data.response.RoomListNavModel;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class RoomPresenterImpl extends BaseFragmentPresenter implements RoomPresenter {

    private RoomView view;

    public RoomPresenterImpl(RoomView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // After this, view is null, so each callback depends on its isFragmentActive check before
        // it touches view.
        this.view = null;
    }

    @Override
    public FragmentProvider getHost() {
        // The view is also the fragment host, so the host becomes null once release has run.
        return this.view;
    }

    public void loadBanners() {
        BannerRequest request = new BannerRequest();
        request.setBannerType(2);
        ApiClient.getApi().getBannerUrl(request).enqueue(new HttpCallback2<BannerResponse>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onData(BannerResponse data) {
                if (!isFragmentActive()) {
                    return;
                }
                view.onBannersLoaded(data);
            }
        });
    }

    public void loadRoomNav() {
        ApiClient.getApi().getRoomListNav(new TabRequest()).enqueue(new HttpCallback2<RoomListNavModel>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onData(RoomListNavModel data) {
                if (!isFragmentActive()) {
                    return;
                }
                view.onRoomNavLoaded(data);
            }
        });
    }

    /**
     * Both callbacks capture page, so the view receives the page number with the data and again
     * from onFinish.
     */
    public void loadRooms(int tabId, final int page) {
        HttpCallback2<RoomListModel> callback = new HttpCallback2<RoomListModel>() {
            @Override
            protected void onFinish() {
                if (!isFragmentActive()) {
                    return;
                }
                view.onRoomListComplete(page);
            }

            @Override
            public void onData(RoomListModel data) {
                if (!isFragmentActive()) {
                    return;
                }
                view.onRoomListLoaded(data, page);
            }
        };
        // tab 100 lists the recommended rooms
        if(tabId == 100) {
            // The recommended list takes no page or tab and returns early, so here page only
            // travels through the callbacks.
            ApiClient.getApi().getLikeRecRooms(new Empty()).enqueue(callback);
            return;
        }
        // Every other tab is fetched by page and tab id.
        RoomListRequest request = new RoomListRequest(page, tabId);
        ApiClient.getApi().getRoomListInfo(request).enqueue(callback);
    }
}
