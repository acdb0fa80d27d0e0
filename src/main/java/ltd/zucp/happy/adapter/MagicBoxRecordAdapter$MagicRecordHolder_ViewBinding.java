/*
 * Binds a MagicRecordHolder to its record row. The constructor looks up the user name, try count,
 * status text and status icon by id and stores them in the holder. The user name view also gets a
 * debounced click listener that forwards to the holder's onClick. unbind clears those fields and
 * the listener, and throws IllegalStateException if it is called a second time.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MagicBoxRecordAdapter$MagicRecordHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private MagicBoxRecordAdapter.MagicRecordHolder target;

  /**
   * Kept only so unbind can remove the listener from the user name view.
   */
  private View viewUserName;

  public MagicBoxRecordAdapter$MagicRecordHolder_ViewBinding(
      final MagicBoxRecordAdapter.MagicRecordHolder target, View source) {
    this.target = target;

    View view;
    // Every id here is required, so item_magic_box_record must contain them all with matching view
    // types or the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpenCount = Utils.findRequiredViewAsType(source, R.id.tv_try_open, "field 'tvOpenCount'", TextView.class);
    target.tvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOpenStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    MagicBoxRecordAdapter.MagicRecordHolder target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of running on
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvOpenCount = null;
    target.tvOpenStatus = null;
    target.imgStatus = null;

    // Removing the listener stops the view from holding onto the holder after unbinding.
    viewUserName.setOnClickListener(null);
    viewUserName = null;
  }
}
