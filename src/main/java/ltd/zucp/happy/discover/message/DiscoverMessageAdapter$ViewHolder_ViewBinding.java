/*
 * Connects the thirteen views of a notice row layout to the adapter ViewHolder's fields, and sets
 * each one back to null on unbind. Every lookup requires the view to exist with the declared type,
 * so a layout that lacks one of these ids fails at bind time. The held target is cleared before
 * the fields, so unbinding twice throws.
 */
package ltd.zucp.happy.discover.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DiscoverMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverMessageAdapter.ViewHolder target;

  public DiscoverMessageAdapter$ViewHolder_ViewBinding(DiscoverMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar and the content thumbnail (imageIm below) are both looked up as CircleImageView,
    // so the layout must declare them with that type.
    target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
    target.userSexIm = Utils.findRequiredViewAsType(source, R.id.user_sex_im, "field 'userSexIm'", ImageView.class);
    target.actionNameTv = Utils.findRequiredViewAsType(source, R.id.action_name_tv, "field 'actionNameTv'", TextView.class);
    target.actionTextTv = Utils.findRequiredViewAsType(source, R.id.action_text_tv, "field 'actionTextTv'", TextView.class);
    target.actionContentTv = Utils.findRequiredViewAsType(source, R.id.action_content_tv, "field 'actionContentTv'", TextView.class);
    target.zanContentIm = Utils.findRequiredViewAsType(source, R.id.zan_content_im, "field 'zanContentIm'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.actionZanTv = Utils.findRequiredViewAsType(source, R.id.action_zan_tv, "field 'actionZanTv'", TextView.class);
    // replayZanGroup is a ConstraintLayout Group; when the adapter changes its visibility, every
    // view it references is shown or hidden together.
    target.replayZanGroup = Utils.findRequiredViewAsType(source, R.id.replay_zan_group, "field 'replayZanGroup'", Group.class);
    target.imageIm = Utils.findRequiredViewAsType(source, R.id.image_im, "field 'imageIm'", CircleImageView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.userHeadIm = null;
    target.userSexIm = null;
    target.actionNameTv = null;
    target.actionTextTv = null;
    target.actionContentTv = null;
    target.zanContentIm = null;
    target.dateTv = null;
    target.actionZanTv = null;
    target.replayZanGroup = null;
    target.imageIm = null;
    target.playIcon = null;
    target.textContent = null;
    target.deleteTv = null;
  }
}
