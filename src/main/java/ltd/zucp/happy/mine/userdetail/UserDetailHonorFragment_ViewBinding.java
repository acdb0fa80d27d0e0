/*
 * Fills the honor fragment's seven view fields from the inflated layout and clears them again on
 * unbind. The constructor assigns each field by resource id and checks the view's type. unbind
 * first drops the target reference and then nulls every field, so a repeated call sees a null
 * target and throws.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class UserDetailHonorFragment_ViewBinding implements Unbinder {
    private UserDetailHonorFragment target;

    public UserDetailHonorFragment_ViewBinding(UserDetailHonorFragment target, View view) {
        this.target = target;
        // Lookups run in this fixed order, and the first missing or mistyped view throws, which
        // leaves the later fields unset.
        target.driver_list_rc = Utils.findRequiredViewAsType(view, R.id.driver_list_rc, "field 'driver_list_rc'", RecyclerView.class);
        target.gift_list_rc = Utils.findRequiredViewAsType(view, R.id.gift_list_rc, "field 'gift_list_rc'", RecyclerView.class);
        target.driverTitleTv = Utils.findRequiredViewAsType(view, R.id.driver_title_tv, "field 'driverTitleTv'", TextView.class);
        // Group fields come from ConstraintLayout and are looked up like any other view.
        target.carGroup = Utils.findRequiredViewAsType(view, R.id.carGroup, "field 'carGroup'", Group.class);
        target.giftTitleTv = Utils.findRequiredViewAsType(view, R.id.gift_title_tv, "field 'giftTitleTv'", TextView.class);
        target.giftGroup = Utils.findRequiredViewAsType(view, R.id.gift_group, "field 'giftGroup'", Group.class);
        target.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", ViewStub.class);
    }

    @Override
    public void unbind() {
        UserDetailHonorFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.driver_list_rc = null;
            target.gift_list_rc = null;
            target.driverTitleTv = null;
            target.carGroup = null;
            target.giftTitleTv = null;
            target.giftGroup = null;
            target.empty_view = null;
            return;
        }
        // Guards against unbinding twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
