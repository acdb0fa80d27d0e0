/*
 * ButterKnife binding for an ApplyRelationAdapter row holder: it looks up the avatar, name,
 * signature, apply button, intimacy value, gender badge and intimacy group by id and assigns them
 * to the holder's fields, and unbind clears them.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyRelationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRelationAdapter.ViewHolder target;

  public ApplyRelationAdapter$ViewHolder_ViewBinding(ApplyRelationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.friendHeadIm = Utils.findRequiredViewAsType(source, R.id.friendHeadIm, "field 'friendHeadIm'", CircleImageView.class);
    target.friendNameTv = Utils.findRequiredViewAsType(source, R.id.friend_name_tv, "field 'friendNameTv'", TextView.class);
    // sign_ll is bound as a TextView, so the layout must declare that id on a TextView or a
    // subclass of it, or the lookup throws.
    target.signLl = Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'signLl'", TextView.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", Button.class);
    target.friendIntimateValueTv = Utils.findRequiredViewAsType(source, R.id.friend_intimate_value_tv, "field 'friendIntimateValueTv'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The constraint Group lets onBind hide or show the intimacy views together with one
    // visibility call.
    target.intimate_group = Utils.findRequiredViewAsType(source, R.id.intimate_group, "field 'intimate_group'", Group.class);
  }

  @Override
  public void unbind() {
    ApplyRelationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendHeadIm = null;
    target.friendNameTv = null;
    target.signLl = null;
    target.applyBtn = null;
    target.friendIntimateValueTv = null;
    target.tvSex = null;
    target.intimate_group = null;
  }
}
