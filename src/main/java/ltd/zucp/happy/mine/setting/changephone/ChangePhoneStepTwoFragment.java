/*
 * Second step of changing a phone number: it shows the masked old number, runs a 60-second resend
 * countdown, and sends the code typed into the code view to the server to be checked. setupViews
 * runs from initView. It reads the old number from the arguments that newInstance wrote, records
 * the send time and starts CountdownHandler, which polls lastSendTime every 200 ms and redraws
 * retry_tv. A retry tap resends the code, resets lastSendTime and restarts the loop, and
 * onDestroyView stops it. A successful check asks the hosting ChangePhoneActivity to show step 3.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.VerificationCodeView;

public class ChangePhoneStepTwoFragment extends BaseFragment {
    @BindView(R.id.change_phone_step_two_inner_retry_tv)
    TextView retry_tv;
    @BindView(R.id.change_phone_step_two_inner_bind_phone_num)
    TextView bind_phone_num;
    @BindView(R.id.change_phone_step_two_inner_code_view)
    VerificationCodeView code_view;
    /**
     * Created in setupViews; this one instance drives the countdown loop while the view exists.
     */
    private CountdownHandler countdownHandler;
    private String oldPhone;
    /**
     * Wall-clock time in ms of the last code send; both the countdown text and the handler's stop
     * test measure elapsed time against it.
     */
    private long lastSendTime = 0;

    /**
     * Refreshes the retry countdown every 200 ms until 60 s have passed since the last send.
     */
    private static class CountdownHandler extends Handler {
        /**
         * Held weakly, and the class is static, so queued messages do not keep a destroyed
         * fragment alive; once the reference is cleared, no new tick is posted and the loop ends
         * quietly.
         */
        private WeakReference<ChangePhoneStepTwoFragment> fragmentRef;

        CountdownHandler(ChangePhoneStepTwoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }

            ChangePhoneStepTwoFragment fragment = fragmentRef.get();
            // Example: a send 59.9 s ago gives an elapsed time of 59 900 ≤ 60 000, so the label is
            // redrawn and another tick is queued; once elapsed passes 60 000, no tick is queued
            // and retry_tv becomes tappable again.
            if (System.currentTimeMillis() - fragment.lastSendTime <= 60 * 1000) {
                fragment.refreshCountdown();
                sendEmptyMessageDelayed(1, 200);
            } else {
                fragment.retry_tv.setEnabled(true);
                fragment.retry_tv.setText("重新发送");
            }

        }
    }

    private void setupViews() {
        Bundle arg = getArguments();
        if (arg != null) {
            oldPhone = arg.getString("old_phone_key");
        }
        bind_phone_num.setText("验证码已发送至 " + TextFormatUtils.maskPhoneNumber(oldPhone));
        // Only completion is acted on: the finished code goes straight to verifyCode.
        code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {

            }

            @Override
            public void onCodeComplete(View view, String content) {
                verifyCode(content);
            }
        });
        // Opening this screen counts as the first send, so resend stays disabled for the first 60
        // s.
        lastSendTime = System.currentTimeMillis();
        retry_tv.setEnabled(false);
        countdownHandler = new CountdownHandler(this);
        countdownHandler.sendEmptyMessage(1);
    }


    private void refreshCountdown() {
        // Remaining ms = 60 000 − elapsed, and integer division floors it to whole seconds; for
        // example, an elapsed time of 12 400 ms leaves 47 600 ms and the label "47s / …". On the
        // loop's last tick the elapsed time can be exactly 60 000, which shows "0s".
        long timDelta = 1000 * 60 - System.currentTimeMillis() + lastSendTime;
        retry_tv.setText((timDelta / 1000) + "s / 重新发送");
    }

    private void resendVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(oldPhone, SendVerifyCodeRequest.CodeType.MODIFY_PHONE)).enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
            @Override
            protected void onFinish() {
                lastSendTime = 0;
                retry_tv.setEnabled(true);
                retry_tv.setText("重新发送");
            }

            @Override
            public void onData(SendVerifyCodeResponse data) {
                ToastUtils.showShort("验证码发送成功，请注意查看短信");
            }
        });
    }

    private void verifyCode(String code) {
        CodeLoginRequest request = new CodeLoginRequest(code, oldPhone, CodeLoginRequest.CodeType.MODIFY_PHONE);
        ApiClient.getApi().checkVerifyCode(request).enqueue(new HttpCallback2<VerifyCodeData>() {
            @Override
            protected void onFinish() {
                ToastUtils.showShort("验证码错误，请重新输入");
            }

            @Override
            public void onData(VerifyCodeData data) {
                FragmentActivity activity = getActivity();
                // Advances only when the host is ChangePhoneActivity; in any other host a
                // successful check is ignored.
                if (activity instanceof ChangePhoneActivity) {
                    ((ChangePhoneActivity) activity).showStep(3);
                }
            }
        });
    }

    /**
     * Factory for this fragment: setupViews reads the old number back from this bundle under the
     * same key.
     */
    public static ChangePhoneStepTwoFragment newInstance(String oldPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("old_phone_key", oldPhone);
        ChangePhoneStepTwoFragment fragment = new ChangePhoneStepTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step_two_inner;
    }

    @Override
    protected void initView() {
        setupViews();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tick loop so the handler no longer writes to retry_tv after the view is torn
        // down.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        code_view.performClick();
    }

    @OnClick({R.id.change_phone_step_two_inner_retry_tv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.change_phone_step_two_inner_retry_tv) {
            resendVerifyCode();
            // lastSendTime is stamped when the request is queued, not when it completes, so the
            // countdown starts at once.
            lastSendTime = System.currentTimeMillis();
            // Clearing pending ticks first keeps one loop running; without it, each tap would add
            // another 200 ms chain.
            countdownHandler.removeMessages(1);
            // countdownHandler is created in setupViews during initView, before any tap can
            // arrive.
            countdownHandler.sendEmptyMessage(1);
        }
    }

}
