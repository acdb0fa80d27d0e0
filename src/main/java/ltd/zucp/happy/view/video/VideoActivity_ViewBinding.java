/*
 * Binds VideoActivity's player field to the view from its layout and clears it again on unbind;
 * binding fails if the layout lacks that view.
 */
package ltd.zucp.happy.view.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ltd.zucp.happy.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind call throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
