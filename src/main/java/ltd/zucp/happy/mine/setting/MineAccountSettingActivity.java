/*
 * Account settings screen showing the bound phone, masked, and the certification state, both read
 * from UserManager. Both labels are filled in initView and filled again after any activity result,
 * so changes made in child screens appear on return. One click handler sends each row to its
 * screen, dialog or action.
 */
package ltd.zucp.happy.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.setting.changepassword.ChangePasswordActivity;
import ltd.zucp.happy.mine.setting.changephone.ChangePhoneDialog;
import ltd.zucp.happy.mine.setting.thirdpartybind.ThirdAccountBindActivity;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.TitleView;

public class MineAccountSettingActivity extends BaseActivity {

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @BindView(R.id.bind_phone_num)
    TextView bind_phone_num;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.user_certification_tv)
    TextView user_certification_tv;
    /**
     * An empty value means no phone is bound. It holds the raw number, not the masked one.
     */
    private String phone = "";

    @Override
    protected void initView() {
        fitsBar(titleView);
        User user = UserManager.getInstance().getUser();
        phone = user.getPhone();
        bind_phone_num.setText(TextUtils.isEmpty(phone) ? "绑定手机" : TextFormatUtils.maskPhoneNumber(phone));
        user_certification_tv.setText(user.isCertification() ? "已认证" : "未认证");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finishing screen is not refreshed.
        if (isFinishing()) {
            return;
        }
        // Runs for every request code, not only the certification request, so any child screen
        // that returns a result triggers a refresh.
        User user = UserManager.getInstance().getUser();
        phone = user.getPhone();
        bind_phone_num.setText(TextUtils.isEmpty(phone) ? "绑定手机" : TextFormatUtils.maskPhoneNumber(phone));
        user_certification_tv.setText(user.isCertification() ? "已认证" : "未认证");
    }

    @OnClick({R.id.third_party_bind, R.id.change_phone, R.id.change_password, R.id.sign_out, R.id.certify_tv, R.id.help_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_tv:
                IntentNavigator.openAccountSecurity(this);
                break;
            case R.id.certify_tv:
                // 999 is the request code passed to the certification screen; onActivityResult
                // does not check it.
                IntentNavigator.openCertificationForResult(this, 999);
                break;
            case R.id.third_party_bind:
                startActivity(new Intent(this, ThirdAccountBindActivity.class));
                break;
            case R.id.change_phone:
                // With no phone bound, AccountGuard.requirePhone is called instead of opening the
                // change dialog.
                if (TextUtils.isEmpty(phone)) {
                    AccountGuard.requirePhone(this);
                } else {
                    // The dialog is built once, with the phone value at the first click, and
                    // reused on later clicks.
                    if (changePhoneDialog == null) {
                        changePhoneDialog = ChangePhoneDialog.newInstance(phone);
                    }
                    changePhoneDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.sign_out:
                // Only calls logout; this screen does not finish itself here.
                UserManager.getInstance().logout();
                break;
        }
    }

    private ChangePhoneDialog changePhoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account_setting;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
