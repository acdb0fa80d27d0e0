/*
 * ButterKnife binding for CardTextHolder. It assigns the title and content text views from the row
 * layout, and unbind nulls them.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public final class CardTextHolder_ViewBinding implements Unbinder {
  private CardTextHolder target;

  public CardTextHolder_ViewBinding(CardTextHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CardTextHolder target = this.target;
    // A repeated unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
