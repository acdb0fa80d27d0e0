/*
 * Recharge screen that shows the user's current getDi() balance from UserManager, loads a price
 * list through RechargePresenter into a two-column grid, and lets the user pick WeChat Pay or
 * Alipay before placing an order. The presenter answers through the RechargeView callbacks. Order
 * creation, payment results, verification and errors all reuse one lazily built TipsDialog for
 * progress or outcome messages. After a returned payment the screen waits 1.5 seconds, asks the
 * presenter to verify, and refreshes the balance text when verification arrives. Closing the
 * screen hands the latest balance back to the caller as the activity result.
 */
package ltd.zucp.happy.mine.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.data.response.PayTypeResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.helper.ThirdPartyLoginHelper;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;
import ltd.zucp.happy.view.TitleView;

public class MineRechargeActivity extends BaseActivity implements RechargeView {

    /**
     * These codes are sent as the pay type in presenter.createOrder, and updatePaySelection uses
     * them to choose which icon is shown as picked.
     */
    private static final int PAY_TYPE_WECHAT_PAY = 1;
    private static final int PAY_TYPE_ALIPAY = 2;

    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.tips_num_1_tv)
    TextView tips_num_1_tv;
    @BindView(R.id.zuanshi_num_tv)
    TextView zuanshi_num_tv;
    @BindView(R.id.recharge_num_rc)
    RecyclerView recharge_num_rc;
    @BindView(R.id.zfb_pay_select_im)
    ImageView zfb_pay_select_im;
    @BindView(R.id.we_chat_pay_select_im)
    ImageView we_chat_pay_select_im;
    @BindView(R.id.pay_btn)
    TextView pay_btn;

    /**
     * Created in setupRechargeList, so it is null until initView has run setupViews;
     * refreshPayButton checks for that.
     */
    RechargeListAdapter adapter;

    private RechargePresenter presenter;
    private int payType = PAY_TYPE_WECHAT_PAY;

    /**
     * One TipsDialog shared by every progress and result message. Each caller sets the icon state
     * and message before showing it, so the most recent caller's text is what appears.
     */
    private TipsDialog tipsDialog6;

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onBillLoadFailed(int page) {

    }

    @Override
    public void showBillList(List<BillInfoModel> data, int page) {

    }

    @Override
    public void showPayTypes(PayTypeResponse response) {
        // A missing or empty price list counts as failure: a toast is shown and the screen closes
        // through the overridden finish, which still returns the balance.
        if (response != null && response.getPriceList() != null && response.getPriceList().size() != 0) {
            response.getCurrentType();
            List<RechargeSaleModel> list = new ArrayList<>();
            for (Integer price : response.getPriceList()) {
                // Each price becomes one model built from the price and price / 100 with integer
                // division, e.g. 600 gives 6 and 650 also gives 6.
                list.add(new RechargeSaleModel(0, price.intValue(), price.intValue() / 100));
            }
            adapter.setItems(list);
            // The starting selection comes from the "position" extra and defaults to the first
            // item. An out-of-range value makes getSelectedItem return null, and then the pay
            // button does nothing.
            adapter.setSelectedPosition(getIntent().getIntExtra("position", 0));
            return;
        }
        ToastUtils.showShort("无法获取充值信息!");
        finish();
    }

    @Override
    public void onPaymentFailed() {
        // Shows the failure message on the shared dialog with showDelayed, like the other
        // presenter callbacks; createOrder shows its own message with showDialog.
        TipsDialog tipsDialog = getTipsDialog6();
        tipsDialog.setIconState(3);
        tipsDialog.setMessage("支付失败");
        tipsDialog.showDelayed(getSupportFragmentManager());
    }

    public TipsDialog getTipsDialog6() {
        if (tipsDialog6 == null) {
            tipsDialog6 = new TipsDialog();
        }
        return tipsDialog6;
    }

    @Override
    public void onRechargeVerified() {
        // Closes whatever the shared dialog is showing, then re-reads the balance from UserManager
        // rather than from the presenter.
        getTipsDialog6().dismissNow();
        UserMoneyInfo userMoneyInfo = UserManager.getInstance().getMoneyInfo();
        zuanshi_num_tv.setText(String.valueOf(userMoneyInfo.getDi()));
    }

    @Override
    public void onPaymentReturned() {
        TipsDialog tipsDialog = getTipsDialog6();
        tipsDialog.setIconState(0);
        tipsDialog.setMessage("支付成功");
        tipsDialog.showDelayed(getSupportFragmentManager());

        // Verification is posted 1500 ms after the success message is shown, using the Handler
        // from BaseActivity.
        getHandler().postDelayed(() -> {
            presenter.verifyRecharge();
        }, 1500L);
    }

    @Override
    public void showError(int error, String message) {
        // Only this one code gets special handling: CertificationDialog with the server's message.
        // Every other code falls through to a generic PromptDialog. Both branches first close the
        // shared progress dialog.
        if (error == 16205) {
            //需要实名
            getTipsDialog6().dismissNow();
            CertificationDialog certificationDialog = new CertificationDialog();
            certificationDialog.setTipsText(message);
            certificationDialog.showDialog(getSupportFragmentManager());
        } else {
            //其他异常
            getTipsDialog6().dismissNow();
            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setTitleText("提示");
            promptDialog.setMessageText(message);
            promptDialog.setConfirmText("我知道了");
            promptDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onOrderCreated() {
        TipsDialog tipsDialog = getTipsDialog6();
        tipsDialog.setIconState(1);
        tipsDialog.setMessage("正在支付中");
        tipsDialog.showDelayed(getSupportFragmentManager());
    }

    /**
     * The clicked view's id picks the branch. Tapping an icon changes payType and the icon images
     * but places no order; only pay_btn calls createOrder.
     */
    @OnClick({R.id.zfb_pay_select_im, R.id.we_chat_pay_select_im, R.id.pay_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.zfb_pay_select_im:
                //支付宝
                payType = PAY_TYPE_ALIPAY;
                updatePaySelection(PAY_TYPE_ALIPAY);
                break;
            case R.id.we_chat_pay_select_im:
                //微信
                payType = PAY_TYPE_WECHAT_PAY;
                updatePaySelection(PAY_TYPE_WECHAT_PAY);
                break;
            case R.id.pay_btn:
                //支付
                createOrder();
                break;
        }
    }

    @Override
    public void finish() {
        // Each call puts the current balance under "data" with result code 1001, including the
        // close from a failed price-list load in showPayTypes.
        Intent intent = new Intent();
        intent.putExtra("data", UserManager.getInstance().getMoneyInfo().getDi());
        setResult(1001, intent);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_recharge;
    }

    @Override
    protected void initView() {
        UserMoneyInfo userMoneyInfo = UserManager.getInstance().getMoneyInfo();
        zuanshi_num_tv.setText(String.valueOf(userMoneyInfo.getDi()));
        // The presenter has to exist before setupViews runs, because setupViews ends with
        // presenter.loadPayTypes. verifyRecharge also runs once when the screen opens.
        presenter = new RechargePresenter(MineRechargeActivity.this);
        presenter.verifyRecharge();
        setupViews();
    }

    /**
     * The chosen method's icon gets chongzhizhifu and the other gets cuowu3. A value that is
     * neither code changes nothing.
     */
    private void updatePaySelection(int payType) {
        if (payType == PAY_TYPE_ALIPAY) {
            zfb_pay_select_im.setImageResource(R.drawable.chongzhizhifu);
            we_chat_pay_select_im.setImageResource(R.drawable.cuowu3);
        } else if (payType == PAY_TYPE_WECHAT_PAY) {
            we_chat_pay_select_im.setImageResource(R.drawable.chongzhizhifu);
            zfb_pay_select_im.setImageResource(R.drawable.cuowu3);
        }
    }

    /**
     * 创建充值订单
     */
    private void createOrder() {
        // The phone requirement is checked first. If AccountGuard.requirePhone returns false, no
        // dialog is shown and no order is created.
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        // If there is no selection, for example because the list is still empty, the tap is
        // silently ignored.
        RechargeSaleModel selectedItem = adapter.getSelectedItem();
        if (selectedItem != null) {
            // Only WeChat Pay checks for an installed app; Alipay goes straight to the order.
            if (payType == PAY_TYPE_WECHAT_PAY && !ThirdPartyLoginHelper.isWeixinInstalled(this)) {
                //需要安装微信
                ToastUtils.showShort("请先安装微信");
                return;
            }
            TipsDialog tipsDialog = getTipsDialog6();
            tipsDialog.setIconState(1);
            tipsDialog.setMessage("获取订单中");
            // Shown at once, not delayed. onOrderCreated later replaces the message on this same
            // dialog instance.
            tipsDialog.showDialog(getSupportFragmentManager());
            // Sends the selected item's getGetNum value together with the current payType code.
            presenter.createOrder(selectedItem.getGetNum(), payType);
        }
    }

    private void setupViews() {
        // The adapter must exist before refreshPayButton reads it. loadPayTypes comes last so its
        // result lands in an adapter that is already attached.
        setupTipsText();
        setupRechargeList();
        updatePaySelection(payType);
        refreshPayButton();
        setupTitleListener();
        presenter.loadPayTypes();
    }

    private void setupRechargeList() {
        List<RechargeSaleModel> dataList = new ArrayList<>();
        adapter = new RechargeListAdapter(dataList);
        // Fires only when a tap changes the selection. MessageFormat formats the number with
        // locale digit grouping, so a sale number of 1000 appears with a separator, such as 1,000.
        adapter.setOnItemSelectedListener((item, pos) -> pay_btn.setText(MessageFormat.format("支付￥{0}", item.getSaleNum())));
        recharge_num_rc.setLayoutManager(new GridLayoutManager(this, 2));

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(9));
        itemDecoration.setOtherRowTop(ScreenUtils.dpToPx(13));
        recharge_num_rc.addItemDecoration(itemDecoration);

        recharge_num_rc.setAdapter(adapter);
    }

    private void setupTipsText() {
        int color = Color.parseColor("#FA3600");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // This first prefix is 29 characters long, so "如何设置" sits at indices 29 to 33. The
        // hard-coded range used below depends on this text staying the same length.
        sb.append("1.通过App store充值可绑定不同的支付方式，了解 ").append("如何设置");
        HappyLog.logDebugTag("MineRechargeActivity","29startIndex12,,"+sb.length());
        sb.append("\n").append("2.支付遇到问题请点击 ");
        // Measured just before "支付问题帮助" is appended, so startIndexTwo + 6 covers exactly those six
        // characters.
        int startIndexTwo=sb.length();
        HappyLog.logDebugTag("MineRechargeActivity",sb.length()+"startIndexTwo");
        sb.append("支付问题帮助");
        sb.setSpan(span,29,33,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(click1,29,33,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(span,startIndexTwo,startIndexTwo+6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(click2,startIndexTwo,startIndexTwo+6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        HappyLog.logDebugTag("MineRechargeActivity",startIndexTwo+"startIndexTwo6,,"+sb.length());
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        tips_num_1_tv.setMovementMethod(LinkMovementMethod.getInstance());
        tips_num_1_tv.setText(sb);
    }

    /**
     * During setupViews this runs before any prices have loaded. getSelectedItem then returns null
     * and the button text is left unchanged.
     */
    private void refreshPayButton() {
        if (adapter != null) {
            RechargeSaleModel selectedItem = adapter.getSelectedItem();
            if (selectedItem != null) {
                pay_btn.setText(MessageFormat.format("支付￥{0}", selectedItem.getSaleNum()));
            }
        }
    }

    private void setupTitleListener() {
        // The title's right-hand text opens the bill screen through IntentNavigator.openBill.
        title_view.setRightTextOnClickListener(v -> IntentNavigator.openBill(this));
    }

}
