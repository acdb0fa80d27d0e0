/*
 * Connects a VoiceDelegateFrom to its inflated row. The constructor finds the three views by id in
 * source, and unbind nulls them again. The lookup helpers throw when a view is missing or has the
 * wrong type.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class VoiceDelegateFrom_ViewBinding implements Unbinder {

  private VoiceDelegateFrom target;

  public VoiceDelegateFrom_ViewBinding(VoiceDelegateFrom target, View source) {
    this.target = target;

    target.content_bg_view = Utils.findRequiredView(source, R.id.content_bg_view, "field 'content_bg_view'");
    target.voice_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voice_time_tv'", TextView.class);
    target.voice_icon_im = Utils.findRequiredViewAsType(source, R.id.voice_icon_im, "field 'voice_icon_im'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceDelegateFrom target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_bg_view = null;
    target.voice_time_tv = null;
    target.voice_icon_im = null;
  }
}
