/*
 * Wires CancellationAccountFragment to its inflated view. Six view fields are filled by id and
 * type. Three views get debounced click listeners: the confirm button, the agreement text and the
 * back button. All three call onViewClicked(View), which switches on the view id. unbind nulls
 * every field and detaches each listener, which leaves the fragment's button null for the request
 * callback's check.
 */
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
import ltd.zucp.happy.R;

public class CancellationAccountFragment_ViewBinding implements Unbinder {
    private CancellationAccountFragment target;
    private View sureToCancellationView;
    private View closeView;
    private View agreementView;

    public CancellationAccountFragment_ViewBinding(CancellationAccountFragment cancellationAccountFragment, View view) {
        this.target = cancellationAccountFragment;

        // Each required lookup fails with the quoted description if the id is absent from the
        // view.
        cancellationAccountFragment.ruleCheckBtn = Utils.findRequiredViewAsType(view, R.id.rule_check_btn, "field 'ruleCheckBtn'", AppCompatCheckBox.class);

        // The confirm button is looked up once as a plain View, so the same instance serves as
        // both the typed field and the click source.
        View local = Utils.findRequiredView(view, R.id.sureToCancellationBtn, "field 'sureToCancellationBtn' and method 'onViewClicked'");
        // castView converts the found view to a Button for the field.
        cancellationAccountFragment.sureToCancellationBtn = Utils.castView(local, R.id.sureToCancellationBtn, "field 'sureToCancellationBtn'", Button.class);
        sureToCancellationView = local;
        // Debouncing drops rapid repeat taps, which keeps a double tap from opening two dialogs.
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationAccountFragment.onViewClicked(v);
            }
        });

        cancellationAccountFragment.cancellationAccountRuleView = Utils.findRequiredViewAsType(view, R.id.cancellationAccountRuleView, "field 'cancellationAccountRuleView'", NestedScrollView.class);
        cancellationAccountFragment.cancellationAccountLl = Utils.findRequiredViewAsType(view, R.id.cancellationAccountLl, "field 'cancellationAccountLl'", LinearLayout.class);
        cancellationAccountFragment.accountInfoTv = Utils.findRequiredViewAsType(view, R.id.accountInfoTv, "field 'accountInfoTv'", TextView.class);
        cancellationAccountFragment.accountTimeTv = Utils.findRequiredViewAsType(view, R.id.accountTimeTv, "field 'accountTimeTv'", TextView.class);

        local = Utils.findRequiredView(view, R.id.rule_tv, "method 'onViewClicked'");
        agreementView = local;
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationAccountFragment.onViewClicked(v);
            }
        });

        local = Utils.findRequiredView(view, R.id.cancellation_back_btn, "method 'onViewClicked'");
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
        // The first unbind clears target, so a second call throws here.
        if (cancellationAccountFragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        cancellationAccountFragment.ruleCheckBtn = null;
        cancellationAccountFragment.sureToCancellationBtn = null;
        cancellationAccountFragment.cancellationAccountRuleView = null;
        cancellationAccountFragment.cancellationAccountLl = null;
        cancellationAccountFragment.accountInfoTv = null;
        cancellationAccountFragment.accountTimeTv = null;

        // The stored View references exist only so these listeners can be removed; the fragment's
        // own fields were nulled above.
        this.sureToCancellationView.setOnClickListener(null);
        this.sureToCancellationView = null;

        this.agreementView.setOnClickListener(null);
        this.agreementView = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
