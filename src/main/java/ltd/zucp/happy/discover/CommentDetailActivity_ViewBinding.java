/*
 * Binds the sixteen view fields of the comment detail screen by looking up each required view,
 * checked against its expected class, under the given root. Those fields are the reply list,
 * load-more layout, header comment views, input bar, emoji footer and title bar. unbind clears
 * every one of them so that no view stays referenced through the activity. The constructor has to
 * run before the activity touches any bound field, and unbind may be called only once.
 */
package ltd.zucp.happy.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

/**
 * One instance serves one activity; its target link is the only state and goes away on the first
 * unbind.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Each lookup is required, so a layout without one of these ids or with a different view class
   * fails here during setup, not later on use.
   */
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The reply input, emoji button and send button bound here are the controls the activity wires
    // up in its view setup.
    target.editText = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'editText'", EditText.class);
    target.chatEmojiIm = Utils.findRequiredViewAsType(source, R.id.chat_emoji, "field 'chatEmojiIm'", ImageView.class);
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.send, "field 'tvSendMsg'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'frameLayout'", LinearLayout.class);
    target.fyEmoji = Utils.findRequiredViewAsType(source, R.id.footer, "field 'fyEmoji'", FrameLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind throws, as the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the two lists must
    // stay in step when fields are added.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.imgUserHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLikeNum = null;
    target.tvContent = null;
    target.tvCreateTime = null;
    target.editText = null;
    target.chatEmojiIm = null;
    target.tvSendMsg = null;
    target.frameLayout = null;
    target.fyEmoji = null;
    target.lyTitle = null;
    target.imgBack = null;
    target.tvTitle = null;
  }
}
