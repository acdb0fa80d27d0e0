/*
 * Connects MagicRecordDialog to its layout. The constructor finds each required view by id and
 * stores it in the dialog's fields. Clicks on the back icon and the avatar go to
 * MagicRecordDialog.onClick through DebouncingOnClickListener. Those two views are kept so that
 * unbind can remove their listeners. unbind nulls every bound field and throws
 * IllegalStateException if it is called again.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class MagicRecordDialog_ViewBinding implements Unbinder {
  private MagicRecordDialog target;

  /**
   * These two view fields are held only so that unbind can detach their click listeners.
   */
  private View view_back;

  private View view_user;

  @UiThread
  public MagicRecordDialog_ViewBinding(final MagicRecordDialog target, View source) {
    this.target = target;

    View view;
    // The description strings end up in the error Utils raises if a view is missing or has another
    // type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view_back = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on back does not call dismissNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onClick'");
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    view_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.recyBox = Utils.findRequiredViewAsType(source, R.id.recy_box, "field 'recyBox'", RecyclerView.class);
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stubEmpty, "field 'stubEmpty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the clearing starts, so any later unbind call fails at the check
    // above.
    MagicRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.recyBox = null;
    target.stubEmpty = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_user.setOnClickListener(null);
    view_user = null;
  }
}
