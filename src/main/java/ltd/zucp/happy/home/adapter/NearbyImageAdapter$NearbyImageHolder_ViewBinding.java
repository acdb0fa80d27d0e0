/*
 * Fills a NearbyImageHolder's picture and play-icon fields from its item view, and nulls them when
 * unbound.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class NearbyImageAdapter$NearbyImageHolder_ViewBinding implements Unbinder
{
  private NearbyImageAdapter.NearbyImageHolder target;

  public NearbyImageAdapter$NearbyImageHolder_ViewBinding(NearbyImageAdapter.NearbyImageHolder target, View source)
  {
    this.target = target;
    // Each lookup throws if its id is missing from the inflated layout or the view has the wrong
    // type.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    NearbyImageAdapter.NearbyImageHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgPic = null;
    target.imgPlay = null;
  }
}
