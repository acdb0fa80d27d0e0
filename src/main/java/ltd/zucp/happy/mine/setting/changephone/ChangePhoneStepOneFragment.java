/*
 * First step: the user retypes the current number. Next is enabled only while the text passes the
 * phone format check. A click compares the typed text with the old number from the arguments. On a
 * match a code is sent to the old number, and success tells the host to show step 2; a mismatch
 * only shows a toast.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.TextFormatUtils;

public class ChangePhoneStepOneFragment extends BaseFragment {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.phone_view)
    EditText mPhoneView;

    /**
     * Comes from the "old_phone_key" argument set by newInstance.
     */
    private String oldPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step_one;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            oldPhone = bundle.getString("old_phone_key");
        }
        // The button follows every text change. No initial setEnabled call happens here, so its
        // state before the first edit comes from the layout.
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                boolean isMobile = TextFormatUtils.isPhoneNumber(value);
                btn_next_step.setEnabled(isMobile);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The code goes to the old number, not to the typed text, although the two are equal by the
     * time this runs.
     */
    private void sendVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(oldPhone, SendVerifyCodeRequest.CodeType.MODIFY_PHONE))
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                        // Only onData moves the flow forward, and only when the host is a
                        // ChangePhoneActivity; onFinish does nothing here.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof ChangePhoneActivity) {
                            ((ChangePhoneActivity) activity).showStep(2);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    public static ChangePhoneStepOneFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("old_phone_key", param);
        ChangePhoneStepOneFragment fragment = new ChangePhoneStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // The comparison uses equals on the raw text, so any extra space or character
                // counts as a mismatch even when the digits agree.
                if (oldPhone != null && oldPhone.equals(mPhoneView.getText().toString())) {
                    sendVerifyCode();
                } else {
                    ToastUtils.showShort("输入的原手机号不符");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the input on every resume.
        mPhoneView.requestFocus();
    }
}
