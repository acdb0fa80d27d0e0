/*
 * ButterKnife binding for a POI row holder: it finds poi_text_tv in the row view and assigns it to
 * the holder. unbind clears both the target and the field, and throws if called again after the
 * bindings are cleared.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SearchPoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPoiAdapter.ViewHolder target;

  public SearchPoiAdapter$ViewHolder_ViewBinding(SearchPoiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.poi_text_tv = Utils.findRequiredViewAsType(source, R.id.poi_text_tv, "field 'poi_text_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPoiAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.poi_text_tv = null;
  }
}
