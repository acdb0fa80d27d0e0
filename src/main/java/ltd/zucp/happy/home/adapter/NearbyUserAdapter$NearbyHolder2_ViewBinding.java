/*
 * Extends the user-row binding with the picture strip's RecyclerView: the super constructor binds
 * the shared user fields first, then recyPics is looked up.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class NearbyUserAdapter$NearbyHolder2_ViewBinding extends NearbyUserAdapter$NearbyHolder_ViewBinding
{
  /**
   * Kept apart from the superclass's own target, so each level clears and checks its own
   * reference.
   */
  private NearbyUserAdapter.NearbyHolder2 target;

  public NearbyUserAdapter$NearbyHolder2_ViewBinding(NearbyUserAdapter.NearbyHolder2 target, View source)
  {
    super(target, source);
    this.target = target;
    target.recyPics = Utils.findRequiredViewAsType(source, R.id.recyPics, "field 'recyPics'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    NearbyUserAdapter.NearbyHolder2 target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyPics = null;
    // Runs last so the base fields are cleared too, under the base binding's own double-unbind
    // check.
    super.unbind();
  }
}
