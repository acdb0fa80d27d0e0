/*
 * Attaches the nine views of one blacklist row to the fields of a BlackListAdapter.BlackViewHolder
 * and detaches them on unbind. The constructor looks each view up by ID inside the row's view and
 * casts it to the field's type. It throws when a view is missing or mismatched, so the row layout
 * must contain every listed ID. unbind nulls the holder reference before the fields, so only the
 * first call succeeds and any later call throws IllegalStateException.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;
import ltd.zucp.happy.view.SwipeMenuLayout;

public class BlackListAdapter$BlackViewHolder_ViewBinding
  implements Unbinder
{
  private BlackListAdapter.BlackViewHolder b;
  
  public BlackListAdapter$BlackViewHolder_ViewBinding(BlackListAdapter.BlackViewHolder target, View view)
  {
    // Kept only so unbind knows which holder to clear; it is null after unbind.
    this.b = target;
    target.black_user_head_im = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_head_im, "field 'black_user_head_im'", CircleImageView.class);
    target.black_user_sex_im = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_sex_im, "field 'black_user_sex_im'", ImageView.class);
    target.black_user_name_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_name_tv, "field 'black_user_name_tv'", TextView.class);
    target.black_user_age_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_age_tv, "field 'black_user_age_tv'", TextView.class);
    target.black_user_notice_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_notice_tv, "field 'black_user_notice_tv'", TextView.class);
    target.black_user_sex_age_ll = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_user_sex_age_ll, "field 'black_user_sex_age_ll'", LinearLayout.class);
    // swipe_layout, delete_tv and sure_delete drive the two-step delete set up in the holder's
    // constructor, which needs them bound before it attaches its listeners.
    target.swipe_layout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipe_layout'", SwipeMenuLayout.class);
    target.delete_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.sure_delete = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.sure_delete, "field 'sure_delete'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    BlackListAdapter.BlackViewHolder holder = this.b;
    if (holder != null)
    {
      this.b = null;
      holder.black_user_head_im = null;
      holder.black_user_sex_im = null;
      holder.black_user_name_tv = null;
      holder.black_user_age_tv = null;
      holder.black_user_notice_tv = null;
      holder.black_user_sex_age_ll = null;
      holder.swipe_layout = null;
      holder.delete_tv = null;
      holder.sure_delete = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
