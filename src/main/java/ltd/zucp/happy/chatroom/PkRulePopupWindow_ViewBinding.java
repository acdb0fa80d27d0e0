/*
 * Connects PkRulePopupWindow's rule text field to its view in the inflated layout, and clears it
 * again on unbind.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class PkRulePopupWindow_ViewBinding implements Unbinder {
    private PkRulePopupWindow target;

    public PkRulePopupWindow_ViewBinding(PkRulePopupWindow target, View source) {
        this.target = target;

        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    }

    @Override
    public void unbind() {
        PkRulePopupWindow target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRule = null;
    }
}
