/*
 * Looks up the title_tv TextView of a DialogItemAdapter row holder in the inflated row view and
 * clears it again on unbind. Because target is nulled first, a second unbind() call throws instead
 * of touching the holder.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;

public class DialogItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogItemAdapter.ViewHolder target;

  public DialogItemAdapter$ViewHolder_ViewBinding(DialogItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
  }
}
