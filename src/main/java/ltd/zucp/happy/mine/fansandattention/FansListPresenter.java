/*
 * Presenter behind the fans and follow lists. It requests list pages, refreshes the fans or follow
 * count through UserManager, and follows users, reporting each result to a FansAndFollowView.
 * Every callback checks isActivityActive before it touches the view, because requests finish
 * asynchronously and release sets the view to null. Each page result or error carries the
 * request's lastId back unchanged, so the view can tell which request it answers.
 */
package ltd.zucp.happy.mine.fansandattention;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;

public class FansListPresenter extends BaseActivityPresenter implements FansListContract {

    /**
     * Set in the constructor and nulled by release; callbacks only reach it after an
     * isActivityActive check.
     */
    private FansAndFollowView view;

    public FansListPresenter(FansAndFollowView view) {
        this.view = view;

    }

    /**
     * 获取最新的粉丝数量
     */
    private void fetchFansCount() {
        UserManager.getInstance().loadFansCount(new ActionCallback() {
            @Override
            public void onSuccess(){
                // 看了粉丝列表，即将未读粉丝数清零
                UserManager.getInstance().clearNewFansCount();

                if (isActivityActive()) {
                    // ActionCallback carries no value, so the fresh count is read back from
                    // UserManager's relation after the load finishes.
                    view.onCountLoaded(UserManager.getInstance().getRelation().getFansCount());
                }
            }

            @Override
            public void onFailure() {
                if (isActivityActive()) {
                    // On failure the view still gets a number: whatever fans count UserManager
                    // currently holds.
                    view.onCountFailed(UserManager.getInstance().getRelation().getFansCount());
                }
            }
        });
    }

    /**
     * 获取最新的关注数量
     */
    private void fetchFollowCount() {
        // Works like fetchFansCount but for the follow count, and it resets no unread counter.
        UserManager.getInstance().loadFollowCount(new ActionCallback() {
            @Override
            public void onSuccess() {
                if(isActivityActive()){
                    view.onCountLoaded(UserManager.getInstance().getRelation().getFollowCount());
                }
               }

            @Override
            public void onFailure() {
                if(isActivityActive()){
                    view.onCountFailed(UserManager.getInstance().getRelation().getFollowCount());
                }
            }
        });
    }

    @Override
    protected void release() {
        // Drops the presenter's only reference to the screen; getActivityProvider returns null
        // from then on.
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // The view doubles as the ActivityProvider because FansAndFollowView extends it.
        return view;
    }

    /**
     * page and lastId go into FriendListRequest in that order; lastId is echoed to the view on
     * both the success and the error path.
     */
    public void loadFansList(final long lastId, int page) {
        ApiClient.getApi().getFansList(new FriendListRequest(page, lastId)).enqueue(new HttpCallback<HttpResponse<FansAndFollowListResponse>>() {
            @Override
            public void onSuccess(HttpResponse<FansAndFollowListResponse> response) {
                if (isActivityActive()) {
                    view.onLoadSuccess(response.getData(), lastId);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isActivityActive()) {
                    view.onLoadError(lastId);
                }
            }
        });
    }

    /**
     * 加载各种数量
     * @param page 0 请求关注数量 1 请求粉丝数量
     */
    public void loadCount(int page) {
        // Example: loadCount(1) fetches the fans count, while loadCount(0), or any other value,
        // fetches the follow count.
        if (page == 1) {
            fetchFansCount();
        } else {
            fetchFollowCount();
        }
    }

    /**
     * position is handed back unchanged in onFollowChanged; a failure is not reported to the view.
     */
    public void followUser(long userId, int position) {
        UserManager.getInstance().addFollow(userId, new ActionCallback() {
            @Override
            public void onSuccess() {
                if(isActivityActive()){
                    // userId is not passed back, so the view identifies the row by position alone.
                    view.onFollowChanged(position);
                }
            }
            @Override
            public void onFailure() {

            }
        });
    }
}
