/*
 * Presenter for the visitor list. It loads pages of visits, clears all visit records, and starts
 * UserManager's visitor-count and browse-count loads without acting on their results, passing list
 * outcomes to a VisitListView. Each view call is gated by isActivityActive, because release nulls
 * the view while requests may still be pending. The type given to loadVisitList decides whether a
 * successful load also resets UserManager's new-visitor counter.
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

public class VisitListPresenter extends BaseActivityPresenter implements VisitListContract {

    private VisitListView view;

    public VisitListPresenter(VisitListView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        view = null;
    }

    public void clearRecords() {
        // Only success reaches the view, through onRecordsCleared; a failure leaves the screen
        // unchanged.
        UserManager.getInstance().clearVisitors(new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onRecordsCleared();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void markVisitsRead() {
        // Both callbacks are empty, so the presenter does nothing with the outcome of
        // loadBrowseCount.
        UserManager.getInstance().loadBrowseCount(new ActionCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void refreshUnread() {
        UserManager.getInstance().loadVisitorCount(new ActionCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadVisitList(final long lastId, int type) {
        // type fills the slot of FriendListRequest where FansListPresenter passes a page. Example:
        // with type 1 a successful load clears the unread visitor count, while with 0, which
        // VisitMarkFragment sends, the count is left alone.
        ApiClient.getApi().getVisitList(new FriendListRequest(type, lastId)).enqueue(new HttpCallback<HttpResponse<FansAndFollowListResponse>>() {
            @Override
            public void onSuccess(HttpResponse<FansAndFollowListResponse> response) {
                // 看了浏览列表，即将未读浏览数清零
                if (type == 1) {
                    UserManager.getInstance().clearNewVisitorCount();
                }
                // The counter reset above runs even when the screen is gone, because it comes
                // before this check.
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
}
