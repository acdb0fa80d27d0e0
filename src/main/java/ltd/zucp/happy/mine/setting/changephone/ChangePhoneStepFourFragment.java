/*
 * Final step of the flow, checking the new number by code. Setting up the view sends a code to the
 * new number, shows that number masked, and submits the code once the code view reports it
 * complete. A successful bind makes the host ChangePhoneActivity finish with the new number. A
 * handler-driven countdown keeps the resend button disabled for 60 seconds after each send.
 * lastSendTime is the clock shared by the click handler, the text updater and the handler.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.VerificationCodeView;

public class ChangePhoneStepFourFragment extends BaseFragment {

    @BindView(R.id.bind_phone_num)
    TextView bind_phone_num;
    @BindView(R.id.retry_tv)
    TextView retry_tv;

    @BindView(R.id.code_view)
    VerificationCodeView code_view;

    private String newPhone;
    /**
     * Epoch milliseconds of the last send. Zero lies far in the past, so the next handler tick
     * ends the countdown at once.
     */
    private long lastSendTime = 0L;
    private CountdownHandler retryHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step_four;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read from the same "new_phone_key" argument that newInstance writes.
            newPhone = bundle.getString("new_phone_key");
        }
        sendVerifyCode();
        bind_phone_num.setText("验证码已发送至 " + TextFormatUtils.maskPhoneNumber(newPhone));
        code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeComplete(View view, String content) {
                submitCode(content);
            }

            @Override
            public void onCodeChanged(View view, String content) {
            }
        });
        // Starts the countdown: the first message is handled right away, and the handler then
        // queues the next tick itself.
        lastSendTime = System.currentTimeMillis();
        retry_tv.setEnabled(false);
        retryHandler = new CountdownHandler(this);
        retryHandler.sendEmptyMessage(1);
    }

    private void updateRetryText() {
        // Remaining time is 60000 minus the time elapsed since the send. For example, 12,345 ms
        // after a send this gives 47,655 ms, which integer division shows as "47s".
        long time = 60000L - System.currentTimeMillis() + lastSendTime;
        retry_tv.setText(time / 1000L + "s / 重新发送");
    }

    private void sendVerifyCode() {
        // Uses the same MODIFY_PHONE code type as the earlier steps, this time for the new number.
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(newPhone, SendVerifyCodeRequest.CodeType.MODIFY_PHONE))
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    protected void onFinish() {
                        ToastUtils.showShort("验证码发送失败，请重试");
                        lastSendTime = 0L;
                        retry_tv.setEnabled(true);
                        retry_tv.setText("重新发送");
                    }

                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                    }
                });
    }

    /**
     * On failure only a toast is shown and this step stays open for another try. On success the
     * host is told to finish, but only if it is a ChangePhoneActivity.
     */
    private void submitCode(String vcode) {
        CodeLoginRequest request = new CodeLoginRequest(vcode, newPhone, CodeLoginRequest.CodeType.MODIFY_PHONE);
        UserManager.getInstance().bindPhone(request, new ActionCallback() {
            @Override
            public void onFailure() {
                ToastUtils.showShort("验证码错误，请重新输入");
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort("修改成功");
                FragmentActivity activity = getActivity();
                if (activity instanceof ChangePhoneActivity) {
                    ((ChangePhoneActivity) activity).finishWithNewPhone();
                }
            }
        });
    }

    /**
     * Stores the new number under the key that setupViews reads back.
     */
    public static ChangePhoneStepFourFragment newInstance(String newPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("new_phone_key", newPhone);
        ChangePhoneStepFourFragment fragment = new ChangePhoneStepFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the click on the code view repeats whenever
        // the user returns to this screen.
        code_view.performClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks would touch retry_tv after unbind has nulled it. The weak reference alone
        // does not prevent this, because the fragment object outlives its view. The null check
        // covers a view destroyed before setupViews ran.
        if (retryHandler != null) {
            retryHandler.removeMessages(1);
        }
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.retry_tv:
                sendVerifyCode();
                // Restamping here restarts the 60-second window from this click.
                lastSendTime = System.currentTimeMillis();
                retry_tv.setEnabled(false);
                // Clearing queued ticks first keeps a single tick chain. Two chains would each
                // reschedule themselves and update the text twice as often.
                retryHandler.removeMessages(1);
                retryHandler.sendEmptyMessage(1);
                break;
        }
    }

    // Refreshes the retry countdown every 200 ms until 60 s have passed since the last send.
    private static class CountdownHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep the fragment alive once it is gone.
         */
        private WeakReference<ChangePhoneStepFourFragment> fragmentRef;

        CountdownHandler(ChangePhoneStepFourFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the fragment has been collected, the tick returns without rescheduling, which
            // ends the chain.
            if (fragmentRef == null || fragmentRef.get() == null) return;
            ChangePhoneStepFourFragment fragment = fragmentRef.get();
            long interval = System.currentTimeMillis() - fragment.lastSendTime;
            // Past 60,000 ms (for example 60,150 ms after a send) the button is re-enabled and no
            // further message is queued.
            if (interval > 60000L) {
                fragment.retry_tv.setEnabled(true);
                fragment.retry_tv.setText("重新发送");
                return;
            }
            fragment.updateRetryText();
            sendEmptyMessageDelayed(1, 200L);
        }
    }
}
