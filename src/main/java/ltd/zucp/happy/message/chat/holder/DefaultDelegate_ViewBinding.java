/*
 * Binds DefaultDelegate's single text field from the row view and clears it again on unbind.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class DefaultDelegate_ViewBinding implements Unbinder {
  private DefaultDelegate target;

  public DefaultDelegate_ViewBinding(DefaultDelegate target, View source) {
    this.target = target;

    // The lookup is required and typed, so a missing id or a non-TextView fails when binding.
    target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tipsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultDelegate target = this.target;
    // Clearing target first makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsContent = null;
  }
}
