/*
 * Step 2 of the flow: collects a new password twice and submits it. On the complete button it
 * checks the first entry in order: at least eight characters, then a letter-digit mix per
 * TextFormatUtils, then equality with the second entry. Each failed check shows a toast and stops.
 * A request is then sent through UserManager. With no old password it is a setPassword request;
 * otherwise a ChangePassword request carrying the old and new passwords. Success closes
 * ChangePasswordActivity, and failure only dismisses the loading dialog. Four eye icons toggle
 * masking on the two fields separately.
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

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.request.ChangePasswordRequest;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.TextFormatUtils;

public class SetNewPasswordFragment extends BaseFragment {

    @BindView(R.id.et_change_password_first)
    EditText new_password_first;
    @BindView(R.id.et_change_password_again)
    EditText new_password_again;
    @BindView(R.id.rtv_change_password_complete)
    Button btn_complete;
    @BindView(R.id.iv_change_password_hide_first)
    ImageView passwordHideFirst;
    @BindView(R.id.iv_change_password_hide_again)
    ImageView passwordHideAgain;
    @BindView(R.id.iv_change_password_show_first)
    ImageView passwordShowFirst;
    @BindView(R.id.iv_change_password_show_again)
    ImageView passwordShowAgain;
    @BindView(R.id.line2_view)
    View line2View;
    /**
     * Read from the arguments in initView. Null or empty means the account has no password yet.
     */
    private String oldPassword;
    /**
     * Recomputed on every edit of the matching field by the watchers set up in initView.
     */
    private boolean newPasswordFirstValid, newPasswordAgainValid;//新密码的有效性 长度不少于8

    /**
     * Created lazily on the first valid submit and reused afterwards.
     */
    private TipsDialog loadingDialog;


    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_change_password_complete://完成
                // Only the first entry gets the length and character checks. For example,
                // "abc1234" (7 chars) stops here with the length toast.
                String passwordFirst = new_password_first.getText().toString();
                if (!isPasswordLengthValid(passwordFirst)) {
                    ToastUtils.showShort("\u5bc6\u7801\u9700\u8bbe\u7f6e\u4e3a8\u4f4d\u5b57\u7b26\u4ee5\u4e0a");
                    return;
                }
                if (!TextFormatUtils.isLetterDigitMix(passwordFirst)) {
                    ToastUtils.showShort("\u5bc6\u7801\u53ea\u80fd\u662f\u5b57\u6bcd\u6570\u5b57\u7ec4\u5408");
                    return;
                }
                // The second entry is only compared for equality. For example, "abc12345" against
                // "abc12346" shows the mismatch toast.
                String passwordAgain = new_password_again.getText().toString();
                // Once the length check has passed, passwordFirst has at least eight characters,
                // so the emptiness test always holds here.
                if (!TextUtils.isEmpty(passwordFirst) && passwordFirst.equals(passwordAgain)) {
                    if (loadingDialog == null) {
                        loadingDialog = new TipsDialog();
                        loadingDialog.setIconState(1);
                        loadingDialog.setMessage("\u9a8c\u8bc1\u4e2d");
                    }
                    loadingDialog.showDialog(getChildFragmentManager());

                    ChangePasswordRequest request = new ChangePasswordRequest();
                    // Null and "" both count as no old password. The request then carries the new
                    // password in both the password and newPassword fields.
                    if (TextUtils.isEmpty(oldPassword)) {
                        request.setPassword(passwordFirst);
                        request.setNewPassword(passwordFirst);
                        request.setPasswordType(ChangePasswordRequest.PasswordType.setPassword);
                    } else {
                        // With an old password from step 1, the request carries the old one as
                        // password and the new one as newPassword.
                        request.setPassword(oldPassword);
                        request.setNewPassword(passwordFirst);
                        request.setPasswordType(ChangePasswordRequest.PasswordType.ChangePassword);
                    }
                    UserManager.getInstance().changePassword(request, new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            if (loadingDialog != null) {
                                loadingDialog.dismissNow();
                            }
                            // A null activity after detachment fails the instanceof test, so a
                            // late success doesn't touch anything.
                            FragmentActivity activity = getActivity();
                            if (activity instanceof ChangePasswordActivity) {
                                ChangePasswordActivity passwordActivity
                                        = (ChangePasswordActivity) activity;
                                // A successful set or change ends the whole flow.
                                passwordActivity.closeActivity();
                            }
                        }

                        @Override
                        public void onFailure() {
                            // On failure both fields keep their text, so the user can resubmit
                            // directly.
                            if (loadingDialog != null) {
                                loadingDialog.dismissNow();
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
                }
                break;
            // Unmasks the first field and swaps its icon; the caret is moved to the end after the
            // input type change.
            case R.id.iv_change_password_hide_first:
                passwordHideFirst.setVisibility(View.GONE);
                passwordShowFirst.setVisibility(View.VISIBLE);
                new_password_first.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                new_password_first.setSelection(new_password_first.getText().toString().length());
                new_password_first.setTextAppearance(getContext(), R.style.TextNormal);
                break;
            // Masks the first field again.
            case R.id.iv_change_password_show_first:
                passwordHideFirst.setVisibility(View.VISIBLE);
                passwordShowFirst.setVisibility(View.GONE);
                new_password_first.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new_password_first.setSelection(new_password_first.getText().toString().length());
                new_password_first.setTextAppearance(getContext(), R.style.TextNormal);
                break;
            // Same toggle for the confirmation field, independent of the first field.
            case R.id.iv_change_password_hide_again:
                passwordHideAgain.setVisibility(View.GONE);
                passwordShowAgain.setVisibility(View.VISIBLE);
                new_password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                new_password_again.setSelection(new_password_again.getText().toString().length());
                new_password_again.setTextAppearance(getContext(), R.style.TextNormal);
                break;
            // Masks the confirmation field again.
            case R.id.iv_change_password_show_again:
                passwordHideAgain.setVisibility(View.VISIBLE);
                passwordShowAgain.setVisibility(View.GONE);
                new_password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new_password_again.setSelection(new_password_again.getText().toString().length());
                new_password_again.setTextAppearance(getContext(), R.style.TextNormal);
                break;
        }
    }

    /**
     * 监听是否输入正确
     */
    private void setupPasswordWatchers() {
        new_password_first.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the full current text, so the flag reflects the whole field after each
                // change, not just the edited part.
                newPasswordFirstValid = isPasswordLengthValid(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        new_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same length rule applied to the confirmation field.
                newPasswordAgainValid = isPasswordLengthValid(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 判断密码是否长度合法
     *
     * @param password 密码
     * @return 长度大于等于8 true 反之false
     */
    private boolean isPasswordLengthValid(String password) {
        // Null or empty input gives false. For example, "1234567" (7) gives false and "12345678"
        // (8) gives true.
        return !TextUtils.isEmpty(password) && password.length() >= 8;
    }

    public static SetNewPasswordFragment newInstance(String oldPassword) {
        Bundle args = new Bundle();
        // Stored under "oldPassword", the key initView reads back. A null value is allowed and
        // means setting a first password.
        args.putString("oldPassword", oldPassword);
        SetNewPasswordFragment fragment = new SetNewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_new_password;
    }

    @Override
    protected void initView() {
        // Without arguments oldPassword stays null, which the submit path treats the same as
        // empty.
        if (getArguments() != null) {
            oldPassword = getArguments().getString("oldPassword");
        }
        // Registered after oldPassword is read, once the bound views exist.
        setupPasswordWatchers();
    }


}
