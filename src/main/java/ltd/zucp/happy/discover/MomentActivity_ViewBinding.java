/*
 * Binds the moment screen's views from an inflated layout into the fields of a MomentActivity, and
 * clears them again on unbind. The constructor looks up ten views by id and assigns each to its
 * field. unbind then nulls those same fields and drops the target, so it can run only once per
 * binding.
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

public class MomentActivity_ViewBinding implements Unbinder {
  private MomentActivity target;

  /**
   * Butter Knife's findRequiredViewAsType throws an IllegalStateException when an id is absent
   * from source or the view has another type. A layout edit that drops or retypes any of these
   * views therefore fails here, at binding time, not later.
   */
  public MomentActivity_ViewBinding(MomentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.chatEmojiIm = Utils.findRequiredViewAsType(source, R.id.chatEmojiIm, "field 'chatEmojiIm'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tvSendMsg, "field 'tvSendMsg'", TextView.class);
    // The field named frameLayout is bound as a LinearLayout, so the view with id frameLayout must
    // be a LinearLayout in the layout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", LinearLayout.class);
    target.fyEmoji = Utils.findRequiredViewAsType(source, R.id.fyEmoji, "field 'fyEmoji'", FrameLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.lyTitle, "field 'lyTitle'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.editText = null;
    target.chatEmojiIm = null;
    target.mRefreshLayout = null;
    target.tvSendMsg = null;
    target.frameLayout = null;
    target.fyEmoji = null;
    target.lyTitle = null;
    target.imgBack = null;
    target.tvTitle = null;
  }
}
