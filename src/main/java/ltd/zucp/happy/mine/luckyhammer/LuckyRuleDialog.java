/*
 * Shows rule text in a scrollable, dismissible dialog. setRuleText stores the text while the view
 * is absent and onViewCreated applies it; once the view is bound, setRuleText writes to the view
 * directly.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class LuckyRuleDialog extends BindingDialogFragment {

    @BindView(R.id.text_rule)
    TextView textRule;
    @BindView(R.id.rule_top)
    TextView tvTitle;

    /**
     * Stays empty unless setRuleText runs before the view exists.
     */
    private String ruleText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_rule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets text longer than the view scroll by touch.
        textRule.setMovementMethod(ScrollingMovementMethod.getInstance());
        textRule.setText(ruleText);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
    }

    public void setRuleText(String rule) {
        if (null == textRule) {
            this.ruleText = rule;
        } else {
            textRule.setText(rule);
        }
    }

    public void setPageSize(int pageSize) {

    }
}
