/*
 * Loads the friend count and pages of the friend list for a FriendListView and pushes the results
 * back to it. loadFriendCount asks UserManager to refresh its relation data and then reads the
 * count from it, while loadFriends sends a paged request through ApiClient and returns the list
 * with its page number. Every callback checks isActivityActive before using the view, because
 * release drops the view reference and a response can arrive after the screen is gone.
 */
package ltd.zucp.happy.message.friend;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class FriendListPresenter extends BaseActivityPresenter {

    /**
     * Also returned as the activity provider, since FriendListView extends ActivityProvider.
     */
    private FriendListView view;

    public FriendListPresenter(FriendListView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // After this, getActivityProvider returns null and a late response keeps no reference to
        // the screen.
        view = null;
    }

    public void loadFriendCount() {
        UserManager.getInstance()
                .loadFriendCount(
                        new ActionCallback() {
                            @Override
                            public void onFailure() {
                                if (isActivityActive()) {
                                    view.showLoadError();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                // The callback carries no data, so the count is read from
                                // UserManager's relation once the load has succeeded.
                                if (isActivityActive()) {
                                    view.showFriendCount(
                                            UserManager.getInstance()
                                                    .getRelation()
                                                    .getFriendCount());
                                }
                            }
                        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * The page is captured by the callback so the view can tell which page a result or a failure
     * belongs to.
     */
    public void loadFriends(final int page) {
        ApiClient.getApi()
                .getFriendsList(new FriendListRequest(page))
                .enqueue(
                        new HttpCallback2<FriendListResponse>() {
                            @Override
                            public void onData(FriendListResponse data) {
                                if (isActivityActive()) {
                                    view.showFriendList(data.getList(), page);
                                }
                            }

                            @Override
                            protected void onFinish() {
                                // Reports the same page to onFriendListFailed; HttpCallback2
                                // decides when onFinish runs.
                                if (isActivityActive()) {
                                    view.onFriendListFailed(page);
                                }
                            }
                        });
    }
}
