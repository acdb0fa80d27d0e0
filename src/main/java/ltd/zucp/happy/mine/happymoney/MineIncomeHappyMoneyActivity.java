/*
 * Shows the user's Hi-money balance and gates the exchange and recharge actions. On each onResume
 * and after each successful exchange, the balance is first filled from UserManager's cached money
 * info with the exchange button disabled. It is then reloaded, and the button is re-enabled only
 * when the reload succeeds. Clicks on both buttons go to onViewClick, which requires a phone
 * through AccountGuard, and then a bound phone for exchange or certification for recharge, before
 * opening the matching dialog.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.recharge.CertificationDialog;
import ltd.zucp.happy.mine.recharge.HappyMoneyRechargeDialog;
import ltd.zucp.happy.mine.recharge.RechargeMoneyDialog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.TitleView;

public class MineIncomeHappyMoneyActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.exchange_btn)
    Button exchange_btn;
    @BindView(R.id.happy_money_num_tv)
    TextView happy_money_num_tv;

    private void setupTitle() {
        // The title's right-side text opens the bill list screen.
        title_view.setRightTextOnClickListener(view -> {
            IntentNavigator.openHappyMoneyBill(MineIncomeHappyMoneyActivity.this);
        });
    }

    @OnClick({R.id.tv_recharge, R.id.exchange_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.exchange_btn) {
            // Both branches stop here when requirePhone returns false; exchange then also checks
            // the cached user's phone flag and returns quietly if it is not set.
            if(!AccountGuard.requirePhone(this)){
                return;
            }
            if(!hasBoundPhone()){
                return;
            }
            RechargeMoneyDialog rechargeMoneyDialog = new RechargeMoneyDialog();
            rechargeMoneyDialog.setOnSuccessCallback(() -> {
                refreshHappyMoney();
            });
            rechargeMoneyDialog.showDialog(getSupportFragmentManager());
        } else if (id == R.id.tv_recharge) {
            if(!AccountGuard.requirePhone(this)){
                return;
            }
            if(checkCertification()) {
                HappyMoneyRechargeDialog dialog = new HappyMoneyRechargeDialog();
                dialog.showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * A missing cached user counts as having no bound phone.
     */
    private boolean hasBoundPhone() {
        if (UserManager.getInstance().getUser() != null) {
            return UserManager.getInstance().getUser().isHasPhone();
        } else {
            return false;
        }
    }

    private boolean checkCertification() {
        if (UserManager.getInstance().getUser().isCertification()) {
            return true;
        } else {
            // Without certification, a dialog asks for real-name verification and the recharge
            // dialog is not opened.
            CertificationDialog certificationDialog = new CertificationDialog();
            certificationDialog.setTipsText("请先完成个人实名认证");
            certificationDialog.showDialog(getSupportFragmentManager());
            return false;
        }
    }

    @Override
    protected void initView() {
        setupTitle();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_income_hi;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHappyMoney();
    }

    private void refreshHappyMoney() {
        // The button stays disabled until the reload below succeeds; after a failure it remains
        // disabled.
        exchange_btn.setEnabled(false);
        UserMoneyInfo moneyInfo = UserManager.getInstance().getMoneyInfo();
        // The amount is divided by 100.0 and shown with two decimals, so 12345 becomes 123.45; the
        // default locale decides the decimal separator.
        happy_money_num_tv.setText(String.format(Locale.getDefault(), "%.2f", moneyInfo.getHi() / 100.0));
        UserManager.getInstance().loadMoneyInfo(new ActionCallback() {
            @Override
            public void onSuccess() {
                // The reload can finish after the screen starts closing or after unbind has set
                // the view fields to null, so both are checked before any view is touched.
                if (!isFinishing() && happy_money_num_tv != null) {
                    UserMoneyInfo moneyInfo = UserManager.getInstance().getMoneyInfo();
                    happy_money_num_tv.setText(String.format(Locale.getDefault(), "%.2f", moneyInfo.getHi() / 100.0));
                    exchange_btn.setEnabled(true);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
