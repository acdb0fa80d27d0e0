/*
 * Presenter for a single moment's detail screen: it sends delete, detail, comment-list,
 * comment-like, add-comment and like requests through ApiClient and hands each successful result
 * to the MomentDetailView. Each callback that updates the view checks isActivityActive first,
 * because release sets view to null and responses can arrive after that. Delete and like results
 * are also broadcast as LongValueEvent and LikeResponseEvent, so list screens such as
 * SubItemFragment update their rows even when this screen has closed.
 */
package ltd.zucp.happy.discover;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.request.AddCommentRequest;
import ltd.zucp.happy.data.request.CommentLikeRequest;
import ltd.zucp.happy.data.request.CommentRequest;
import ltd.zucp.happy.data.request.GetTrendDetailRequest;
import ltd.zucp.happy.data.request.LikeTrendsRequest;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.CommentResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.MomentDetailResponse;
import ltd.zucp.happy.event.LikeResponseEvent;
import ltd.zucp.happy.event.LongValueEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;

public class MomentDetailPresenter extends BaseActivityPresenter {

  /**
   * Set by the constructor and nulled by release; getActivityProvider returns it, so after release
   * it yields null.
   */
  private MomentDetailView view;

  public MomentDetailPresenter(MomentDetailView view) {
    this.view = view;
  }

  public void deleteTrend(long trendsId, int position) {
    GetTrendDetailRequest request = new GetTrendDetailRequest();
    request.setId(trendsId);
    ApiClient.getApi().deleteTrendsRelease(request)
        .enqueue(new HttpCallback2<GetTrendDetailRequest>() {
          @Override
          protected void onFinish() {

          }

          @Override
          public void onData(GetTrendDetailRequest data) {
            // Posted before the activity check, so list screens drop the deleted trend even when
            // this screen is no longer active.
            LongValueEvent.post(trendsId);
            if (isActivityActive()) {
              view.onTrendDeleted(trendsId);
            }
          }
        });
  }

  //获取动态详情
  public void loadTrendDetail(long trendsId) {
    // On success the view receives a list holding the trend followed by a blank Moment of data
    // type 6 as a marker row; if the data is null the list is passed empty. A failed response
    // shows its message as a toast whether or not the screen is active, and a transport error is
    // ignored.
    GetTrendDetailRequest request = new GetTrendDetailRequest();
    request.setId(trendsId);
    ApiClient.getApi().getTrendDetail(request)
        .enqueue(new HttpCallback<HttpResponse<MomentDetailResponse>>() {
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onSuccess(HttpResponse<MomentDetailResponse> response) {
            if (response.isSuccess()) {
              if (isActivityActive()) {
                ArrayList<Moment> trends = new ArrayList<>();
                if (response.getData() != null) {
                  trends.add(response.getData().getTrends());
                  Moment recomTitle = new Moment();
                  recomTitle.setDataType(6);
                  trends.add(recomTitle);
                }
                view.onTrendDetailLoaded(trends);
              }
            } else {
              ToastUtils.showShort(response.getMsg());
            }
          }
        });
  }

  @Override
  protected void release() {
    view = null;
  }

  //获取评论列表
  public void loadComments(final long trendsId, long lastId, final boolean refresh) {
    // Fetches up to 10 comments after lastId for the trend; refresh is passed back unchanged so
    // the view knows whether to replace or append the list.
    CommentRequest request = new CommentRequest();
    request.setLastId(lastId);
    request.setLimit(10);
    request.setTrendsId(trendsId);
    ApiClient.getApi().getCommentDetail(request)
        .enqueue(new HttpCallback<HttpResponse<CommentResponse>>() {
          @Override
          public void onError(Throwable e) {
            HappyLog.logErrorTag("getComment", "getComment api failed:" + e.getMessage());
          }

          @Override
          public void onSuccess(HttpResponse<CommentResponse> response) {
            if (response.isSuccess()) {
              if (isActivityActive()) {
                view.onCommentsLoaded(response.getData(), refresh);
              }
            } else {
              ToastUtils.showShort(response.getMsg());
              HappyLog.logErrorTag("getComment", "getComment api failed:" + response.getMsg());
            }
          }
        });
  }

  //点赞
  public void likeComment(long commentId, final int position, final int isLike) {
    // isLike is sent to the server and echoed back with the new like count and the caller's
    // position, so the view can update that one comment row. Errors are only logged.
    CommentLikeRequest request = new CommentLikeRequest();
    request.setIsLike(isLike);
    request.setCommentId(commentId);
    ApiClient.getApi().addCommentLike(request)
        .enqueue(new HttpCallback<HttpResponse<AddLikeResponse>>() {
          @Override
          public void onError(Throwable e) {
            HappyLog.logInfoTag("commentLike", "commentLike failed:" + e.getMessage());
          }

          @Override
          public void onSuccess(HttpResponse<AddLikeResponse> response) {
            if (response.isSuccess()) {
              if (isActivityActive()) {
                view.onCommentLikeUpdated(response.getData().getLikeCount(), position, isLike);
              }
            } else {
              HappyLog.logInfoTag("commentLike", "commentLike failed:" + response.getMsg());
            }
          }
        });
  }

  public void addComment(final AddCommentRequest request) {
    // The request carries the list position, which is read back from it on success for
    // onCommentAdded. Unlike the detail and comment-list calls, a failure toast here is shown only
    // while the screen is active.
    ApiClient.getApi().addCommentMessage(request)
        .enqueue(new HttpCallback<HttpResponse<AddCommentResponse>>() {
          @Override
          public void onError(Throwable e) {
            HappyLog.logInfoTag("addComment", "addComment failed:" + e.getMessage());
          }

          @Override
          public void onSuccess(HttpResponse<AddCommentResponse> response) {
            if (isActivityActive()) {
              if (response.isSuccess()) {
                view.onCommentAdded(response.getData(), request.getPosition());
              } else {
                ToastUtils.showShort(response.getMsg());
              }
            }
          }
        });
  }

  public void likeTrend(final long trendsId, int isLike) {
    // The whole AddLikeResponse is posted as a LikeResponseEvent keyed by trendsId before the
    // activity check, and the active view receives the server's like flag and count.
    LikeTrendsRequest request = new LikeTrendsRequest();
    request.setIsLike(isLike);
    request.setTrendsId(trendsId);
    ApiClient.getApi().addLike(request)
        .enqueue(new HttpCallback2<AddLikeResponse>() {
          @Override
          protected void onFinish() {

          }

          @Override
          public void onData(AddLikeResponse response) {
            LikeResponseEvent.post(trendsId, response);
            if (isActivityActive()) {
              view.onTrendLikeUpdated(response.getIslike(), response.getLikeCount());
            }
          }
        });
  }

  /**
   * Exposes the view as the ActivityProvider; after release this returns null.
   */
  @Override
  public ActivityProvider getActivityProvider() {
    return view;
  }
}
