/*
 * Assigns GratuityRankFragment's rank_rc from the fragment's root view and throws if the id is
 * missing or is not a RecyclerView. It nulls the field on unbind, which throws
 * IllegalStateException if called a second time.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GratuityRankFragment_ViewBinding implements Unbinder {
  private GratuityRankFragment target;

  public GratuityRankFragment_ViewBinding(GratuityRankFragment target, View source) {
    this.target = target;

    target.rank_rc = Utils.findRequiredViewAsType(source, R.id.rank_rc, "field 'rank_rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GratuityRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_rc = null;
  }
}
