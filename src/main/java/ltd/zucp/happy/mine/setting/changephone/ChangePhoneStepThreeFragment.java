/*
 * Third step: the user enters the new number, and Next is enabled only while it passes the phone
 * format check. A click rejects a number equal to the old one and otherwise sends a code to the
 * typed number. On success the number is handed to the host through setNewPhone, and then step 4
 * is shown.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

public class ChangePhoneStepThreeFragment extends BaseFragment {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.phone_view)
    EditText mPhoneView;

    /**
     * oldPhone comes from the arguments. newPhone is captured from the input on each click and
     * read again when the send callback runs.
     */
    private String oldPhone, newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step_three;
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
        // Same format gate as step one: the button is enabled only while the input looks like a
        // phone number.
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

    private void sendVerifyCode() {
        ApiClient.getApi().sendVerifyCodeToPhone(new SendVerifyCodeRequest(newPhone, SendVerifyCodeRequest.CodeType.MODIFY_PHONE))
                .enqueue(new HttpCallback2<SendVerifyCodeResponse>() {
                    @Override
                    public void onData(SendVerifyCodeResponse response) {
                        ToastUtils.showShort("验证码发送成功，请注意查看短信");
                        FragmentActivity activity = getActivity();
                        if (activity instanceof ChangePhoneActivity) {
                            ChangePhoneActivity changeActivity = (ChangePhoneActivity) activity;
                            // setNewPhone must come before showStep(4), because createStepFragment
                            // builds step four from the activity's newPhone field. Swapping the
                            // two calls would give step four a null or stale number.
                            changeActivity.setNewPhone(newPhone);
                            changeActivity.showStep(4);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    public static ChangePhoneStepThreeFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("old_phone_key", param);
        ChangePhoneStepThreeFragment fragment = new ChangePhoneStepThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                newPhone = mPhoneView.getText().toString();
                // When oldPhone is empty the equality check is skipped, so any typed number goes
                // on to sendVerifyCode.
                if (!TextUtils.isEmpty(oldPhone) && oldPhone.equals(newPhone)) {
                    ToastUtils.showShort("该手机号已绑定");
                } else {
                    sendVerifyCode();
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
