/*
 * Runs a four-step phone number change inside one screen, swapping a single fragment in the
 * content container as each step completes. The old number comes from the launching intent and is
 * checked before any step is shown. A later step pushes the new number in through setNewPhone, and
 * the saved state bundle keeps it across recreation. Steps call showStep to advance, and the last
 * step calls finishWithNewPhone to return the new number to the caller.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.BindPhoneStepView;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.step_view)
    BindPhoneStepView step_view;

    /**
     * Holds the fragment most recently built by createStepFragment; each showStep call replaces
     * it.
     */
    BaseFragment currentFragment;
    private String oldPhone, newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        loadOldPhone();
    }


    /**
     * Finishes at once when the "old_phone_key" extra is missing, empty or fails the phone format
     * check, so no step ever runs without a usable old number.
     */
    private void loadOldPhone() {
        Intent intent = getIntent();
        oldPhone = intent.getStringExtra("old_phone_key");
        if (TextUtils.isEmpty(oldPhone) || !TextFormatUtils.isPhoneNumber(oldPhone)) {
            finish();
            return;
        }
        // Step 1 is shown only when the inherited restoring flag is false.
        if (!restoring) showStep(1);
    }

    /**
     * Steps 1 to 3 receive the old number and step 4 receives newPhone, so setNewPhone must run
     * before showStep(4). For a step outside 1 to 4 no case matches, and currentFragment keeps its
     * previous value.
     */
    private void createStepFragment(int step) {
        switch (step) {
            case 1:
                currentFragment = ChangePhoneStepOneFragment.newInstance(oldPhone);
                break;
            case 2:
                currentFragment = ChangePhoneStepTwoFragment.newInstance(oldPhone);
                break;
            case 3:
                currentFragment = ChangePhoneStepThreeFragment.newInstance(oldPhone);
                break;
            case 4:
                currentFragment = ChangePhoneStepFourFragment.newInstance(newPhone);
                break;
        }
    }

    public void showStep(int step) {
        // Steps call this from network callbacks that can arrive after the activity has started
        // finishing, so it returns without touching any views.
        if (isFinishing()) {
            return;
        }
        // Marks the given step number as complete on the indicator; invalidate forces it to
        // redraw.
        step_view.setCompleteStepNum(step);
        step_view.invalidate();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.remove(currentFragment);
        }
        createStepFragment(step);
        transaction.replace(R.id.content, currentFragment);
        // Commits even after state has been saved, so a step change that arrives late still goes
        // through; the cost is that the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the new number so that step 4 and finishWithNewPhone still have it after
            // recreation.
            newPhone = savedInstanceState.getString("newPhoneNum");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("newPhoneNum", newPhone);
    }

    public void setNewPhone(String phone) {
        newPhone = phone;
    }

    /**
     * Without a valid newPhone, the screen closes with no result set. Otherwise the caller gets
     * result code 1001 with the number under "new_phone_key".
     */
    public void finishWithNewPhone() {
        if (TextUtils.isEmpty(newPhone) || !TextFormatUtils.isPhoneNumber(newPhone)) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("new_phone_key", newPhone);
        setResult(1001, intent);
        finish();
    }
}
