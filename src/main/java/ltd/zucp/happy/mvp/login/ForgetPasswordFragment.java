/*
 * Runs the first step of password recovery: the user types a phone number, the next button
 * requests a find-password code, and on success the phone section is swapped for a code-entry
 * section with a one-minute resend countdown. CountdownHandler re-reads the shared sendTime field
 * every 200 ms and redraws retry_tv until more than 60,000 ms have passed. When the code view
 * reports a complete code, checkVerifyCode asks the server to check it and, if the host is a
 * ForgetPasswordActivity, passes the phone and code on to the reset step. phoneNum must be set by
 * the next-button click before any request is sent.
 */
package ltd.zucp.happy.mvp.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.data.response.VerifyCodeData;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.VerificationCodeView;

public class ForgetPasswordFragment extends BaseFragment {

    @BindView(R.id.input_phone_ll)
    LinearLayout input_phone_ll;
    @BindView(R.id.verification_phone_ll)
    LinearLayout verification_phone_ll;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.mPhoneView)
    EditText mPhoneView;
    @BindView(R.id.retry_tv)
    TextView retry_tv;
    @BindView(R.id.bind_phone_num)
    TextView bind_phone_num;
    @BindView(R.id.code_view)
    VerificationCodeView code_view;

    /**
     * Captured from mPhoneView when the next button is clicked, then reused by resend, the masked
     * label and the code check, so later edits to the field do not change it.
     */
    private String phoneNum;

    private TipsDialog loadingDialog;

    private CountdownHandler countdownHandler;
    /**
     * Wall-clock millis when the current countdown started. The handler measures elapsed time from
     * it, so assigning now restarts the minute.
     */
    private long sendTime = 0;


    public static ForgetPasswordFragment newInstance() {
        Bundle bundle = new Bundle();
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Both callbacks test a bound view for null first, because the response can arrive after the
     * view bindings were cleared.
     */
    private void requestVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(phoneNum, SendVerifyCodeRequest.CodeType.FIND_PASSWORD))
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    protected void onFinish() {
                        if (retry_tv == null) {
                            return;
                        }
                        getLoadingDialog().dismissNow();
                        // With sendTime at 0, the next handler tick sees an elapsed time far over
                        // a minute and takes the re-enable branch, so the loop stops instead of
                        // overwriting this label.
                        sendTime = 0;
                        retry_tv.setEnabled(true);
                        retry_tv.setText("重新发送");
                    }

                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        if (input_phone_ll == null) {
                            return;
                        }
                        getLoadingDialog().dismissNow();
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                        showVerifyStep();
                    }
                });
    }


    private TipsDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new TipsDialog();
        }
        return loadingDialog;
    }

    /**
     * A complete code in the code view triggers checkVerifyCode, and the countdown starts from the
     * current time.
     */
    private void showVerifyStep() {
        input_phone_ll.setVisibility(View.GONE);
        verification_phone_ll.setVisibility(View.VISIBLE);
        bind_phone_num.setText("验证码已发送至 " + TextFormatUtils.maskPhoneNumber(phoneNum));
        code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {
            }

            @Override
            public void onCodeComplete(View view, String content) {
                checkVerifyCode(content);
            }
        });

        sendTime = System.currentTimeMillis();
        retry_tv.setEnabled(false);
        // A new handler is made each time this step is shown; onDestroyView and the resend click
        // use this field to cancel pending message code 1.
        countdownHandler = new ForgetPasswordFragment.CountdownHandler(this);
        countdownHandler.sendEmptyMessage(1);
        // Posted so the click runs on a later pass of the UI message queue, after the visibility
        // switch above.
        code_view.post(new Runnable() {
            @Override
            public void run() {
                code_view.performClick();
            }
        });
    }



    /**
     * Example: 12,300 ms after sendTime, remaining is 47,700 ms and integer division shows 47s;
     * the label shows 0s during the last second before the handler's cutoff.
     */
    private void updateCountdown() {
        long elapsedMillis = System.currentTimeMillis() - sendTime;
        long remainingMillis = 60 * 1000 - elapsedMillis;
        retry_tv.setText(remainingMillis / 1000 + "s / 重新发送");
    }


    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment alive.
     * Each message either redraws the countdown and reposts itself 200 ms later, or, once elapsed
     * exceeds 60,000 ms, enables retry_tv and ends the loop by not reposting.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<ForgetPasswordFragment> fragmentRef;

        CountdownHandler(ForgetPasswordFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            ForgetPasswordFragment thisPtr = fragmentRef.get();
            long elapsedMillis = System.currentTimeMillis() - thisPtr.sendTime;
            if (elapsedMillis > 60 * 1000) {
                //可以重新发送验证码
                thisPtr.retry_tv.setEnabled(true);
                thisPtr.retry_tv.setText("重新发送");
            } else {
                thisPtr.updateCountdown();
                sendEmptyMessageDelayed(1, 200);
            }
        }
    }


    /**
     * The check uses the same find-password code type as the send request, and the phone and code
     * handed on are read back from the request object.
     */
    private void checkVerifyCode(String code) {
        CodeLoginRequest request = new CodeLoginRequest(code,phoneNum, CodeLoginRequest.CodeType.FIND_PASSWORD);
        ApiClient.getApi().checkVerifyCode(request).enqueue(new HttpCallback2<VerifyCodeData>() {
            @Override
            public void onData(VerifyCodeData data) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ForgetPasswordActivity) {
                    ((ForgetPasswordActivity) activity).showResetPasswordFragment(request.getPhone(), request.getVerifyCode());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    @Override
    protected void initView() {
        // Re-evaluated on every edit, so the next button is enabled only while the whole text
        // passes TextFormatUtils.isPhoneNumber.
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNum = s.toString();
                boolean isNumber = TextFormatUtils.isPhoneNumber(phoneNum);
                btn_next_step.setEnabled(isNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the verify step was never shown; otherwise this stops the tick loop from
        // touching retry_tv after the view is gone.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }


    /**
     * Both buttons reach this through the generated binding, and the clicked view's id picks the
     * branch.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                TipsDialog dialog = getLoadingDialog();
                dialog.setMessage("获取验证码...");
                dialog.setIconState(1);
                dialog.showDialog(getChildFragmentManager());
                phoneNum = mPhoneView.getText().toString();
                requestVerifyCode();
                break;
            case R.id.retry_tv:
                // Resend restarts the minute at once rather than waiting for the response;
                // removing message 1 first keeps only one tick loop on this handler. It relies on
                // countdownHandler having been created by showVerifyStep.
                requestVerifyCode();
                sendTime = System.currentTimeMillis();
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessage(1);
                break;

        }
    }


}
