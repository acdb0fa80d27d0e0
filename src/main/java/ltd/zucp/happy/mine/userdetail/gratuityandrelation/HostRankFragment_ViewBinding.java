/*
 * Assigns HostRankFragment's host_rank_rc from the fragment's root view and throws if the id is
 * missing or is not a RecyclerView. It nulls the field on unbind, which throws
 * IllegalStateException if called a second time.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class HostRankFragment_ViewBinding implements Unbinder {
  private HostRankFragment target;

  public HostRankFragment_ViewBinding(HostRankFragment target, View source) {
    this.target = target;

    target.host_rank_rc = Utils.findRequiredViewAsType(source, R.id.host_rank_rc, "field 'host_rank_rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HostRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.host_rank_rc = null;
  }
}
