/*
 * Binds GroupEnterDelegate's five view fields by id from the row view and nulls them on unbind, as
 * a ButterKnife Unbinder.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupEnterDelegate_ViewBinding implements Unbinder {
  private GroupEnterDelegate target;

  public GroupEnterDelegate_ViewBinding(GroupEnterDelegate target, View source) {
    this.target = target;

    // The avatar must be a circular image view and the other four TextViews; a missing id or
    // another class fails here when binding.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tvWelcome'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupEnterDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.imgHead = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvWelcome = null;
    target.tvToast = null;
  }
}
