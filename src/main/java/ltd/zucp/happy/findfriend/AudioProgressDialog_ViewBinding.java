/*
 * Binds AudioProgressDialog's three view fields to the views found by id under the given root, and
 * clears them again on unbind.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.CircularProgressView;

public class AudioProgressDialog_ViewBinding implements Unbinder {
  private AudioProgressDialog target;

  @UiThread
  public AudioProgressDialog_ViewBinding(AudioProgressDialog target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvFinishDesc = Utils.findRequiredViewAsType(source, R.id.tvFinishDesc, "field 'tvFinishDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioProgressDialog target = this.target;
    // A second unbind throws; nulling target first is what makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.tvProgress = null;
    target.tvFinishDesc = null;
  }
}
