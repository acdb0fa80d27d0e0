/*
 * Runs a two-step password flow inside the R.id.content container. Step 1
 * (CheckOldPasswordFragment) verifies the current password, and step 2 (SetNewPasswordFragment)
 * sets the new one. The step the user starts on depends on whether the user already has a
 * password. Fragments drive the flow by calling setOldPassword, showStep(2) and closeActivity.
 * setOldPassword must come before showStep(2), because the step-2 fragment takes the old password
 * when it is created.
 */
package ltd.zucp.happy.mine.setting.changepassword;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.helper.UserManager;

public class ChangePasswordActivity extends BaseActivity {


    /**
     * The fragment most recently put into the content container; each showStep overwrites it.
     */
    private Fragment currentFragment;
    /**
     * Starts empty, so a user sent straight to step 2 passes "" on, and SetNewPasswordFragment
     * treats that as setting a first password.
     */
    private String oldPassword = "";

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        showInitialStep();
    }

    private void showInitialStep() {
        if (UserManager.getInstance().getUser().isHasPassword()) {
            //有密码首先验证之前的密码
            showStep(1);
        } else {
            //没密码直接跳过第一步
            showStep(2);
        }
    }

    /**
     * 创建下一个事务的Fragment
     *
     * @param step 下一步的编号
     */
    private void createStepFragment(int step) {
        // Only steps 1 and 2 are handled; any other value leaves currentFragment as it was.
        switch (step) {
            case 1:
                //验证之前的密码
                currentFragment = CheckOldPasswordFragment.newInstance();
                break;
            case 2:
                //设置新的密码
                currentFragment = SetNewPasswordFragment.newInstance(oldPassword);
                break;
        }
    }

    /**
     * 更新UI的步骤
     *
     * @param step 要显示的步骤，1：验证旧密码 2：设置新密码
     */
    public void showStep(int step) {
        // Server callbacks can arrive after the activity has started finishing; no transaction is
        // built then.
        if (isFinishing()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.remove(currentFragment);
        }

        // Runs after the old fragment's removal is queued, because it overwrites currentFragment
        // with the new instance.
        createStepFragment(step);
        transaction.replace(R.id.content, currentFragment);
        // Lets the commit go through after state has been saved, for example when a callback lands
        // while the activity is in the background, instead of throwing. In that case the change
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Read only when showStep(2) creates the step-2 fragment, so later calls don't affect a
     * fragment already shown.
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
