/*
 * Runs the list, count and follow requests for the fans-and-follow screen and reports each result
 * back to FansAndFollowView. Every callback first checks isActivityActive, and release drops the
 * view reference. List pages are requested with a type and a lastid cursor, and the same lastid is
 * passed back so the view can tell a first page from a later one. Counts are read from
 * UserManager's relation once it has finished loading.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;

public class FansAndFollowPresenter
        extends BaseActivityPresenter
        implements FansAndFollowPresenterView {
    private FansAndFollowView view;

    public FansAndFollowPresenter(FansAndFollowView v) {
        view = v;
    }

    /**
     * Reports the fans count under type 1, matching the fragment's friendsType for fans.
     */
    private void loadFansCount() {
        UserManager.getInstance().loadFansCount(new ActionCallback() {
            @Override
            public void onFailure() {
                if (isActivityActive()) {
                    view.onCountError(1);
                }
            }

            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.setTabCount(1,
                            UserManager.getInstance().getRelation().getFansCount()
                    );
                }
            }
        });
    }

    /**
     * Reports the follow count under type 0.
     */
    private void loadFollowCount() {
        UserManager.getInstance().loadFollowCount(new ActionCallback() {
            @Override
            public void onFailure() {
                if (isActivityActive()) {
                    view.onCountError(0);
                }
            }

            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.setTabCount(0,
                            UserManager.getInstance().getRelation().getFollowCount()
                    );
                }
            }
        });
    }

    @Override
    protected void release() {
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * lastid is final so the callbacks can pass it back; a null data payload is passed through,
     * and onListLoaded then only stops the indicators.
     */
    public void loadFansList(final long lastid, int type) {
        ApiClient
                .getApi()
                .getFansList(new FriendListRequest(type, lastid))
                .enqueue(new HttpCallback<HttpResponse<FansAndFollowListResponse>>() {
                    @Override
                    public void onSuccess(HttpResponse<FansAndFollowListResponse> data) {
                        if (isActivityActive()) {
                            FansAndFollowListResponse listResponse = data.getData();
                            view.onListLoaded(listResponse, lastid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActivityActive()) {
                            // The type argument is always 0 here, whichever list was requested.
                            view.onListError(0, lastid);
                        }
                    }
                });
    }

    /**
     * Only 1 selects fans; any other type loads the follow count.
     */
    public void loadCounts(int type) {
        if (type == 1) {
            loadFansCount();
        } else {
            loadFollowCount();
        }
    }

    /**
     * position is carried through so the view can update that row; a failed follow is silent and
     * leaves the row unchanged.
     */
    public void followUser(long id, final int position) {
        UserManager.getInstance().addFollow(id, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onFollowSuccess(position);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
