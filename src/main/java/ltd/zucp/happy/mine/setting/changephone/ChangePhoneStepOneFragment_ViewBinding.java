/*
 * Binds the next button and the phone input into the step-one fragment, and routes next-button
 * clicks through a debouncing listener to onViewClick. Unbind nulls both fields and detaches the
 * listener.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChangePhoneStepOneFragment_ViewBinding implements Unbinder {
  private ChangePhoneStepOneFragment target;

  private View nextStepView;

  public ChangePhoneStepOneFragment_ViewBinding(final ChangePhoneStepOneFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the button field and its click binding. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onViewClick'");
    target.btn_next_step = Utils.castView(view, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePhoneStepOneFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.mPhoneView = null;

    // The listener captures target, so detaching it stops the button from keeping the fragment
    // reachable.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
