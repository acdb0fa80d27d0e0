/*
 * Binds the nine views of a GroupHolder row layout to the holder's fields and clears them again.
 * The constructor looks each view up by id inside the given source view and stores it, typed, on
 * the target holder. unbind() nulls the same fields and drops the target reference, so it can
 * succeed only once per binding.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupListAdapter$GroupHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.GroupHolder target;

  public GroupListAdapter$GroupHolder_ViewBinding(GroupListAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not found in source or the view has another class,
    // and names the quoted field in the message.
    target.chat_icon_im = Utils.findRequiredViewAsType(source, R.id.chat_icon_im, "field 'chat_icon_im'", CircleImageView.class);
    target.chat_icon_im2 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im2, "field 'chat_icon_im2'", CircleImageView.class);
    target.chat_icon_im3 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im3, "field 'chat_icon_im3'", CircleImageView.class);
    target.chat_icon_im4 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im4, "field 'chat_icon_im4'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGiftChange = Utils.findRequiredViewAsType(source, R.id.tv_gift_change, "field 'tvGiftChange'", TextView.class);
    target.tvShowGroup = Utils.findRequiredViewAsType(source, R.id.tv_show_group, "field 'tvShowGroup'", TextView.class);
    target.viewClick = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick'");
  }

  @Override
  public void unbind() {
    GroupListAdapter.GroupHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_icon_im = null;
    target.chat_icon_im2 = null;
    target.chat_icon_im3 = null;
    target.chat_icon_im4 = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvGiftChange = null;
    target.tvShowGroup = null;
    target.viewClick = null;
  }
}
