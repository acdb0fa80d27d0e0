/*
 * Binds TurnoverActivity's four view fields from source by id, and each lookup is required. unbind
 * clears them and may run only once; a second call throws IllegalStateException. No click listener
 * is attached here, because the back button's listener is set in TurnoverActivity.initView.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TurnoverActivity_ViewBinding implements Unbinder {
  private TurnoverActivity target;

  public TurnoverActivity_ViewBinding(TurnoverActivity target, View source) {
    this.target = target;

    target.fyTitle = Utils.findRequiredViewAsType(source, R.id.fy_title, "field 'fyTitle'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    TurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch a repeat unbind.
    this.target = null;

    target.fyTitle = null;
    target.imgBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
