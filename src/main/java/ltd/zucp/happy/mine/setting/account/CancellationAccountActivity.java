/*
 * Hosts the account-cancellation flow in a single content container. An int type chooses between
 * the risk-notice fragment and the cancellation fragment. Fragments change the type with
 * setCancellationType and then call showFragment again. The type survives recreation through the
 * saved-instance bundle under the key isCancellation, and fragments call updateTitle to switch the
 * title text.
 */
package ltd.zucp.happy.mine.setting.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.view.TitleView;

public class CancellationAccountActivity extends BaseActivity {

    @BindView(R.id.titleFengxian)
    TitleView titleFengxian;

    /**
     * A fresh instance with no saved state starts at 0, the risk-notice case.
     */
    private int cancellationType;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    public void setCancellationType(int type) {
        this.cancellationType = type;
    }

    // Type 0 shows the risk notice; any other type shows the cancellation form,
    // opened in the pending state when the type is 2.
    protected void showFragment() {
        if (this.cancellationType != 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, CancellationAccountFragment.newInstance(cancellationType == 2));
            // commitAllowingStateLoss lets the swap run even after the state was saved, at the
            // cost that the change can be lost if the activity is then recreated.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, CancellationRiskFragment.newInstance());
            transaction.commitAllowingStateLoss();
        }
    }

    public void updateTitle(boolean riskNotice) {
        if (riskNotice) {
            this.titleFengxian.setTitle("风险提示");
        } else {
            this.titleFengxian.setTitle("申请注销");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initView() {
        fitsBar(titleFengxian);
        showFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the saved type is already in place for whatever setup runs
        // inside that call.
        if (savedInstanceState != null) {
            cancellationType = savedInstanceState.getInt("isCancellation");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("isCancellation", this.cancellationType);
        super.onSaveInstanceState(outState);
    }
}
