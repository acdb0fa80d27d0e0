/*
 * Butter Knife view binding for GuardSortMic. The constructor finds the title, the three tier
 * names and their expiry labels, the cancel button and the three clickable tier rows, all by id in
 * the inflated view, and assigns each to the dialog's field of the same name.
 * findRequiredViewAsType requires each view to be present with the stated class. unbind clears
 * every one of these fields and then refuses a second call.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GuardSortMic_ViewBinding implements Unbinder {
    private GuardSortMic target;

    public GuardSortMic_ViewBinding(GuardSortMic target, View source) {
        this.target = target;

        // The field names passed here are used in the library's error message when a required view
        // is not found in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBronze = Utils.findRequiredViewAsType(source, R.id.tvBronze, "field 'tvBronze'", TextView.class);
        target.tvBronzeTime = Utils.findRequiredViewAsType(source, R.id.tvBronzeTime, "field 'tvBronzeTime'", TextView.class);
        target.tvSilver = Utils.findRequiredViewAsType(source, R.id.tvSilver, "field 'tvSilver'", TextView.class);
        target.tvSilverTime = Utils.findRequiredViewAsType(source, R.id.tvSilverTime, "field 'tvSilverTime'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
        target.tvGoldTime = Utils.findRequiredViewAsType(source, R.id.tvGoldTime, "field 'tvGoldTime'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.ryBronze = Utils.findRequiredViewAsType(source, R.id.ryBronze, "field 'ryBronze'", RelativeLayout.class);
        target.rySilver = Utils.findRequiredViewAsType(source, R.id.rySilver, "field 'rySilver'", RelativeLayout.class);
        target.ryGold = Utils.findRequiredViewAsType(source, R.id.ryGold, "field 'ryGold'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GuardSortMic target = this.target;
        // The target is cleared before its fields are nulled, so a repeated unbind fails here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog holds no view references, so a presenter callback that arrives
        // late must not touch these fields.
        target.tvTitle = null;
        target.tvBronze = null;
        target.tvBronzeTime = null;
        target.tvSilver = null;
        target.tvSilverTime = null;
        target.tvGold = null;
        target.tvGoldTime = null;
        target.tvCancel = null;
        target.ryBronze = null;
        target.rySilver = null;
        target.ryGold = null;
    }
}
