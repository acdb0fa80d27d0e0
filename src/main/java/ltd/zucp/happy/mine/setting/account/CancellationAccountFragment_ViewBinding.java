package ltd.zucp.happy.mine.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds six fields and three click targets. All clicks go to onViewClicked(View), which switches
 * on the view id.
 */
public class CancellationAccountFragment_ViewBinding implements Unbinder {
    private CancellationAccountFragment target;
    private View sureToCancellationView;
    private View closeView;
    private View agreementView;

    public CancellationAccountFragment_ViewBinding(CancellationAccountFragment cancellationAccountFragment, View view) {
        this.target = cancellationAccountFragment;

        cancellationAccountFragment.ruleCheckBtn = Utils.findRequiredViewAsType(view, 2131232938, "field 'ruleCheckBtn'", AppCompatCheckBox.class);

        // This view is both a field and a click target. It is looked up once, cast to Button for
        // the field, and kept as a View so unbind can detach it.
        View local = Utils.findRequiredView(view, 2131233134, "field 'sureToCancellationBtn' and method 'onViewClicked'");
        cancellationAccountFragment.sureToCancellationBtn = Utils.castView(local, 2131233134, "field 'sureToCancellationBtn'", Button.class);
        sureToCancellationView = local;
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationAccountFragment.onViewClicked(v);
            }
        });

        cancellationAccountFragment.cancellationAccountRuleView = Utils.findRequiredViewAsType(view, 2131231062, "field 'cancellationAccountRuleView'", NestedScrollView.class);
        cancellationAccountFragment.cancellationAccountLl = Utils.findRequiredViewAsType(view, 2131231061, "field 'cancellationAccountLl'", LinearLayout.class);
        cancellationAccountFragment.accountInfoTv = Utils.findRequiredViewAsType(view, 2131230795, "field 'accountInfoTv'", TextView.class);
        cancellationAccountFragment.accountTimeTv = Utils.findRequiredViewAsType(view, 2131230796, "field 'accountTimeTv'", TextView.class);

        // The agreement and close views are click-only and are never stored on the fragment.
        local = Utils.findRequiredView(view, 2131232940, "method 'onViewClicked'");
        agreementView = local;
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationAccountFragment.onViewClicked(v);
            }
        });

        local = Utils.findRequiredView(view, 2131231053, "method 'onViewClicked'");
        closeView = local;
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationAccountFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationAccountFragment cancellationAccountFragment = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (cancellationAccountFragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the fragment's view fields are null. The request callback checks
        // sureToCancellationBtn before touching views.
        cancellationAccountFragment.ruleCheckBtn = null;
        cancellationAccountFragment.sureToCancellationBtn = null;
        cancellationAccountFragment.cancellationAccountRuleView = null;
        cancellationAccountFragment.cancellationAccountLl = null;
        cancellationAccountFragment.accountInfoTv = null;
        cancellationAccountFragment.accountTimeTv = null;

        // Removing each listener drops that anonymous class's reference to the fragment.
        this.sureToCancellationView.setOnClickListener(null);
        this.sureToCancellationView = null;

        this.agreementView.setOnClickListener(null);
        this.agreementView = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
