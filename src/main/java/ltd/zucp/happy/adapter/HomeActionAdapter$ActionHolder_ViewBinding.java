/*
 * Binds and releases the title, description and background views of a home action row. The
 * constructor fills the holder's three fields from source by id, and unbind() nulls them.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class HomeActionAdapter$ActionHolder_ViewBinding implements Unbinder {
  private HomeActionAdapter$ActionHolder target;

  public HomeActionAdapter$ActionHolder_ViewBinding(HomeActionAdapter$ActionHolder target,
      View source) {
    this.target = target;

    target.imgTitle1 = Utils.findRequiredViewAsType(source, R.id.img_title_1, "field 'imgTitle1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.imgBg1 = Utils.findRequiredViewAsType(source, R.id.img_bg1, "field 'imgBg1'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActionAdapter$ActionHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call hits the null
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle1 = null;
    target.tvDesc1 = null;
    target.imgBg1 = null;
  }
}
