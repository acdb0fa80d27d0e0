/*
 * Looks up the title, link text and icon views of one third-party account row and assigns them to
 * ThirdAccountVH's fields; unbind sets them back to null. Each lookup throws if its id is missing
 * from the row layout or the view has the wrong type.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ThirdAccountAdapter$ThirdAccountVH_ViewBinding implements Unbinder {
  private ThirdAccountAdapter.ThirdAccountVH target;

  @UiThread
  public ThirdAccountAdapter$ThirdAccountVH_ViewBinding(ThirdAccountAdapter.ThirdAccountVH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_third_account_title, "field 'title'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.item_third_account_link_tv, "field 'noticeTv'", TextView.class);
    target.iconIm = Utils.findRequiredViewAsType(source, R.id.item_third_account_icon, "field 'iconIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdAccountAdapter.ThirdAccountVH target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noticeTv = null;
    target.iconIm = null;
  }
}
