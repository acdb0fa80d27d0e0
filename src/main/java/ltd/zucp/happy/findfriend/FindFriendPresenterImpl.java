/*
 * Loads room tags and paged expand-room lists through the shared API client. It hands each result
 * or failure to the FindFriendView it was built with. That view also serves as the activity
 * provider, and release drops it. Every callback therefore first checks the provider and the
 * activity state, and silently discards replies that arrive after release or once the activity is
 * no longer active.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.ExpandRoomRequest;
import ltd.zucp.happy.data.request.RoomTagsRequest;
import ltd.zucp.happy.data.response.ExpandRoomResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomTagsResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;

public class FindFriendPresenterImpl extends BaseActivityPresenter implements FindFriendPresenter {
    private FindFriendView view;

    public FindFriendPresenterImpl(FindFriendView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // After this, getActivityProvider returns null, which is exactly what the guards in each
        // callback test.
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadRoomTags(RoomTagsRequest roomTagsRequest) {
        ApiClient.getApi().getRoomTags(roomTagsRequest).enqueue(new HttpCallback<HttpResponse<RoomTagsResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                // The guard runs before view is touched; without it, a reply arriving after
                // release would call a method on a null view.
                if (getActivityProvider() == null || !isActivityActive()) {
                    return;
                }
                view.onTagsLoadFailed();
            }

            @Override
            public void onSuccess(HttpResponse<RoomTagsResponse> roomTagsResponseHttpResponse) {
                if (getActivityProvider() == null || !isActivityActive()) {
                    return;
                }
                view.onRoomTagsLoaded(roomTagsResponseHttpResponse.getData());
            }
        });
    }

    public void loadExpandRoomList(String tag, int page) {
        // Tag and page go into one ExpandRoomRequest, and each call starts its own request with no
        // cancellation of earlier ones.
        ApiClient.getApi().getExpandRoomList(new ExpandRoomRequest(page, tag)).enqueue(new HttpCallback<HttpResponse<ExpandRoomResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                if (getActivityProvider() == null || !isActivityActive()) {
                    return;
                }
                view.onExpandRoomFailed();
            }

            @Override
            public void onSuccess(HttpResponse<ExpandRoomResponse> expandRoomResponseHttpResponse) {
                if (getActivityProvider() == null || !isActivityActive()) {
                    return;
                }
                // The requested page is passed back so the view knows which load this
                // answers.
                view.onExpandRoomLoaded(page, expandRoomResponseHttpResponse.getData());
            }
        });
    }

}
