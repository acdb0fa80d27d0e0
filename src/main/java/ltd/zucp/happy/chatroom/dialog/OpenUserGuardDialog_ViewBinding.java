/*
 * Fills the guard dialog's package-visible view fields from the inflated layout when it is
 * constructed, and clears them again in unbind.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds the guard dialog's views by id. The radio button ids are the ones the check listener and
 * updatePriceText switch on.
 */
public class OpenUserGuardDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private OpenUserGuardDialog target;

    /**
     * The constructor throws if any of the 13 ids is missing or has another view type, so the
     * layout must hold them all.
     */
    public OpenUserGuardDialog_ViewBinding(OpenUserGuardDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.groupGuard = Utils.findRequiredViewAsType(source, R.id.group_guard, "field 'groupGuard'", RadioGroup.class);
        // initView checks these three buttons by tier: 3 for rbGold, 2 for rbSilver and 1 for
        // rbBronze.
        target.rbGold = Utils.findRequiredViewAsType(source, R.id.rb_guard_gold, "field 'rbGold'", RadioButton.class);
        target.rbSilver = Utils.findRequiredViewAsType(source, R.id.rb_guard_silver, "field 'rbSilver'", RadioButton.class);
        target.rbBronze = Utils.findRequiredViewAsType(source, R.id.rb_guard_bronze, "field 'rbBronze'", RadioButton.class);
        target.tvGuardTypeName = Utils.findRequiredViewAsType(source, R.id.tvGuardTypeName, "field 'tvGuardTypeName'", TextView.class);
        target.imgGuard = Utils.findRequiredViewAsType(source, R.id.imgGuard, "field 'imgGuard'", ImageView.class);
        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.imgMedal, "field 'imgMedal'", ImageView.class);
        target.tvGuardName = Utils.findRequiredViewAsType(source, R.id.tvGuardName, "field 'tvGuardName'", TextView.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tvMedalName, "field 'tvMedalName'", TextView.class);
        // Its label and background change with the tier and with whether the tier is held, and its
        // click sends the open request.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
        // Receives the price/days string from getPriceText, which is empty until prices load.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.imgGuardTypeBg = Utils.findRequiredViewAsType(source, R.id.imgGuardTypeBg, "field 'imgGuardTypeBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        OpenUserGuardDialog target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later call fails at the check
        // above.
        this.target = null;

        // Dropping these references lets the views be garbage-collected after the dialog's view is
        // gone.
        target.tvTitle = null;
        target.groupGuard = null;
        target.rbGold = null;
        target.rbSilver = null;
        target.rbBronze = null;
        target.tvGuardTypeName = null;
        target.imgGuard = null;
        target.imgMedal = null;
        target.tvGuardName = null;
        target.tvMedalName = null;
        target.btnCommit = null;
        target.tvPrice = null;
        target.imgGuardTypeBg = null;
    }
}
