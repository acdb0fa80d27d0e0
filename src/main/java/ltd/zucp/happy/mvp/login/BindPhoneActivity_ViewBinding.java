/*
 * ButterKnife view binding for BindPhoneActivity. The constructor looks up each annotated view in
 * the source view and assigns it to the activity's fields. It routes btn_next_step and retry_tv
 * clicks to onViewClick. unbind reverses this once, nulling the fields and detaching the
 * listeners.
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
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VerificationCodeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is active. unbind uses it to detect a second call.
     */
    private BindPhoneActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewNextStep;
    private View viewRetry;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity bindPhoneActivity, View source) {
        this.target = bindPhoneActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted description appears only in that error message.
        bindPhoneActivity.input_phone_ll = Utils.findRequiredViewAsType(source, R.id.input_phone_ll, "field 'input_phone_ll'", LinearLayout.class);
        bindPhoneActivity.verification_phone_ll = Utils.findRequiredViewAsType(source, R.id.verification_phone_ll, "field 'verification_phone_ll'", LinearLayout.class);
        View nextStepView = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onViewClick'");
        // The view already found is cast to Button for the field. The same view object also gets
        // the click listener.
        bindPhoneActivity.btn_next_step = Utils.castView(nextStepView, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        this.viewNextStep = nextStepView;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                bindPhoneActivity.onViewClick(clicked);
            }
        });
        bindPhoneActivity.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", EditText.class);
        View retryView = Utils.findRequiredView(source, R.id.retry_tv, "field 'retry_tv' and method 'onViewClick'");
        bindPhoneActivity.retry_tv = Utils.castView(retryView, R.id.retry_tv, "field 'retry_tv'", TextView.class);
        this.viewRetry = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                bindPhoneActivity.onViewClick(clicked);
            }
        });
        bindPhoneActivity.bind_phone_num = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'bind_phone_num'", TextView.class);
        bindPhoneActivity.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", VerificationCodeView.class);
        bindPhoneActivity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        // Clears every bound field so the activity no longer holds views after unbinding.
        BindPhoneActivity bindPhoneActivity = this.target;
        if (bindPhoneActivity != null) {
            this.target = null;
            bindPhoneActivity.input_phone_ll = null;
            bindPhoneActivity.verification_phone_ll = null;
            bindPhoneActivity.btn_next_step = null;
            bindPhoneActivity.mPhoneView = null;
            bindPhoneActivity.retry_tv = null;
            bindPhoneActivity.bind_phone_num = null;
            bindPhoneActivity.code_view = null;
            bindPhoneActivity.titleView = null;
            // Listeners are removed because they capture the activity, and a view outliving the
            // binding would otherwise keep the activity reachable.
            this.viewNextStep.setOnClickListener(null);
            this.viewNextStep = null;
            this.viewRetry.setOnClickListener(null);
            this.viewRetry = null;
            return;
        }
        // A second unbind, or one after clearing, fails here instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
