/*
 * Runs the hammer prize-draw screen, where the user buys hammers with diamonds and spends them on
 * draws, in one of several visual themes picked by hammerType. The activity sends user actions to
 * LuckyHammerPresenter (load balance, buy, use, load pool, load history), and the presenter
 * reports back through the LuckyHammerView callbacks, which update the shared fields
 * diamondBalance, hammerCount, diamondUnitPrice and prizeList. Dialogs are created lazily and
 * reused, and each getter re-applies the current hammerType. A draw disables the try button until
 * either the error callback runs or the prize dialog is dismissed.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.LuckyPrizeHistoryModel;
import ltd.zucp.happy.data.LuckyPrizeModel;
import ltd.zucp.happy.data.LuckyRankInfoModel;
import ltd.zucp.happy.data.response.LuckyBalanceResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.utils.PreferenceStore;

public class LuckyHammerActivity
        extends BaseActivity
        implements LuckyHammerView {
    @BindView(R.id.btn_try)
    Button btnTry;
    @BindView(R.id.close_ani_select)
    CheckBox closeAniSelect;
    @BindView(R.id.dance_bg)
    SVGAImageView danceBg;
    @BindView(R.id.diamond_num_tv)
    TextView diamondNumTv;
    /**
     * Created in initView and null before that, which is why click handlers and dialog listeners
     * check it.
     */
    private LuckyHammerPresenter presenter;
    @BindView(R.id.hammer_num_select_gp)
    RadioGroup hammerNumSelectGp;
    @BindView(R.id.hundred_hammer)
    RadioButton hundredHammer;
    /**
     * Set by showBalance or a result intent, then reduced locally after each purchase rather than
     * refetched.
     */
    private long diamondBalance;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_desc)
    ImageView imgDesc;
    @BindView(R.id.img_hammer_bg)
    ImageView imgHammerBg;
    @BindView(R.id.img_hammer_title_bg)
    ImageView imgHammerTitleBg;
    /**
     * Hammers held for the current type; when it is zero or less, the try button opens the buy
     * dialog instead of drawing.
     */
    private int hammerCount;
    private int diamondUnitPrice;
    @BindView(R.id.lucky_rank_tips)
    ViewFlipper luckyRankTips;
    private boolean showRank;
    @BindView(R.id.one_hammer)
    RadioButton oneHammer;
    private LuckyRankFlipper rankTipsView;
    private LuckyRuleDialog luckyRuleDialog;
    private LuckyPoolDialog luckyPoolDialog;
    @BindView(R.id.rb_meili_page)
    RadioButton rbMeiLiPage;
    @BindView(R.id.rb_zhizun_page)
    RadioButton rbZhiZunPage;
    @BindView(R.id.rg_hammer_type)
    RadioGroup rgHammerType;
    private LuckyPrizeDialog luckyPrizeDialog;
    private LuckyPrizeHistoryDialog prizeHistoryDialog;
    @BindView(R.id.ten_hammer)
    RadioButton tenHammer;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_pool)
    TextView tvPool;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    private BuyHammerDialog buyHammerDialog;
    private NoMoneyTipsDialog noMoneyTipsDialog;
    private HammerSettingDialog hammerSettingDialog;
    /**
     * Every prize returned by the last draw; a non-null value is what lets the prize dialog open.
     */
    private List<LuckyPrizeModel> prizeList;
    private int hammerSelectCount = 1;
    /**
     * Starts from the stored preference (default true) in initView and is written back in onStop.
     */
    private boolean skipHammerAnim = true;
    private int hammerType = 1; //2魅力  5至尊

    /**
     * Only forwards the price to the buy dialog; the activity's own diamondUnitPrice field is set
     * separately by the caller.
     */
    private void setDiamondUnitPrice(int unitPrice) {
        getBuyHammerDialog().setUnitPrice(unitPrice);
    }

    /**
     * Swaps every themed drawable and the background SVGA animation together, so adding a type
     * means adding a full case; an unknown type leaves the current theme unchanged.
     */
    private void applyHammerTheme(int hammerType) {
        switch (hammerType) {
            case 1:
                imgHammerBg.setImageResource(R.drawable.img_hammer_bg_0402);
                imgHammerTitleBg.setImageResource(R.drawable.img_hammer_title_bg_03e2);
                SvgaUtils.playWithCallback(this, "hammer_anim_bg1.svga",
                        danceBg, null);
                luckyRankTips.setBackgroundResource(R.drawable.lucky_rank_tips_03c9);
                tvRule.setBackgroundResource(R.drawable.tv_rule_03ab);
                tvPool.setBackgroundResource(R.drawable.tv_pool_03a7);
                tvSetting.setBackgroundResource(R.drawable.tv_setting_03af);
                diamondNumTv.setBackgroundResource(R.drawable.diamond_num_tv_03a3);
                tvHistory.setBackgroundResource(R.drawable.tv_history_039b);
                tvRank.setBackgroundResource(R.drawable.tv_rank_039f);
                oneHammer.setButtonDrawable(R.drawable.one_hammer_03bc);
                tenHammer.setButtonDrawable(R.drawable.ten_hammer_03bf);
                hundredHammer.setButtonDrawable(R.drawable.hundred_hammer_03bd);
                btnTry.setBackgroundResource(R.drawable.btn_try_03cd);
                closeAniSelect.setButtonDrawable(R.drawable.close_ani_select_039a);
                break;
            case 2:
                imgHammerBg.setImageResource(R.drawable.img_hammer_bg_0404);
                imgHammerTitleBg.setImageResource(R.drawable.img_hammer_title_bg_03e4);
                SvgaUtils.playWithCallback(this, "hammer_anim_bg3.svga",
                        danceBg, null);
                luckyRankTips.setBackgroundResource(R.drawable.lucky_rank_tips_03cb);
                tvRule.setBackgroundResource(R.drawable.tv_rule_03ad);
                tvPool.setBackgroundResource(R.drawable.tv_pool_03a9);
                tvSetting.setBackgroundResource(R.drawable.tv_setting_03b1);
                diamondNumTv.setBackgroundResource(R.drawable.diamond_num_tv_03a5);
                tvHistory.setBackgroundResource(R.drawable.tv_history_039d);
                tvRank.setBackgroundResource(R.drawable.tv_rank_03a1);
                oneHammer.setButtonDrawable(R.drawable.one_hammer_03b6);
                tenHammer.setButtonDrawable(R.drawable.ten_hammer_03b8);
                hundredHammer.setButtonDrawable(R.drawable.hundred_hammer_03b7);
                btnTry.setBackgroundResource(R.drawable.btn_try_03cf);
                closeAniSelect.setButtonDrawable(R.drawable.close_ani_select_0399);
                break;
            case 4:
                imgHammerBg.setImageResource(R.drawable.img_hammer_bg_0403);
                imgHammerTitleBg.setImageResource(R.drawable.img_hammer_title_bg_03e3);
                SvgaUtils.playWithCallback(this, "hammer_anim_bg2.svga",
                        danceBg, null);
                luckyRankTips.setBackgroundResource(R.drawable.lucky_rank_tips_03ca);
                tvRule.setBackgroundResource(R.drawable.tv_rule_03ac);
                tvPool.setBackgroundResource(R.drawable.tv_pool_03a8);
                tvSetting.setBackgroundResource(R.drawable.tv_setting_03b0);
                diamondNumTv.setBackgroundResource(R.drawable.diamond_num_tv_03a4);
                tvHistory.setBackgroundResource(R.drawable.tv_history_039c);
                tvRank.setBackgroundResource(R.drawable.tv_rank_03a0);
                oneHammer.setButtonDrawable(R.drawable.one_hammer_03c1);
                tenHammer.setButtonDrawable(R.drawable.ten_hammer_03c0);
                hundredHammer.setButtonDrawable(R.drawable.hundred_hammer_03be);
                btnTry.setBackgroundResource(R.drawable.btn_try_03ce);
                closeAniSelect.setButtonDrawable(R.drawable.close_ani_select_039a);
                break;
            case 5:
                //至尊锤子
                imgHammerBg.setImageResource(R.drawable.img_hammer_bg_0405);
                imgHammerTitleBg.setImageResource(R.drawable.img_hammer_title_bg_03e5);
                SvgaUtils.playWithCallback(this, "hammer_anim_bg4.svga",
                        danceBg, null);
                luckyRankTips.setBackgroundResource(R.drawable.lucky_rank_tips_03cc);
                tvRule.setBackgroundResource(R.drawable.tv_rule_03ae);
                tvPool.setBackgroundResource(R.drawable.tv_pool_03aa);
                tvSetting.setBackgroundResource(R.drawable.tv_setting_03b2);
                diamondNumTv.setBackgroundResource(R.drawable.diamond_num_tv_03a6);
                tvHistory.setBackgroundResource(R.drawable.tv_history_039e);
                tvRank.setBackgroundResource(R.drawable.tv_rank_03a2);
                oneHammer.setButtonDrawable(R.drawable.one_hammer_03bb);
                tenHammer.setButtonDrawable(R.drawable.ten_hammer_03ba);
                hundredHammer.setButtonDrawable(R.drawable.hundred_hammer_03b9);
                btnTry.setBackgroundResource(R.drawable.btn_try_03d0);
                closeAniSelect.setButtonDrawable(R.drawable.close_ani_select_039a);
                break;
            default:
                break;
        }
        // Runs even after the default branch, but it only resizes the tabs for types 2 and 5.
        updateRadioButtonWidths();
    }

    /**
     * Widens whichever of the two tab buttons matches hammerType to 113dp and sets the other to
     * 102dp; other types leave the widths unchanged.
     */
    private void updateRadioButtonWidths() {
        if (2 == hammerType) {
            setViewWidth(rbMeiLiPage, ScreenUtils.dpToPx(113.0F));
            setViewWidth(rbZhiZunPage, ScreenUtils.dpToPx(102.0F));
        } else if (5 == hammerType) {
            setViewWidth(rbMeiLiPage, ScreenUtils.dpToPx(102.0F));
            setViewWidth(rbZhiZunPage, ScreenUtils.dpToPx(113.0F));
        }
    }

    private void enableTryButton() {
        btnTry.setEnabled(true);
    }

    /**
     * String.format uses the default locale for the number, e.g. hammerCount 12 shows as 奖券12.
     */
    private void refreshHammerCountText() {
        diamondNumTv.setText(String.format(
                "奖券%d",
                hammerCount
        ));
    }

    /**
     * Skips showing when the activity is finishing, since committing a dialog fragment then can
     * fail.
     */
    private void showPrizeDialogIfReady() {
        if (isFinishing()) {
            return;
        }
        if (prizeList != null) {
            getLuckyPrizeDialog().showDialog(getSupportFragmentManager());
        }
    }

    private void refreshBalance() {
        getBuyHammerDialog().setBalance(diamondBalance);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public void showAwardPoll(List<LuckyPrizeModel> luckyPrizeModels) {
        getLuckyPoolDialog().replacePrizes(luckyPrizeModels);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Reads the type from the "action" extra, with 1 when it is absent; initView later uses it
        // to pick the starting tab.
        hammerType = getIntent().getIntExtra("action", 1);
    }

    /**
     * The dialog is built once, but its hammer type is refreshed on every call so it follows tab
     * switches.
     */
    public BuyHammerDialog getBuyHammerDialog() {
        if (buyHammerDialog == null) {
            buyHammerDialog = new BuyHammerDialog();
            buyHammerDialog.setBuyListener((count, unitPrice, balance) -> {
                // Checks affordability locally before calling the server, e.g. price 20 × count 10
                // = 200 against a balance of 150 shows the no-money dialog.
                if (balance < unitPrice * count) {
                    getNoMoneyTipsDialog().showDialog(getSupportFragmentManager());
                } else if (presenter != null) {
                    presenter.buyHammer(count, hammerType);
                }
            });
        }
        buyHammerDialog.setHammerType(hammerType);
        return buyHammerDialog;
    }

    @Override
    public void showUseHammerError() {
        enableTryButton();
        TipsDialog dialog = getTipsDialog();
        dialog.setMessage("抽奖失败");
        dialog.setIconState(3);
        dialog.showDelayed(getSupportFragmentManager());
    }

    /**
     * Unlike the other getters, this builds a fresh dialog on every call.
     */
    public HammerRankDialog getHammerRankDialog() {
        HammerRankDialog hammerRankDialog = new HammerRankDialog();
        hammerRankDialog.setRankType(hammerType);
        hammerRankDialog.setBottle(false);
        return hammerRankDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_hammer;
    }

    public HammerSettingDialog getHammerSettingDialog() {
        if (hammerSettingDialog == null) {
            hammerSettingDialog = new HammerSettingDialog();
        }
        hammerSettingDialog.setGameType(hammerType);
        hammerSettingDialog.setBottleMode(false);
        return hammerSettingDialog;
    }

    public NoMoneyTipsDialog getNoMoneyTipsDialog() {
        if (noMoneyTipsDialog == null) {
            noMoneyTipsDialog = new NoMoneyTipsDialog();
        }
        return noMoneyTipsDialog;
    }

    public LuckyPoolDialog getLuckyPoolDialog() {
        if (luckyPoolDialog == null) {
            luckyPoolDialog = new LuckyPoolDialog();
        }
        luckyPoolDialog.setPageSize(hammerType);
        return luckyPoolDialog;
    }

    public LuckyPrizeDialog getLuckyPrizeDialog() {
        if (luckyPrizeDialog == null) {
            luckyPrizeDialog = new LuckyPrizeDialog();
            // The dismiss listener is the normal path that re-enables the try button after a
            // successful draw.
            luckyPrizeDialog.setOnDismissListener(dialog -> {
                enableTryButton();
            });
        }
        luckyPrizeDialog.setPageSize(hammerType);
        return luckyPrizeDialog;
    }

    public LuckyPrizeHistoryDialog getPrizeHistoryDialog() {
        if (prizeHistoryDialog == null) {
            prizeHistoryDialog = new LuckyPrizeHistoryDialog();
            // Each page request goes to the presenter with the current type; results come back
            // through showPrizeHistory or showHistoryError.
            prizeHistoryDialog.setListener(page -> {
                if (presenter != null) {
                    presenter.loadPrizeHistory(page, hammerType);
                } else {
                    // With no presenter, the page is finished at once so the dialog's loading
                    // state still ends.
                    getPrizeHistoryDialog().finishLoad(page);
                }
            });
        }
        prizeHistoryDialog.setCompactMode(false);
        prizeHistoryDialog.setHammerType(hammerType);
        return prizeHistoryDialog;
    }

    public LuckyRankFlipper getRankTipsView() {
        if (rankTipsView == null) {
            // Built once with the type current at that moment; later tab switches reuse the same
            // flipper.
            rankTipsView = new LuckyRankFlipper(this, luckyRankTips, hammerType);
        }
        return rankTipsView;
    }

    public LuckyRuleDialog getLuckyRuleDialog() {
        if (luckyRuleDialog == null) {
            luckyRuleDialog = new LuckyRuleDialog();
        }
        luckyRuleDialog.setPageSize(hammerType);
        return luckyRuleDialog;
    }

    @Override
    protected void initView() {
        presenter = new LuckyHammerPresenter(this);
        // Reads the stored skip-animation choice, or true if none is stored.
        skipHammerAnim = PreferenceStore.getInstance()
                .getBooleanOrDefault("is_skip_hammer_ani", true);

        closeAniSelect.setChecked(skipHammerAnim);
        // A toggle only updates the field here; it is stored in onStop.
        closeAniSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            skipHammerAnim = isChecked;
            if (isChecked) {
                hideDialogs();
            }
        });

        // Any checked id other than the first tab is treated as type 5. Each switch re-themes the
        // screen and reloads that type's balance.
        rgHammerType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_meili_page) {
                hammerType = 2;
            } else {
                hammerType = 5;
            }
            applyHammerTheme(hammerType);
            presenter.loadBalance(hammerType);
        });

        // Checking a button here fires the group listener above, which applies the theme and loads
        // the balance, so the listener must be set first; for other types no button is checked
        // here.
        if (2 == hammerType) {
            rbMeiLiPage.setChecked(true);
        } else if (5 == hammerType) {
            rbZhiZunPage.setChecked(true);
        }

        // Maps the three count buttons to 1, 10 or 100 hammers per draw; until one is checked the
        // default of 1 applies.
        hammerNumSelectGp.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.one_hammer: {
                    hammerSelectCount = 1;
                    break;
                }
                case R.id.ten_hammer: {
                    hammerSelectCount = 10;
                    break;
                }
                case R.id.hundred_hammer: {
                    hammerSelectCount = 100;
                    break;
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair is handled. Without data the balance is fetched again;
        // otherwise the "data" extra is used, and its -1 default keeps a missing value from
        // overwriting the balance.
        if (requestCode == 1000 && resultCode == 1001) {
            if (data == null) {
                if (presenter != null) {
                    presenter.loadBalance(hammerType);
                }
            } else {
                long balance = data.getLongExtra("data", -1);
                if (balance >= 0) {
                    diamondBalance = balance;
                    refreshBalance();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceStore.getInstance().putBoolean("is_skip_hammer_ani", skipHammerAnim);
    }

    @OnClick({R.id.dance_bg, R.id.diamond_num_tv, R.id.tv_rule, R.id.tv_pool, R.id.tv_setting,
            R.id.tv_history, R.id.tv_rank, R.id.btn_try})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.diamond_num_tv:
            case R.id.dance_bg:{
                getBuyHammerDialog().showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.btn_try: {
                // With no hammers, the buy dialog opens with the chosen draw size as its count.
                if (hammerCount <= 0) {
                    BuyHammerDialog buyHammerDialog = getBuyHammerDialog();
                    buyHammerDialog.setCount(hammerSelectCount);
                    buyHammerDialog.showDialog(getSupportFragmentManager());
                } else {
                    if (presenter != null) {
                        btnTry.setEnabled(false);
                        // The draw is capped at the hammers held, e.g. choosing 100 with 37 held
                        // uses 37. The button stays disabled until showUseHammerError or the prize
                        // dialog's dismissal.
                        presenter.useHammer(Math.min(hammerSelectCount, hammerCount), hammerType);
                    }
                }
                break;
            }
            case R.id.tv_rule: {
                getLuckyRuleDialog().showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.tv_setting: {
                getHammerSettingDialog().showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.tv_pool: {
                if (presenter != null) {
                    LuckyPoolDialog pool = getLuckyPoolDialog();
                    // Clears the old list before showing, so stale prizes are not shown while
                    // showAwardPoll is pending.
                    pool.clearPrizes();
                    pool.showDialog(getSupportFragmentManager());
                    presenter.loadAwardPoll(hammerType);
                }
                break;
            }
            case R.id.tv_rank: {
                getHammerRankDialog().showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.tv_history: {
                LuckyPrizeHistoryDialog dialog = getPrizeHistoryDialog();
                // Starts a reload before showing, so the history reflects the current type each
                // time it opens.
                dialog.autoRefresh();
                dialog.showDialog(getSupportFragmentManager());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showAwardPollError() {
        getLuckyPoolDialog().self();
    }

    @Override
    public void showBuyHammerSuccess(int count) {
        // Updates locally instead of refetching, e.g. balance 500 with price 20 and count 10
        // becomes 300, and hammerCount grows by 10.
        diamondBalance -= (long) (diamondUnitPrice * count);
        refreshBalance();
        hammerCount += count;
        refreshHammerCountText();
        // Refreshes the balance display only when the buy dialog has been asked to show.
        if (buyHammerDialog != null && buyHammerDialog.isShowRequested()) {
            buyHammerDialog.showBalance(diamondBalance);
        }
        ToastUtils.showShort("购买成功!");
    }

    @Override
    public void showRankList(List<LuckyRankInfoModel> list) {
        getRankTipsView().addPriorityList(list);
    }

    @Override
    public void showRankError() {
        hideDialogs();
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.setTitleText("提示");
        promptDialog.setMessageText("你所在的房间关闭了");
        promptDialog.setConfirmText("确认");
        // Confirming closes the whole activity, not just the prompt.
        promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
            @Override
            public boolean onConfirmRequested(PromptDialog promptDialog, View confBtn) {
                finish();
                return super.onConfirmRequested(promptDialog, confBtn);
            }
        });
        promptDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showHistoryError(int page) {
        getPrizeHistoryDialog().finishLoad(page);
    }

    private void setViewWidth(View view, int width) {
        // Reuses the view's existing layout params, so the view must already have them from the
        // inflated layout; setting them again requests a relayout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void showBalanceError() {

    }

    @Override
    public void showBalance(LuckyBalanceResponse response) {
        // The description icon is shown only when the response carries a non-empty URL, and
        // tapping it opens that URL.
        if (!TextUtils.isEmpty(response.getShowUrl())) {
            ViewUtils.setViewVisible(imgDesc, true);
            imgDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlActionUtil.openUrl(response.getShowUrl());
                }
            });
        } else {
            ViewUtils.setViewVisible(imgDesc, false);
        }
        // A single flag, true only when the value is 1, shows or hides both the rank and setting
        // entries.
        this.showRank = response.getIsShowRank() == 1;
        ViewUtils.setViewVisible(tvRank, showRank);
        ViewUtils.setViewVisible(tvSetting, showRank);
        diamondBalance = response.getDiamondBalance();
        refreshBalance();
        hammerCount = response.getHammerNumber();
        refreshHammerCountText();
        diamondUnitPrice = response.getDiamondUnitPrice();
        setDiamondUnitPrice(diamondUnitPrice);
        getLuckyRuleDialog().setRuleText(response.getNotice());
        // Rank entries are added to the flipper only when the list is non-empty; a null or empty
        // list leaves the current entries unchanged.
        if (response.getList() != null && !response.getList().isEmpty()) {
            getRankTipsView().addRankList(response.getList());
        }
    }

    @Override
    public void showUsedHammerResult(
            int count,
            List<LuckyPrizeModel> models,
            List<LuckyPrizeModel> all) {
        // The count is clamped at zero, e.g. 5 held minus 10 used gives 0.
        hammerCount -= count;
        if (hammerCount < 0) {
            hammerCount = 0;
        }
        refreshHammerCountText();
        // The prize dialog gets this draw's prizes, while prizeList keeps the full list passed as
        // the third argument.
        getLuckyPrizeDialog().replacePrizes(models);
        setPrizeList(models, all);
    }

    private void setPrizeList(List<LuckyPrizeModel> models, List<LuckyPrizeModel> all) {
        prizeList = all;
        showPrizeDialogIfReady();
    }

    @Override
    public void showPrizeHistory(int page, List<LuckyPrizeHistoryModel> models) {
        getPrizeHistoryDialog().onPageLoaded(page, models);
    }

    private void hideDialogs() {

    }
}
