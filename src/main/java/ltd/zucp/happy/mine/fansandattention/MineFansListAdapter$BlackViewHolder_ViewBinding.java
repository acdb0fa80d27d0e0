/*
 * Fills a BlackViewHolder's row views from the inflated row and releases them later. The
 * constructor looks up each required child by id, casts it to the expected type and stores it in
 * the holder's fields. unbind sets the same fields back to null and can run only once.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFansListAdapter$BlackViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards means the bindings are gone.
   */
  private MineFansListAdapter.BlackViewHolder target;

  public MineFansListAdapter$BlackViewHolder_ViewBinding(MineFansListAdapter.BlackViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or the view has another type, so the
    // row layout must contain all seven ids; the quoted text names the field in that failure.
    target.black_user_head_im = Utils.findRequiredViewAsType(source, R.id.black_user_head_im, "field 'black_user_head_im'", CircleImageView.class);
    target.black_user_name_tv = Utils.findRequiredViewAsType(source, R.id.black_user_name_tv, "field 'black_user_name_tv'", TextView.class);
    target.black_user_notice_tv = Utils.findRequiredViewAsType(source, R.id.black_user_notice_tv, "field 'black_user_notice_tv'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.playCateRoom = Utils.findRequiredViewAsType(source, R.id.playCateRoom, "field 'playCateRoom'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tvAddFriend, "field 'tvAddFriend'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFansListAdapter.BlackViewHolder target = this.target;
    // Reading target into a local, checking it and then nulling the field makes a second unbind
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black_user_head_im = null;
    target.black_user_name_tv = null;
    target.black_user_notice_tv = null;
    target.location_tv = null;
    target.playCateRoom = null;
    target.tvAddFriend = null;
    target.tvSex = null;
  }
}
