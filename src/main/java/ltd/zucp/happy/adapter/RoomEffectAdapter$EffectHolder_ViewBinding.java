/*
 * Connects an effect row holder to its name text and root layout by looking each one up by id in
 * the row view. unbind clears both fields again. The two steps run once each, and a second unbind
 * throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomEffectAdapter$EffectHolder_ViewBinding implements Unbinder {
  private RoomEffectAdapter.EffectHolder target;

  public RoomEffectAdapter$EffectHolder_ViewBinding(RoomEffectAdapter.EffectHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomEffectAdapter.EffectHolder target = this.target;
    // The guard makes a repeated unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.lyRoot = null;
  }
}
