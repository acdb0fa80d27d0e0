/*
 * Binds MineFriendsActivity's four view fields from a layout root and clears them again. The
 * constructor looks up each view by id and type and fails if one is missing or has the wrong type.
 * unbind nulls the fields and its own target, so calling it a second time throws
 * IllegalStateException.
 */
package ltd.zucp.happy.message.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFriendsActivity_ViewBinding implements Unbinder {
  private MineFriendsActivity target;

  public MineFriendsActivity_ViewBinding(MineFriendsActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rela_ll = Utils.findRequiredViewAsType(source, R.id.rela_ll, "field 'rela_ll'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.icBack_btn = Utils.findRequiredViewAsType(source, R.id.ic_back_btn, "field 'icBack_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFriendsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rela_ll = null;
    target.title_tv = null;
    target.icBack_btn = null;
  }
}
