/*
 * ButterKnife binding that finds the view with id mapView in the source and assigns it to the
 * activity's MapView field, failing if it is absent or of another type. unbind clears the field
 * and throws if the bindings were already cleared.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import ltd.zucp.happy.R;

public class WatchLocationActivity_ViewBinding implements Unbinder {
  private WatchLocationActivity target;

  public WatchLocationActivity_ViewBinding(WatchLocationActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    WatchLocationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mapView = null;
  }
}
