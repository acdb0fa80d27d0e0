/*
 * ButterKnife binding for ApplyRelationActivity: the constructor finds seven views by id in
 * source, casts each to its field type and stores it on the activity, and unbind sets those fields
 * back to null.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class ApplyRelationActivity_ViewBinding implements Unbinder {
  private ApplyRelationActivity target;

  public ApplyRelationActivity_ViewBinding(ApplyRelationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, so the layout must contain every one of these ids.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.icBackBtn = Utils.findRequiredViewAsType(source, R.id.icBackBtn, "field 'icBackBtn'", ImageView.class);
    target.titleTvView = Utils.findRequiredViewAsType(source, R.id.title_tv_view, "field 'titleTvView'", TextView.class);
    target.titleMoreView = Utils.findRequiredViewAsType(source, R.id.title_more_view, "field 'titleMoreView'", TextView.class);
    target.reLl = Utils.findRequiredViewAsType(source, R.id.re_ll, "field 'reLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRelationActivity target = this.target;
    // The binding can be cleared only once; a second unbind throws because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity after unbind.
    target.recycleView = null;
    target.refreshLayout = null;
    target.tvDesc = null;
    target.icBackBtn = null;
    target.titleTvView = null;
    target.titleMoreView = null;
    target.reLl = null;
  }
}
