/*
 * Wires the two views of a comment-list holder to its fields from the holder's root view, and
 * releases them again. The constructor fills ll_empty and recy_comment, and unbind clears them and
 * may run only once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentHolder target;

  @UiThread
  public CommentsAdapter$CommentHolder_ViewBinding(CommentsAdapter.CommentHolder target, View source) {
    this.target = target;

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.recy_comment = null;
  }
}
