/*
 * Requests one page of a user's relation list and hands the result to a FriendListView, carrying
 * the page number through so the view can match each reply to its request. The view also serves as
 * the activity provider, and release drops it, so both callbacks check isActivityActive before
 * calling it.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.UserRelationRequest;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class FriendListPresenter extends BaseActivityPresenter {

    private FriendListView view;

    public FriendListPresenter(FriendListView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // After this the view field is null, so nothing here may call the view without the
        // isActivityActive guard that the callbacks use.
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * relationState, page and userId go into the request unchanged, and page is passed back in
     * both callbacks.
     */
    public void loadFriendList(int relationState, int page, long userId) {
        ApiClient.getApi().getUserRelationList(new UserRelationRequest(userId, page, relationState))
                .enqueue(new HttpCallback2<FriendListResponse>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            view.onFriendListError(page);
                        }
                    }

                    @Override
                    public void onData(FriendListResponse data) {
                        if (isActivityActive()) {
                            // The list is passed on as the response returned it, together with the
                            // same page number that went into the request.
                            view.onFriendListLoaded(data.getList(), page);
                        }
                    }
                });
    }
}
