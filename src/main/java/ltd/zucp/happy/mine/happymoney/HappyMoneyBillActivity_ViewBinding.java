package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

/**
 * Assigns the activity's bound views from source and clears them again in unbind().
 */
public class HappyMoneyBillActivity_ViewBinding implements Unbinder {
  private HappyMoneyBillActivity target;

  public HappyMoneyBillActivity_ViewBinding(HappyMoneyBillActivity target, View source) {
    this.target = target;

    target.bill_rc = Utils.findRequiredViewAsType(source, R.id.bill_rc, "field 'bill_rc'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
  }

  @Override
  public void unbind() {
    HappyMoneyBillActivity target = this.target;
    // unbind() works only once. Because target is nulled here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_rc = null;
    target.smart_refresh_view = null;
    target.empty_view = null;
  }
}
