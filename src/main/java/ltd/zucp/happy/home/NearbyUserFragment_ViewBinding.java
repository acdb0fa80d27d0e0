/*
 * Butter Knife binding for NearbyUserFragment. It assigns the refresh layout, recycler view and
 * view stub from the source view by id, failing on a missing or mistyped view. unbind nulls those
 * fields and clears target, so a second call throws IllegalStateException.
 */
package ltd.zucp.happy.home;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class NearbyUserFragment_ViewBinding implements Unbinder {
  private NearbyUserFragment target;

  public NearbyUserFragment_ViewBinding(NearbyUserFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewStub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    NearbyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.viewStub = null;
  }
}
