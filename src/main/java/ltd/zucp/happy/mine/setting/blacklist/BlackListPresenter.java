/*
 * Fetches one page of the blacklist and reports back to the BlackListView. loadBlackList sends the
 * cursor in a FriendListRequest and passes the reply to onListLoaded together with the cursor it
 * asked for, so the view can tell a first page from a later one. release drops the view, and each
 * callback checks isActivityActive before touching it.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class BlackListPresenter
        extends BaseActivityPresenter
        implements BlackListPresenterContract {
    private BlackListView view;

    public BlackListPresenter(BlackListView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadBlackList(final long lastId) {
        FriendListRequest friendListRequest = new FriendListRequest(lastId);
        ApiClient.getApi().getBlackList(friendListRequest).enqueue(new HttpCallback2<FansAndFollowListResponse>() {
            @Override
            public void onData(FansAndFollowListResponse data) {
                if (!isActivityActive()) return;
                view.onListLoaded(data, lastId);
            }

            @Override
            protected void onFinish() {
                if (!isActivityActive()) return;
                // onLoadFailed only stops the refresh indicators and leaves the list unchanged.
                view.onLoadFailed(lastId);
            }

        });
    }
}
