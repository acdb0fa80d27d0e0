/*
 * Binds the retry text, the masked-number label and the code view into the step-four fragment.
 * Retry clicks go through a debouncing listener to onViewClick, and unbind nulls the fields and
 * detaches that listener.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class ChangePhoneStepFourFragment_ViewBinding implements Unbinder {
  private ChangePhoneStepFourFragment target;

  private View retryView;

  public ChangePhoneStepFourFragment_ViewBinding(final ChangePhoneStepFourFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'retry_tv' and method 'onViewClick'");
    target.retry_tv = Utils.castView(view, R.id.retry_tv, "field 'retry_tv'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bind_phone_num = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'bind_phone_num'", TextView.class);
    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneStepFourFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any countdown tick that reaches these fields would fail, which is why the
    // fragment's onDestroyView removes pending messages.
    target.retry_tv = null;
    target.bind_phone_num = null;
    target.code_view = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
