/*
 * Runs the last password-recovery step: the phone and verified code arrive as fragment arguments,
 * both new-password fields must pass isPasswordValid and match, and then a find-password request
 * is sent and the host activity finished on success. If either argument is missing, initView shows
 * a toast and asks a ForgetPasswordActivity host to go back to the phone step. One lazily built
 * TipsDialog is shown while the request runs.
 */
package ltd.zucp.happy.mvp.login;

import android.app.Activity;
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
import ltd.zucp.happy.data.request.FindPasswordRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class ResetPasswordFragment extends BaseFragment {


    @BindView(R.id.new_password_first)
    EditText new_password_first;
    @BindView(R.id.new_password_again)
    EditText new_password_again;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    /**
     * Both filled from the arguments in initView and sent unchanged with the new password.
     */
    private String verifyCode;
    private String phoneNum;

    private TipsDialog loadingDialog;

    /**
     * These keys must match the ones read in initView.
     */
    public static ResetPasswordFragment newInstance(String phone, String verifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phone);
        bundle.putString("verifyCode", verifyCode);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    private void bindPasswordWatchers() {
        new_password_first.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordValid = isPasswordValid(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPasswordValid = isPasswordValid(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean passwordValid;
    private boolean confirmPasswordValid;

    /**
     * Accepts any non-empty string of at least six characters: five characters give false, six
     * give true, and null or empty fail through TextUtils.isEmpty.
     */
    private boolean isPasswordValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.length() >= 6) {
            return true;
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void initView() {
        // The two keys read here must match the ones newInstance writes.
        if (getArguments() != null) {
            verifyCode = getArguments().getString("verifyCode");
            phoneNum = getArguments().getString("phoneNum");
        }
        // If data is missing, the watchers below are still bound; a host that is not a
        // ForgetPasswordActivity only sees the toast.
        if (TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("错误信息");
            FragmentActivity activity = getActivity();
            if (activity instanceof ForgetPasswordActivity) {
                ((ForgetPasswordActivity) activity).showForgetPasswordFragment();
            }
        }
        bindPasswordWatchers();
    }


    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                String pwd = new_password_first.getText().toString();
                // Validity is recomputed from the field text at click time.
                boolean valid = isPasswordValid(pwd);
                if (!valid) {
                    ToastUtils.showShort("密码需设置为8位字符以上");
                    return;
                }
                String password2 = new_password_again.getText().toString();
                // Exact string comparison with the first field, so spaces and case count.
                if (TextUtils.isEmpty(pwd) || !pwd.equals(password2)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                //执行找回密码操作 然后退出页面
                if(loadingDialog==null){
                    TipsDialog dialog = new TipsDialog();
                    dialog.setIconState(1);
                    dialog.setMessage("验证中");
                    loadingDialog = dialog;
                }
                loadingDialog.showDialog(getChildFragmentManager());
                FindPasswordRequest request = new FindPasswordRequest(phoneNum, verifyCode, pwd);
                ApiClient.getApi().findPassword(request).enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        // Dismissed in both callbacks so it closes whichever one runs.
                        if(loadingDialog!=null){
                            loadingDialog.dismissNow();
                        }

                    }

                    @Override
                    public void onData(Empty empty) {
                        if(loadingDialog!=null){
                            loadingDialog.dismissNow();
                        }
                        Activity activity = getActivity();
                        if(activity!=null){
                            // Finishing the host ends the whole recovery flow after a successful
                            // reset.
                            activity.finish();
                        }
                    }
                });
                break;
        }
    }


}
