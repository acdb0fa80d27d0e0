/*
 * Assigns ThirdAccountBindActivity's recycler view from the layout root and clears it on unbind.
 * The lookup throws if the id is missing or is not a RecyclerView, and a second unbind throws.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ThirdAccountBindActivity_ViewBinding implements Unbinder {
  private ThirdAccountBindActivity target;

  @UiThread
  public ThirdAccountBindActivity_ViewBinding(ThirdAccountBindActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_third_account_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThirdAccountBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
