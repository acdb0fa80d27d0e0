/*
 * Hosts the password-recovery flow in a single content container. It starts with
 * ForgetPasswordFragment and swaps in ResetPasswordFragment when the reset step is shown. Each
 * step replaces the current fragment without adding a back-stack entry.
 */
package ltd.zucp.happy.mvp.login;

import androidx.fragment.app.FragmentTransaction;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;

public class ForgetPasswordActivity extends BaseActivity {
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    public void showForgetPasswordFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, ForgetPasswordFragment.newInstance());
        // commitAllowingStateLoss lets the swap happen even after the activity's state has been
        // saved, though the change may then be lost if the activity is later restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * phone and verifyCode are passed unchanged to ResetPasswordFragment.newInstance.
     */
    public void showResetPasswordFragment(String phone, String verifyCode) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, ResetPasswordFragment.newInstance(phone, verifyCode));
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initView() {
        // The first step is shown on every initView, which replaces whatever fragment the
        // container currently holds.
        showForgetPasswordFragment();
    }
}
