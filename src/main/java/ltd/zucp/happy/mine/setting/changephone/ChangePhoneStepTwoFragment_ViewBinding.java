/*
 * Connects ChangePhoneStepTwoFragment's three view fields and its retry click handler to a layout
 * root, and clears them again in unbind. The constructor fails fast through Utils.findRequiredView
 * when any of the ids is missing from the layout or has the wrong view type.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class ChangePhoneStepTwoFragment_ViewBinding implements Unbinder {
  private ChangePhoneStepTwoFragment target;

  private View retryView;

  @UiThread
  public ChangePhoneStepTwoFragment_ViewBinding(final ChangePhoneStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_phone_step_two_inner_retry_tv, "field 'retry_tv' and method 'onViewClick'");
    target.retry_tv = Utils.castView(view, R.id.change_phone_step_two_inner_retry_tv, "field 'retry_tv'", TextView.class);
    // Kept so unbind can detach the click listener from the same view it was set on.
    retryView = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap leads to a single
    // onViewClick and a single resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bind_phone_num = Utils.findRequiredViewAsType(source, R.id.change_phone_step_two_inner_bind_phone_num, "field 'bind_phone_num'", TextView.class);
    target.code_view = Utils.findRequiredViewAsType(source, R.id.change_phone_step_two_inner_code_view, "field 'code_view'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneStepTwoFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retry_tv = null;
    target.bind_phone_num = null;
    target.code_view = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
