/*
 * Handles code entry for phone login or registration: the phone number arrives in the "source"
 * intent extra, a complete code is sent as a login request, and on success the user is stored, a
 * refresh event posted and the main screen opened before this activity finishes. Resending is
 * locked behind a 60-second countdown started in initView and restarted after each successful
 * resend. Each tick compares the current time with resendDeadline, so late message delivery does
 * not drift the seconds shown.
 */
package ltd.zucp.happy.mvp.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.event.RefreshEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.VerificationCodeView;

/**
 * @description 验证码页
 */
public class VerificationCodeActivity extends BaseActivity {
    /**
     * Absolute wall-clock millis after which resending is allowed; set by startCountdown.
     */
    private long resendDeadline;
    @BindView(R.id.mCodeView)
    VerificationCodeView mCodeView;
    @BindView(R.id.mPhoneNumberView)
    TextView mPhoneNumberView;
    @BindView(R.id.mResendCode)
    TextView mResendCode;
    private String phoneNum;
    private Handler countdownHandler;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }


    @Override
    protected void initView() {
        startCountdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra holds the raw number; it is masked only for display.
        phoneNum = getIntent().getStringExtra("source");
        mPhoneNumberView.setText("验证码已发送至 " + TextFormatUtils.maskPhoneNumber(phoneNum));

        mCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {

            }

            @Override
            public void onCodeComplete(View view, String content) {
                // Uses the same LOGIN_OR_REGISTER code type as the resend request.
                CodeLoginRequest request = new CodeLoginRequest(content, phoneNum, CodeLoginRequest.CodeType.LOGIN_OR_REGISTER);
                ApiClient.getApi().phoneLogin(request).enqueue(new HttpCallback2<LoginData>() {
                    @Override
                    public void onData(LoginData data) {
                        UserManager.getInstance().onLogin(data);
                        RefreshEvent.post();
                        IntentNavigator.INSTANCE.openMain(VerificationCodeActivity.this);
                        finish();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            }
        });
        mCodeView.performClick();
    }

    @OnClick(R.id.mResendCode)
    public void onViewResendCodeClicked() {
        final TextView mCode = mResendCode;
        if (mCode == null) {
            return;
        }
        // Disabled at once so repeated taps cannot queue more requests while one is in flight.
        mCode.setEnabled(false);
        SendVerifyCodeRequest request = new SendVerifyCodeRequest(phoneNum, SendVerifyCodeRequest.CodeType.LOGIN_OR_REGISTER);
        ApiClient.getApi().sendVerifyCodeToPhone(request)
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    protected void onFinish() {
                        // Restores the clickable resend label from whatever state the countdown
                        // left it in.
                        mResendCode.setEnabled(true);
                        mResendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                        mResendCode.setText("重新发送");
                        ToastUtils.showShort("验证码发送失败");
                    }

                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        // Skips the toast and countdown if the bindings were cleared before the
                        // response arrived.
                        if (mResendCode == null) {
                            return;
                        }
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                        startCountdown();
                    }
                });
    }


    /**
     * Example: with 47,300 ms left, remain is 47.3 and ceil gives 48, so the label reads 48s; once
     * the deadline passes, remainingSeconds is 0 or less and the label returns to its enabled
     * resend state without reposting.
     */
    private void startCountdown() {
        resendDeadline = System.currentTimeMillis() + 1000 * 60;
        countdownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mResendCode == null) {
                    return false;
                }
                float remain = (resendDeadline - System.currentTimeMillis()) / 1000.0f;
                int remainingSeconds = (int) Math.ceil(remain);
                if (remainingSeconds > 0) {
                    mResendCode.setEnabled(false);
                    mResendCode.setTextColor(getResources().getColor(R.color.colorPrimaryGray));
                    mResendCode.setText(remainingSeconds + "s / 重新发送");
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    mResendCode.setEnabled(true);
                    mResendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mResendCode.setText("重新发送");
                }
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing by default.
                return false;
            }
        });
        countdownHandler.sendEmptyMessage(1);
    }
}
