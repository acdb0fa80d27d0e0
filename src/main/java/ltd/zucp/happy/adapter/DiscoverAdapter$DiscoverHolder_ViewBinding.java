/*
 * Connects the layout's views to the fields of a DiscoverAdapter.DiscoverHolder and later releases
 * them. The constructor resolves thirteen view ids inside the item's root view and casts each one
 * to the field's declared type. unbind() sets the same fields back to null. The two calls work as
 * a pair: bind once, then unbind once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class DiscoverAdapter$DiscoverHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.DiscoverHolder target;

  /**
   * Butter Knife's findRequiredViewAsType throws when an id is missing from source or has the
   * wrong view type, and the quoted field name appears in that error. As a result, a layout
   * without any of these ids fails here, not later during binding.
   */
  public DiscoverAdapter$DiscoverHolder_ViewBinding(DiscoverAdapter.DiscoverHolder target,
      View source) {
    this.target = target;

    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.imgEnterRoom = Utils.findRequiredViewAsType(source, R.id.img_enter_room, "field 'imgEnterRoom'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyContent = Utils.findRequiredViewAsType(source, R.id.recy_content, "field 'recyContent'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied locally and then nulled, so a second unbind() hits the null check and
    // throws IllegalStateException instead of clearing the fields twice.
    DiscoverAdapter.DiscoverHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvCreate = null;
    target.tvSex = null;
    target.imgEnterRoom = null;
    target.imgMore = null;
    target.tvContent = null;
    target.recyContent = null;
    target.tvLocation = null;
    target.tvShare = null;
    target.tvMsgNum = null;
    target.tvLike = null;
    target.viewRoot = null;
  }
}
