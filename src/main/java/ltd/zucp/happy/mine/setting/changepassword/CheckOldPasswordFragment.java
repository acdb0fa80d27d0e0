/*
 * Step 1 of the flow: checks the current password with the server before a new one may be set. The
 * next-step button is enabled only once the input reaches six characters. A tap shows a loading
 * dialog and sends a VerifyPassword request through UserManager. On success the typed password is
 * handed to ChangePasswordActivity and step 2 is shown. On failure the dialog is only dismissed.
 * Two eye icons switch the field between masked and plain text.
 */
package ltd.zucp.happy.mine.setting.changepassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.request.ChangePasswordRequest;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;

public class CheckOldPasswordFragment extends BaseFragment {

    @BindView(R.id.old_password_et)
    EditText old_password_et;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.iv_close_password_hide_old)
    ImageView passwordHideOld;
    @BindView(R.id.iv_close_password_show_old)
    ImageView passwordShowOld;


    /**
     * Created on the first tap and reused for later attempts; both request callbacks dismiss it.
     */
    private TipsDialog loadingDialog;//验证旧密码提示弹窗


    @OnClick({R.id.btn_next_step, R.id.iv_close_password_hide_old, R.id.iv_close_password_show_old})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                if (loadingDialog == null) {
                    loadingDialog = new TipsDialog();
                    loadingDialog.setIconState(1);
                    loadingDialog.setMessage("\u9a8c\u8bc1\u4e2d");
                }
                // Shown before the request is sent, so it is up for the whole wait until onSuccess
                // or onFailure closes it.
                loadingDialog.showDialog(getChildFragmentManager());
                verifyOldPassword(old_password_et.getText().toString());
                break;
            // Tapping the "hide" icon reveals the text: it swaps to the "show" icon and switches
            // the field to a visible-password input type.
            case R.id.iv_close_password_hide_old:
                passwordHideOld.setVisibility(View.GONE);
                passwordShowOld.setVisibility(View.VISIBLE);
                old_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Puts the caret back at the end of the text after the input type changes.
                old_password_et.setSelection(old_password_et.getText().toString().length());
                old_password_et.setTextAppearance(getContext(), R.style.TextNormal);
                break;
            // The reverse toggle: restores the masked input type and the "hide" icon.
            case R.id.iv_close_password_show_old:
                passwordHideOld.setVisibility(View.VISIBLE);
                passwordShowOld.setVisibility(View.GONE);
                old_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                old_password_et.setSelection(old_password_et.getText().toString().length());
                old_password_et.setTextAppearance(getContext(), R.style.TextNormal);
                break;
        }
    }

    /**
     * 监听输入，内容不少于6位按钮才可点
     */
    private void setupPasswordWatcher() {
        old_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the button only at six or more characters. For example, "abc12" (5)
                // leaves it disabled and "abc123" (6) enables it.
                btn_next_step.setEnabled(!TextUtils.isEmpty(editable.toString())
                        && editable.toString().length() >= 6);
            }
        });
    }

    public static CheckOldPasswordFragment newInstance() {
        // The arguments bundle is empty; this step needs no input from the activity.
        Bundle args = new Bundle();
        CheckOldPasswordFragment fragment = new CheckOldPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_old_password;
    }


    /**
     * 调用服务器接口验证旧密码
     * @param password 验证密码
     */
    private void verifyOldPassword(final String password) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setPassword(password);
        // Sends only the typed password with the VerifyPassword type; no new password is set at
        // this step.
        request.setPasswordType(ChangePasswordRequest.PasswordType.VerifyPassword);
        UserManager.getInstance().changePassword(request, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (loadingDialog != null) {
                    loadingDialog.dismissNow();
                }
                // getActivity() is null once the fragment is detached, and instanceof is false for
                // null, so a late callback does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof ChangePasswordActivity) {
                    ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) activity;
                    // The password is stored before showStep(2) because the activity passes it
                    // into SetNewPasswordFragment.newInstance when building step 2.
                    changePasswordActivity.setOldPassword(password);
                    changePasswordActivity.showStep(2);
                }
            }

            @Override
            public void onFailure() {
                // On failure the user stays on step 1 with the typed text intact, and no message
                // is shown here.
                if (loadingDialog != null) {
                    loadingDialog.dismissNow();
                }
            }
        });

    }

    @Override
    protected void initView() {
        setupPasswordWatcher();

    }
}
