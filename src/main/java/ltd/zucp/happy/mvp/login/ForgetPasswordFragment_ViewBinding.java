/*
 * Looks up ForgetPasswordFragment's views in an inflated layout, stores them in its fields, and
 * routes clicks on the next and retry buttons to onViewClick. unbind later nulls those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package ltd.zucp.happy.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ForgetPasswordFragment target;

    /**
     * Held only so unbind can remove the click listeners set here.
     */
    private View nextStepView;
    private View retryView;

    public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the layout lacks the id
        // or holds a different view type.
        target.input_phone_ll = Utils.findRequiredViewAsType(source, R.id.input_phone_ll, "field 'input_phone_ll'", LinearLayout.class);
        target.verification_phone_ll = Utils.findRequiredViewAsType(source, R.id.verification_phone_ll, "field 'verification_phone_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onViewClick'");
        target.btn_next_step = Utils.castView(view, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        nextStepView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a double tap does not fire onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.mPhoneView, "field 'mPhoneView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.retry_tv, "field 'retry_tv' and method 'onViewClick'");
        target.retry_tv = Utils.castView(view, R.id.retry_tv, "field 'retry_tv'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.bind_phone_num = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'bind_phone_num'", TextView.class);
        target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", VerificationCodeView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_phone_ll = null;
        target.verification_phone_ll = null;
        target.btn_next_step = null;
        target.mPhoneView = null;
        target.retry_tv = null;
        target.bind_phone_num = null;
        target.code_view = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
