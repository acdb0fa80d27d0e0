/*
 * ButterKnife binding for UserWearView. The constructor looks up each @BindView id in the given
 * view and assigns the five ImageView fields. unbind clears the fields and may be called only
 * once.
 */
package ltd.zucp.happy.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserWearView_ViewBinding implements Unbinder {
  private UserWearView target;

  public UserWearView_ViewBinding(UserWearView target, View source) {
    this.target = target;

    // Throws if an id is missing or is not an ImageView; the quoted field name appears in that
    // error.
    target.wear1Im = Utils.findRequiredViewAsType(source, R.id.wear1_im, "field 'wear1Im'", ImageView.class);
    target.wear2Im = Utils.findRequiredViewAsType(source, R.id.wear2_im, "field 'wear2Im'", ImageView.class);
    target.wear3Im = Utils.findRequiredViewAsType(source, R.id.wear3_im, "field 'wear3Im'", ImageView.class);
    target.wear4Im = Utils.findRequiredViewAsType(source, R.id.wear4_im, "field 'wear4Im'", ImageView.class);
    target.wearAffectIm = Utils.findRequiredViewAsType(source, R.id.wear_affect_im, "field 'wearAffectIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserWearView target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.wear1Im = null;
    target.wear2Im = null;
    target.wear3Im = null;
    target.wear4Im = null;
    target.wearAffectIm = null;
  }
}
