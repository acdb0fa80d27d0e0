/*
 * Resolves the ry_rec_users view inside the item's root and stores it in the RecUserHolder's
 * RecyclerView field. unbind() clears that field and throws if it is called a second time.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class DiscoverAdapter$RecUserHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.RecUserHolder target;

  public DiscoverAdapter$RecUserHolder_ViewBinding(DiscoverAdapter.RecUserHolder target,
      View source) {
    this.target = target;

    target.ryRecUsers = Utils.findRequiredViewAsType(source, R.id.ry_rec_users, "field 'ryRecUsers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.RecUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryRecUsers = null;
  }
}
