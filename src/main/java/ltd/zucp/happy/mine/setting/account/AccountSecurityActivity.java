/*
 * Shows the account-security screen: a transparent status bar, a title view padded by fitsBar, and
 * a row whose click opens the account-cancellation flow. ButterKnife binds the title and the click
 * handler in onCreate, after the base class has run. The click wiring lives in
 * AccountSecurityActivity_ViewBinding, which is why onViewClicked names no view id here.
 */
package ltd.zucp.happy.mine.setting.account;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.TitleView;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.titleAcc)
    TitleView titleAcc;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        fitsBar(titleAcc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onViewClicked() {
        IntentNavigator.openCancelAccount(this);
    }
}
