/*
 * Binds VerificationCodeActivity's code view, masked-number label and resend link from an inflated
 * layout and sends debounced resend clicks to onViewResendCodeClicked. unbind clears them once and
 * throws on a second call.
 */
package ltd.zucp.happy.mvp.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    /**
     * Held so unbind can remove the listener set on the resend link.
     */
    private View resendCodeView;

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description when the id is missing or the view has another type.
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.mCodeView, "field 'mCodeView'", VerificationCodeView.class);
        target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.mPhoneNumberView, "field 'mPhoneNumberView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mResendCode, "field 'mResendCode' and method 'onViewResendCodeClicked'");
        target.mResendCode = Utils.castView(view, R.id.mResendCode, "field 'mResendCode'", TextView.class);
        resendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewResendCodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeView = null;
        target.mPhoneNumberView = null;
        target.mResendCode = null;

        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
    }
}
