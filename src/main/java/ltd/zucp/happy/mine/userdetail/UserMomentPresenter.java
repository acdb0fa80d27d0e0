/*
 * Presenter for a user's moments list. It pages moments by a lastId cursor, deletes a moment, and
 * sends like requests, passing results to a UserMomentView along with the list position or cursor.
 * Each request goes through ApiClient, and each callback checks isActivityActive because release()
 * clears the view. The delete and like requests report only data; their onFinish hooks are empty.
 */
package ltd.zucp.happy.mine.userdetail;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.request.GetTrendDetailRequest;
import ltd.zucp.happy.data.request.LikeTrendsRequest;
import ltd.zucp.happy.data.request.UserMomentRequest;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.HttpListCallback;

public class UserMomentPresenter extends BaseActivityPresenter {
    private UserMomentView view;

    public UserMomentPresenter(UserMomentView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // Drops the view reference that the callbacks check for through isActivityActive.
        this.view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * Requests moments for uid after lastId, with the fixed filter string "0,1,2,3".
     */
    public void loadUserMoments(long uid, long lastId) {
        ApiClient.getApi().getUserMomentList(new UserMomentRequest(uid, lastId, "0,1,2,3"))
                .enqueue(new HttpListCallback<Moment>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            // Echoes the request's lastId so the view can tell which page failed.
                            view.onMomentsError(lastId);
                        }
                    }

                    @Override
                    public void onData(Data<Moment> data) {
                        if (isActivityActive()) {
                            // A returned lastid of 0 keeps the caller's cursor. For example, a
                            // lastid of 0 with lastId 57 reports 57, so paging does not restart.
                            view.onMomentsLoaded(data.getList(), data.getLastid() != 0 ? data.getLastid() : lastId);
                        }
                    }
                });
    }

    /**
     * The delete payload is a GetTrendDetailRequest carrying trendId; position is only echoed back
     * to the view.
     */
    public void deleteTrend(long trendId, int position) {
        GetTrendDetailRequest request = new GetTrendDetailRequest();
        request.setId(trendId);
        ApiClient.getApi().deleteTrendsRelease(request)
                .enqueue(new HttpCallback2<GetTrendDetailRequest>() {
                    @Override
                    public void onData(GetTrendDetailRequest getTrendDetailRequest) {
                        if (isActivityActive()) {
                            view.onTrendDeleted(position);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * type is sent unchanged as isLike, and the server response goes to the view with the row
     * position.
     */
    public void likeTrend(long trendId, int position, int type) {
        LikeTrendsRequest likeTrendsRequest = new LikeTrendsRequest();
        likeTrendsRequest.setIsLike(type);
        likeTrendsRequest.setTrendsId(trendId);
        ApiClient.getApi().addLike(likeTrendsRequest)
                .enqueue(new HttpCallback2<AddLikeResponse>() {
                    @Override
                    public void onData(AddLikeResponse response) {
                        if (isActivityActive()) {
                            view.onLikeResult(response, position);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
