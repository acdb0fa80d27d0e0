/*
 * Runs the phone-binding step after a third-party sign-in. The user enters a phone number, which
 * enables the next button once TextFormatUtils accepts it. Next stores the number and requests a
 * code. When the code has been sent, the layout switches to code entry and a 60-second retry
 * countdown starts. A completed code is sent through UserManager.bindPhone, and success logs the
 * user in and opens the main screen. Back and the title's left icon open BindPhoneDialog instead
 * of leaving.
 */
package ltd.zucp.happy.mvp.login;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.event.RefreshEvent;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VerificationCodeView;

public class BindPhoneActivity extends BaseActivity {
    private BindPhoneDialog bindPhoneDialog;
    @BindView(R.id.bind_phone_num)
    TextView bind_phone_num;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.code_view)
    VerificationCodeView code_view;
    /**
     * Null until showCodeView runs, so the retry branch of onViewClick depends on the code step
     * having been shown first.
     */
    private CountdownHandler countdownHandler;
    @BindView(R.id.input_phone_ll)
    LinearLayout input_phone_ll;
    @BindView(R.id.phone)
    EditText mPhoneView;
    /**
     * Captured from the input when next is pressed and reused for the code request, the masked
     * display and the login request.
     */
    private String phone;
    @BindView(R.id.retry_tv)
    TextView retry_tv;
    private TipsDialog tipsDialog;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.verification_phone_ll)
    LinearLayout verification_phone_ll;
    /**
     * Time the last code was requested, in epoch milliseconds. The countdown compares against it,
     * and sendVerifyCode's onFinish resets it to 0.
     */
    private long sendTime = 0;

    // Updates the retry countdown every 200 ms until 60 s have passed since sending.
    private static class CountdownHandler extends Handler {
        /**
         * A weak reference lets a pending message not keep a finished activity in memory.
         * handleMessage simply stops when the activity is gone or finishing.
         */
        private WeakReference<BindPhoneActivity> activityRef;

        CountdownHandler(BindPhoneActivity bindPhoneActivity) {
            this.activityRef = new WeakReference<>(bindPhoneActivity);
        }

        @Override
        public void handleMessage(Message message) {
            WeakReference<BindPhoneActivity> weakReference = this.activityRef;
            if (weakReference != null && weakReference.get() != null) {
                BindPhoneActivity bindPhoneActivity = this.activityRef.get();
                if (!bindPhoneActivity.isFinishing()) {
                    // Once more than 60,000 ms have passed, this branch returns without
                    // rescheduling, which ends the loop.
                    if (System.currentTimeMillis() - bindPhoneActivity.sendTime > 60000) {
                        bindPhoneActivity.retry_tv.setEnabled(true);
                        bindPhoneActivity.retry_tv.setText("重新发送");
                        return;
                    }
                    bindPhoneActivity.refreshCountdown();
                    sendEmptyMessageDelayed(1, 200);
                }
            }
        }
    }

    /**
     * Created lazily and reused, so repeated back presses show the same dialog instance.
     */
    private BindPhoneDialog getBindPhoneDialog() {
        if (this.bindPhoneDialog == null) {
            this.bindPhoneDialog = new BindPhoneDialog();
        }
        return this.bindPhoneDialog;
    }

    public TipsDialog getTipsDialog() {
        if (this.tipsDialog == null) {
            this.tipsDialog = new TipsDialog();
        }
        return this.tipsDialog;
    }

    private void showCodeView() {
        // These swap the phone-entry step for the code-entry step.
        this.input_phone_ll.setVisibility(View.GONE);
        this.verification_phone_ll.setVisibility(View.VISIBLE);
        // The number is masked with TextFormatUtils.maskPhoneNumber before it is shown.
        this.bind_phone_num.setText("验证码已发送至 " + TextFormatUtils.maskPhoneNumber(this.phone));
        this.code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {
            }

            @Override
            public void onCodeComplete(View view, String code) {
                // Fires when code_view reports a complete code. That is the only path to the bind
                // request.
                BindPhoneActivity.this.loginWithCode(code);
            }
        });
        // The countdown start time is recorded before the first message is sent, because
        // handleMessage reads sendTime immediately.
        this.sendTime = System.currentTimeMillis();
        this.retry_tv.setEnabled(false);
        this.countdownHandler = new CountdownHandler(this);
        this.countdownHandler.sendEmptyMessage(1);
        // The click is posted so it runs after the layout change has been applied to code_view.
        this.code_view.post(new Runnable() {
            @Override
            public void run() {
                BindPhoneActivity.this.code_view.performClick();
            }
        });
    }

    private void refreshCountdown() {
        // For example, 12,500 ms after sending the remaining time is 47,500 ms, and integer
        // division shows "47s". The value never reaches negative seconds because the handler stops
        // above 60,000 ms elapsed.
        long remainingMillis = 60000 - (System.currentTimeMillis() - this.sendTime);
        this.retry_tv.setText((remainingMillis / 1000) + "s / 重新发送");
    }

    private void sendVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(this.phone, SendVerifyCodeRequest.CodeType.THIRD_PARTY_BIND_PHONE)).enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
            @Override
            protected void onFinish() {
                // When HttpCallback2 calls onFinish, the progress dialog is closed and sendTime is
                // reset to 0, so the countdown's elapsed-time check is past 60 s. The retry button
                // is re-enabled right away.
                BindPhoneActivity.this.getTipsDialog().dismissNow();
                BindPhoneActivity.this.sendTime = 0;
                BindPhoneActivity.this.retry_tv.setEnabled(true);
                BindPhoneActivity.this.retry_tv.setText("重新发送");
            }

            @Override
            public void onData(SendVerifyCodeResponse sendVerifyCodeResponse) {
                BindPhoneActivity.this.getTipsDialog().dismissNow();
                ToastUtils.showShort("验证码发送成功，请注意查看短信");
                // On success, the layout moves to the code step and the countdown starts.
                BindPhoneActivity.this.showCodeView();
            }
        });
    }

    /**
     * code is the completed code from code_view and is sent with the phone captured earlier.
     */
    private void loginWithCode(String code) {
        CodeLoginRequest codeLoginRequest = new CodeLoginRequest(code, this.phone, CodeLoginRequest.CodeType.THIRD_PARTY_BIND_PHONE);
        UserManager.getInstance().bindPhone(codeLoginRequest, new ActionCallback() {
            @Override
            public void onFailure() {
                ToastUtils.showShort("验证码错误，请重新输入");
            }

            @Override
            public void onSuccess() {
                // The token and user already held by UserManager after binding are wrapped in
                // LoginData with 0 as the third argument and passed to onLogin.
                LoginData loginData = new LoginData(UserManager.getInstance().getToken(), UserManager.getInstance().getUser(), 0);
                UserManager.getInstance().onLogin(loginData);
                // A refresh is broadcast before navigating, then this activity finishes so back
                // does not return to binding.
                RefreshEvent.post();
                IntentNavigator.INSTANCE.openMain(BindPhoneActivity.this);
                BindPhoneActivity.this.finish();
            }
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // This activity supplies no lifecycle listener.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        this.titleView.setLeftIconOnClickListener(view -> getBindPhoneDialog().showDialog(getSupportFragmentManager()));
        this.mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Re-checked on every text change, so the button turns off again as soon as the
                // input stops being a valid number.
                BindPhoneActivity.this.btn_next_step.setEnabled(TextFormatUtils.isPhoneNumber(charSequence.toString()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        getBindPhoneDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed so the loop stops with the activity.
        CountdownHandler handler = this.countdownHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_next_step) {
            if (id == R.id.retry_tv) {
                // Retry requests a new code for the stored phone and restarts the countdown from
                // now. Existing messages are removed first so only one 200 ms loop runs.
                sendVerifyCode();
                this.sendTime = System.currentTimeMillis();
                this.countdownHandler.removeMessages(1);
                this.countdownHandler.sendEmptyMessage(1);
            }
        } else {
            // A loading tips dialog is shown before the request. sendVerifyCode's callbacks
            // dismiss it.
            TipsDialog dialog = getTipsDialog();
            dialog.setMessage("获取验证码...");
            dialog.setIconState(1);
            dialog.showDialog(getSupportFragmentManager());
            this.phone = this.mPhoneView.getText().toString();
            sendVerifyCode();
        }
    }
}
