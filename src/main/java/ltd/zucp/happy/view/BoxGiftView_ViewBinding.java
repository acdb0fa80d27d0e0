/*
 * Connects a BoxGiftView to its inflated views. The constructor finds each view by id inside the
 * source view and stores it in the target's matching field. unbind later clears those fields and
 * the binding's own reference to the target, and it works only once per binding object.
 */
package ltd.zucp.happy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BoxGiftView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as a sign that it was
     * already called.
     */
    private BoxGiftView target;

    /**
     * Each lookup throws when the id is absent from source or the view has another type. The
     * quoted field name is only used in that error message.
     */
    public BoxGiftView_ViewBinding(BoxGiftView target, View source) {
        this.target = target;

        target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", ImageView.class);
        target.gift0 = Utils.findRequiredViewAsType(source, R.id.gift0, "field 'gift0'", ImageView.class);
        target.gift0Num = Utils.findRequiredViewAsType(source, R.id.gift0_num, "field 'gift0Num'", TextView.class);
        target.gift1 = Utils.findRequiredViewAsType(source, R.id.gift1, "field 'gift1'", ImageView.class);
        target.gift1Num = Utils.findRequiredViewAsType(source, R.id.gift1_num, "field 'gift1Num'", TextView.class);
        target.gift2 = Utils.findRequiredViewAsType(source, R.id.gift2, "field 'gift2'", ImageView.class);
        target.gift2Num = Utils.findRequiredViewAsType(source, R.id.gift2_num, "field 'gift2Num'", TextView.class);
        target.gift3 = Utils.findRequiredViewAsType(source, R.id.gift3, "field 'gift3'", ImageView.class);
        target.gift3Num = Utils.findRequiredViewAsType(source, R.id.gift3_num, "field 'gift3Num'", TextView.class);
        target.gift4 = Utils.findRequiredViewAsType(source, R.id.gift4, "field 'gift4'", ImageView.class);
        target.gift4Num = Utils.findRequiredViewAsType(source, R.id.gift4_num, "field 'gift4Num'", TextView.class);
        target.gift5 = Utils.findRequiredViewAsType(source, R.id.gift5, "field 'gift5'", ImageView.class);
        target.gift5Num = Utils.findRequiredViewAsType(source, R.id.gift5_num, "field 'gift5Num'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BoxGiftView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, every bound field of the target is null, so any of its methods that touches
        // a view will fail with a NullPointerException.
        this.target = null;

        target.bgView = null;
        target.gift0 = null;
        target.gift0Num = null;
        target.gift1 = null;
        target.gift1Num = null;
        target.gift2 = null;
        target.gift2Num = null;
        target.gift3 = null;
        target.gift3Num = null;
        target.gift4 = null;
        target.gift4Num = null;
        target.gift5 = null;
        target.gift5Num = null;
        target.rootView = null;
    }
}
