/*
 * Binds the six view fields of a reply row holder by looking up each required view, checked
 * against its expected class, under the row's root view. It releases them again in unbind. The
 * constructor must run before unbind, and unbind works only once per binding.
 */
package ltd.zucp.happy.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Holds the target only between construction and the first unbind call, so a second unbind can be
 * detected.
 */
public class CommentDetailActivity$CommentDetailViewHolder_ViewBinding implements Unbinder {
  private CommentDetailActivity.CommentDetailViewHolder target;

  public CommentDetailActivity$CommentDetailViewHolder_ViewBinding(
      CommentDetailActivity.CommentDetailViewHolder target, View source) {
    this.target = target;

    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity.CommentDetailViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLikeNum = null;
    target.tvContent = null;
    target.tvCreateTime = null;
  }
}
