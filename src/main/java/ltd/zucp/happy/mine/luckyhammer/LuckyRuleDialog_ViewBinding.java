/*
 * Binds the rule body and title text views to the dialog and clears them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyRuleDialog_ViewBinding implements Unbinder {
    private LuckyRuleDialog target;

    public LuckyRuleDialog_ViewBinding(LuckyRuleDialog luckyRuleDialog, View view) {
        this.target = luckyRuleDialog;
        luckyRuleDialog.textRule = Utils.findRequiredViewAsType(view, R.id.text_rule, "field 'textRule'", TextView.class);
        // The title comes from the rule_top id, so the layout must hold it as a TextView or this
        // throws.
        luckyRuleDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.rule_top, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyRuleDialog luckyRuleDialog = this.target;
        // Clearing textRule also makes setRuleText fall back to storing the text in the field.
        if (luckyRuleDialog != null) {
            this.target = null;
            luckyRuleDialog.textRule = null;
            luckyRuleDialog.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
