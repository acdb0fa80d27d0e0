/*
 * ButterKnife binding that looks up title_view in the source view and assigns it to the activity's
 * field, failing if the view is missing or of the wrong type. unbind clears the field once, and a
 * second call throws.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_view = null;
  }
}
