/*
 * Runs a two-step phone binding flow inside a dialog: step one takes a phone number and enables
 * the OK button only while TextFormatUtils.isPhoneNumber accepts the text, and step two collects
 * the SMS code. Tapping OK or retry shows a loading tip, stores the typed number in phoneNumber
 * and calls sendVerifyCode. On a successful send, showCodeInput swaps the panels, stamps
 * lastSendTime and starts a CountdownHandler that rewrites the retry label every 200 ms for 60
 * seconds. Once every code digit is entered, bindPhone submits the code with the same phoneNumber,
 * refreshes the user info and closes the dialog.
 */
package ltd.zucp.happy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.VerificationCodeView;

public class BindPhoneDialog extends BindingDialogFragment {
    /**
     * 验证第一步，手机输入
     */
    @BindView(R.id.ed_phone)
    EditText edPhoneNum;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.phone_tips)
    TextView phoneTips;

    @BindView(R.id.ed_phone_code)
    VerificationCodeView edPhoneCodeView;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.retry_tv)
    TextView retry_tv;

    /**
     * Epoch milliseconds of the last successful code send, which the countdown measures against;
     * resetting it to 0 makes the next tick see more than 60000 ms elapsed, so the loop ends.
     */
    private long lastSendTime = 0L;

    /**
     * Captured from edPhoneNum on each OK or retry click, before the request is sent; the send
     * request, the masked tip text and the bind request all read it.
     */
    private String phoneNumber;

    /**
     * Lazily created and then reused, so dismissNow in the send callbacks closes the same tip that
     * onViewClicked showed.
     */
    private TipsDialog loadingDialog;
    /**
     * Replaced on every showCodeInput; close and bind success call removeMessages(1) on it to stop
     * the pending ticks.
     */
    private CountdownHandler countdownHandler;

    private TipsDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new TipsDialog();
        }
        return loadingDialog;
    }

    /**
     * A null ll1 means the bound views have been cleared, so a send response that arrives after
     * teardown changes nothing.
     */
    private void showCodeInput() {
        if(ll1 == null) {
            return;
        }
        ll1.setVisibility(View.INVISIBLE);
        ll2.setVisibility(View.VISIBLE);

        phoneTips.setText("验证码已发送至 \n" + TextFormatUtils.maskPhoneNumber(phoneNumber));

        edPhoneCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {
            }

            @Override
            public void onCodeComplete(View view, String code) {
                bindPhone(code);
            }
        });

        // Disables retry and starts the first tick right away; the ticks then reschedule
        // themselves until 60 s have passed.
        lastSendTime = System.currentTimeMillis();
        retry_tv.setEnabled(false);
        countdownHandler = new CountdownHandler(this);
        countdownHandler.sendEmptyMessage(1);
        // Posted so the click runs as a later message on the UI thread, after the panel that was
        // just made visible.
        edPhoneCodeView.post(new Runnable() {
            @Override
            public void run() {
                edPhoneCodeView.performClick();
            }
        });
    }

    /**
     * Static, holding the dialog only weakly, so delayed tick messages in the queue do not keep a
     * closed dialog alive. It is built on the UI thread in showCodeInput and uses that thread's
     * looper.
     */
    private static class CountdownHandler extends Handler {

        private WeakReference<BindPhoneDialog> dialogRef;

        CountdownHandler(BindPhoneDialog dialog) {
            dialogRef = new WeakReference<BindPhoneDialog>(dialog);
        }

        /**
         * Stops silently if the dialog has been collected or isShowRequested() is false. Example:
         * sent at T, a tick at T+15300 shows "(44s)" and reschedules; the first tick after T+60000
         * re-enables retry and posts nothing more.
         */
        @Override
        public void handleMessage(Message msg) {
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            if(!dialogRef.get().isShowRequested()) {
                return;
            }
            BindPhoneDialog dialog = dialogRef.get();
            if (System.currentTimeMillis() - dialog.lastSendTime > 60000) {
                dialog.retry_tv.setEnabled(true);
                dialog.retry_tv.setText("重新发送");
            } else {
                dialog.updateRetryCountdown();
                sendEmptyMessageDelayed(1, 200);
            }
        }
    }

    /**
     * Remaining time is 60000 − (now − lastSendTime), and integer division truncates it: 44700 ms
     * gives 44 and 999 ms gives 0.
     */
    private void updateRetryCountdown() {
        long countdown = 1000 * 60 - System.currentTimeMillis() + lastSendTime;
        retry_tv.setText("重新发送(" + countdown / 1000 + "s)");
    }

    /**
     * The request is typed THIRD_PARTY_BIND_PHONE. onData dismisses the tip and moves to code
     * entry.
     */
    private void sendVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(phoneNumber, SendVerifyCodeRequest.CodeType.THIRD_PARTY_BIND_PHONE))
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    protected void onFinish() {
                        // retry_tv is set to null by unbind, so this check skips the UI reset once
                        // the views are gone.
                        if(retry_tv != null) {
                            getLoadingDialog().dismissNow();
                            lastSendTime = 0;
                            retry_tv.setEnabled(true);
                            retry_tv.setText("重新发送");
                        }
                    }

                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        getLoadingDialog().dismissNow();
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                        showCodeInput();
                    }
                });

    }

    /**
     * A rejected code only shows a toast and leaves the dialog open for another try. After a
     * successful bind, the dialog closes only if the user-info refresh also succeeds.
     */
    private void bindPhone(String code) {
        CodeLoginRequest request = new CodeLoginRequest(code, phoneNumber,
                CodeLoginRequest.CodeType.THIRD_PARTY_BIND_PHONE);

        UserManager.getInstance().bindPhone(request, new ActionCallback() {
            @Override
            public void onSuccess() {
                UserManager.getInstance().refreshUserInfo(true,new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("绑定成功");
                        if(countdownHandler!=null) {
                            countdownHandler.removeMessages(1);
                        }
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss would throw if this callback arrives after the host's state was
                        // saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFailure() {
                    }
                });

            }

            @Override
            public void onFailure() {
                ToastUtils.showShort("验证码错误，请重新输入");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    // close_im: the view that closes the dialog
    @OnClick({R.id.btn_ok, R.id.retry_tv,
            R.id.close_im})
    public void onViewClicked(View view) {
        // OK and retry share one path, and retry re-reads the number from the hidden step-one
        // field, which still holds the same text.
        switch (view.getId()) {
            case R.id.retry_tv:
            case R.id.btn_ok:
                TipsDialog tipsDialog = getLoadingDialog();
                tipsDialog.setMessage("获取验证码...");
                tipsDialog.setIconState(1);
                tipsDialog.showDialog(getChildFragmentManager());
                phoneNumber = edPhoneNum.getText().toString();
                sendVerifyCode();
                break;
            case R.id.close_im:
                // Pending ticks are removed first so no countdown message fires after the dismiss.
                if(countdownHandler!=null) {
                    countdownHandler.removeMessages(1);
                }
            dismissAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it; only close_im or a successful bind does.
        setCancelOnTouchOutside(false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Dialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from
            // showing; clearing it lets the phone field open the keyboard.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.INVISIBLE);
        edPhoneNum.setFocusable(true);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Waits 200 ms after the dialog shows before focusing and opening the keyboard.
                // The null check covers views that were unbound in the meantime.
                edPhoneNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (edPhoneNum == null) {
                            return;
                        }
                        edPhoneNum.setFocusable(true);
                        edPhoneNum.setFocusableInTouchMode(true);
                        edPhoneNum.requestFocus();
                        InputMethodManager imm = (InputMethodManager) edPhoneNum.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(edPhoneNum, 0);
                        }
                    }
                }, 200);
            }
        });
        // Starts disabled, and each text change re-runs the phone-number check to set it again.
        btnOk.setEnabled(false);
        edPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnOk.setEnabled(TextFormatUtils.isPhoneNumber(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
