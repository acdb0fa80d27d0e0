/*
 * Looks up the family row's avatar, name, ID text and special-icon views in the item layout and
 * stores them in the view holder's fields. A missing view, or one of the wrong type, makes the
 * lookup fail. unbind clears those fields after dropping the target, so calling it twice throws
 * IllegalStateException.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SearchFamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFamilyAdapter.ViewHolder target;

  public SearchFamilyAdapter$ViewHolder_ViewBinding(SearchFamilyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // room_head_im must be a CircleImageView for the typed lookup to pass.
    target.roomHeadIm = Utils.findRequiredViewAsType(source, R.id.room_head_im, "field 'roomHeadIm'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.familyId = Utils.findRequiredViewAsType(source, R.id.familyId, "field 'familyId'", TextView.class);
    target.specialFamilyIcon = Utils.findRequiredViewAsType(source, R.id.specialFamilyIcon, "field 'specialFamilyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFamilyAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.roomHeadIm = null;
    target.userNameTv = null;
    target.familyId = null;
    target.specialFamilyIcon = null;
  }
}
