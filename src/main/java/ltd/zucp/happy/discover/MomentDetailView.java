/*
 * Callbacks that MomentDetailPresenter makes on the detail screen, one per finished request; as an
 * ActivityProvider the view also serves as the presenter's activity source.
 */
package ltd.zucp.happy.discover;

import java.util.ArrayList;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.CommentResponse;

public interface MomentDetailView extends ActivityProvider {
  void onTrendDeleted(long trendsId);

  void onTrendDetailLoaded(ArrayList<Moment> trends);

  void onCommentsLoaded(CommentResponse commentResponse, boolean refresh);

  void onTrendLikeUpdated(int isLike, int likeCount);

  void onCommentLikeUpdated(int likeCount, int position, int isLike);

  void onCommentAdded(AddCommentResponse addCommentResponse, int position);
}
