package ltd.zucp.happy.discover;

/**
 * Callback for a published moment. isFree and gold are passed as long values.
 */
public interface MomentPublishListener {
  void onMomentPublished(long id, long isFree, long gold, String content, String cover, String media, int mediaType);
}
