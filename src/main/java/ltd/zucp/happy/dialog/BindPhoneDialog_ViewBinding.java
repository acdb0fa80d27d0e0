/*
 * Wires BindPhoneDialog to its layout: the constructor looks up each required view by id in
 * source, stores it in the dialog's fields, and routes clicks on btn_ok, retry_tv and close_im to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the dialog's fields
 * and detaching the three listeners, so it may run only once per binding.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses that null as its "already cleared"
   * marker.
   */
  private BindPhoneDialog target;

  private View btnOkView;

  /**
   * close_im has no field in the dialog, so this reference exists only so unbind can detach its
   * listener.
   */
  private View dismissView;

  private View retryTvView;

  @UiThread
  public BindPhoneDialog_ViewBinding(BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing or the
    // view has a different type.
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one tap sends at most one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.phoneTips = Utils.findRequiredViewAsType(source, R.id.phone_tips, "field 'phoneTips'", TextView.class);
    target.edPhoneCodeView = Utils.findRequiredViewAsType(source, R.id.ed_phone_code, "field 'edPhoneCodeView'", VerificationCodeView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'retry_tv' and method 'onViewClicked'");
    target.retry_tv = Utils.castView(view, R.id.retry_tv, "field 'retry_tv'", TextView.class);
    retryTvView = view;
    // Retry clicks take the same debounced route into onViewClicked as OK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched only for its click listener; no dialog field receives this view.
    view = Utils.findRequiredView(source, R.id.close_im, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BindPhoneDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the dialog's retry_tv, ll1 and edPhoneNum null checks rely on
    // after teardown.
    target.edPhoneNum = null;
    target.btnOk = null;
    target.ll1 = null;
    target.phoneTips = null;
    target.edPhoneCodeView = null;
    target.ll2 = null;
    target.retry_tv = null;

    // Listeners are detached so the views no longer reference the dialog through these anonymous
    // classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    retryTvView.setOnClickListener(null);
    retryTvView = null;
  }
}
