package ltd.zucp.happy.discover;

/**
 * Callback for a tapped comment, which becomes the reply target.
 */
public interface MomentPublishListener {
  void onReplyToComment(long trendsId, long commentId, long userId, String hint, String cover, String media, int position);
}
