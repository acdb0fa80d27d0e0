/*
 * Binds the RecyclerView with id rc into SelectNumPopWindow when constructed, and unbind later
 * clears that field and drops the stored target, so a second unbind throws.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Looks up the count list rc in the popup's content for SelectNumPopWindow.
 */
public class PropSaleItemFragment$SelectNumPopWindow_ViewBinding implements Unbinder {
  private PropSaleItemFragment.SelectNumPopWindow target;

  public PropSaleItemFragment$SelectNumPopWindow_ViewBinding(PropSaleItemFragment.SelectNumPopWindow target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the source has no rc view, so a changed layout fails at bind
    // time.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PropSaleItemFragment.SelectNumPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared for the check above.
    this.target = null;

    target.rc = null;
  }
}
