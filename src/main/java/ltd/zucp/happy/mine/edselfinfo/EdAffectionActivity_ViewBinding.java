/*
 * Finds the activity's rc RecyclerView and title_view TitleView in the root view and assigns them
 * to its fields. unbind() nulls both fields; target is cleared first, so a second call throws
 * IllegalStateException.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class EdAffectionActivity_ViewBinding implements Unbinder {
  private EdAffectionActivity target;

  public EdAffectionActivity_ViewBinding(EdAffectionActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the layout must contain both views.
    target.rc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.title_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
  }

  @Override
  public void unbind() {
    EdAffectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.title_view = null;
  }
}
