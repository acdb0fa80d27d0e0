/*
 * Looks up the eleven views of a single comment row inside the row's root view and stores them on
 * the row holder, then lets them be released. Each lookup is required, so a layout that lacks any
 * of these ids fails when the binding is built rather than later during binding. Unbinding first
 * sets the holder reference to null and then nulls every view field. A second unbind is rejected.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CommentsAdapter$CommentInfoViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentInfoViewHolder target;

  @UiThread
  public CommentsAdapter$CommentInfoViewHolder_ViewBinding(CommentsAdapter.CommentInfoViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // found has a different class.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lyLikeBg = Utils.findRequiredViewAsType(source, R.id.ly_like_bg, "field 'lyLikeBg'", LinearLayout.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above reject any repeated
    // call.
    this.target = null;

    target.imgUserHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLikeNum = null;
    target.tvContent = null;
    target.lyLikeBg = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvMaxCount = null;
    target.tvCreateTime = null;
  }
}
