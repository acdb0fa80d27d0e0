/*
 * Shows a paged grid of decoration goods for one sub-type and type pair, and lets the user pick an
 * item, choose a price tier, and buy it or send it to a friend. initView reads the two type values
 * from the arguments. Unless both are 2, it creates the GoodsPresenter and sets up the grid.
 * lazyLoad then asks the presenter for a page of goods and for the equipped goods, and the results
 * come back through the two showGoods callbacks and onLoadFailed. Selecting an item fills the pay
 * bar, rebuilds priceList and resets priceIndex to 0; the buy dialog, the send action and the
 * price popup all read the adapter's selected item together with priceIndex. selectedModel is
 * pushed to a DecorationTabFragment two fragment levels up when this fragment resumes, becomes
 * visible again, or receives equipped goods.
 */
package ltd.zucp.happy.mine.decoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

public class DecorationItemTypeFragment extends LazyLoadFragment implements GoodsView {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.price_1_tv)
    TextView price1Tv;
    @BindView(R.id.price_2_tv)
    TextView price2Tv;
    @BindView(R.id.send_friend_btn_tv)
    TextView sendFriendBtnTv;
    /**
     * Container for the pay bar; it becomes visible on the first item click and is not hidden
     * again here.
     */
    @BindView(R.id.select_pay_ll)
    ConstraintLayout selectPayLl;
    /**
     * Pay group 1 and pay group 2 are shown alternately: group 1 when the selected item has no
     * mall text, group 2 when it has one.
     */
    @BindView(R.id.select_pay_ll_1)
    Group selectPayLl1;
    /**
     * Shown only on the path where both type values are 2, in place of the refresh list.
     */
    @BindView(R.id.close_group)
    Group closeGroup;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.buy_btn_tv)
    TextView buyBtnTv;
    @BindView(R.id.decoration_buy_num_price_bg)
    ImageView decorationBuyNumPriceBg;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.decoration_find_jump_bg)
    ImageView decorationFindJumpBg;
    @BindView(R.id.select_pay_ll_2)
    Group selectPayLl2;
    @BindView(R.id.decoration_buy_num_price_more)
    ImageView decorationBuyNumPriceMore;

    /**
     * Both values travel in the arguments so they survive re-creation; initView reads them back
     * and falls back to 1 when they are absent.
     */
    public static DecorationItemTypeFragment newInstance(int goodsSubType, int goodsType) {

        Bundle args = new Bundle();
        args.putInt("goodsSubType", goodsSubType);
        args.putInt("goodsType", goodsType);
        DecorationItemTypeFragment fragment = new DecorationItemTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null on the close-view path, which is why lazyLoad and the dialog's confirm listener
     * check it before use.
     */
    private GoodsPresenter presenter;
    private DecorationItemAdapter adapter;
    /**
     * Set from equipped goods whose goodsType matches this tab, or by notifyParentModel when the
     * grandparent is a DecorationTabFragment; it may still be null when pushed.
     */
    private DecorationModel selectedModel;
    private int goodsSubType = 1;
    private int goodsType = 1;
    /**
     * One-based page last requested. Load-more increments it before asking, and showGoods and
     * onLoadFailed then settle it from the page number that comes back.
     */
    private int page = 1;

    private void initGoodsList() {
        // Without an activity nothing is set up: no refresh listener, layout manager or adapter.
        if (getActivity() == null) {
            return;
        }
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if that page comes back empty, showGoods steps
                // it back to pageNum - 1.
                page++;
                presenter.loadGoodsList(goodsSubType, goodsType, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which showGoods treats as "replace the list"
                // rather than "append".
                page = 1;
                presenter.loadGoodsList(goodsSubType, goodsType, page);
            }
        });
        // Sub-type 2 uses a two-column grid; every other sub-type uses three columns.
        int spanCount = 3;
        if (goodsSubType == 2) {
            spanCount = 2;
        }
        recycle_view.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // 15dp is used for the column gap, the first row's top, the other rows' tops and the
        // bottom spacing alike.
        GridSpacingItemDecoration decor = new GridSpacingItemDecoration(ScreenUtils.dpToPx(15));
        decor.setFirstRowTop(ScreenUtils.dpToPx(15));
        decor.setBottomSpacing(ScreenUtils.dpToPx(15));
        decor.setOtherRowTop(ScreenUtils.dpToPx(15));
        recycle_view.addItemDecoration(decor);
        adapter = new DecorationItemAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the item from the adapter's own selection, not from position.
                DecorationModel decorationModel = adapter.getSelectedItem();
                if (adapter != null && decorationModel != null) {
                    selectPayLl.setVisibility(View.VISIBLE);
                    // Example: an item with empty mall text shows pay group 1 and, unless sub-type
                    // is 2, the send button. An item with mall text "x" hides both and shows pay
                    // group 2.
                    if (decorationModel.getMallText() == null || TextUtils.isEmpty(decorationModel.getMallText())) {
                        selectPayLl1.setVisibility(View.VISIBLE);
                        if (goodsSubType != 2) {
                            sendFriendBtnTv.setVisibility(View.VISIBLE);
                        }
                        selectPayLl2.setVisibility(View.GONE);
                    } else {
                        sendFriendBtnTv.setVisibility(View.GONE);
                        selectPayLl1.setVisibility(View.GONE);
                        selectPayLl2.setVisibility(View.VISIBLE);
                    }
                    // bindPriceTexts runs after the views switch. It resets the tab to 0 and
                    // rebuilds priceList, which the price popup reads.
                    bindGoodsInfo(decorationModel);
                    bindPriceTexts(decorationModel);
                    notifyParentModel(decorationModel);
                }
            }
        });
        recycle_view.setAdapter(adapter);
    }

    /**
     * Created once by getDialog and reused for every later purchase.
     */
    private SendOrBuyTipsDialog buyTipsDialog;

    private void showSendOrBuyDialog() {
        if (adapter != null && adapter.getSelectedItem() != null) {
            SendOrBuyTipsDialog dialog = getDialog();
            // The dialog receives a one-based tier: priceIndex 0 becomes 1, and priceIndex 1
            // becomes 2.
            dialog.setup(1, adapter.getSelectedItem(), priceIndex + 1, null);
            dialog.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Builds the dialog lazily and registers the confirm listener only on creation, so repeated
     * calls return the same instance with one listener.
     */
    public SendOrBuyTipsDialog getDialog() {
        if (buyTipsDialog == null) {
            buyTipsDialog = new SendOrBuyTipsDialog();
            buyTipsDialog.setConfirmListener(new SendOrBuyTipsDialog.ConfirmListener() {
                @Override
                public void onConfirm(int sendType, int timeType, User user, int goodId, int cpLeft, DecorationModel decorationModel) {
                    if (presenter != null) {
                        // With no recipient user chosen, a user id of 0 is passed to the
                        // presenter.
                        presenter.buyOrSendGoods(sendType, timeType, user != null ? user.getUserId() : 0, goodId, cpLeft);
                    }
                }
            });
        }
        return buyTipsDialog;
    }

    private PopupWindow pricePopup;

    /**
     * Builds a new popup on every call. It lists priceList as built by the last bindPriceTexts, so
     * its three entries belong to the most recently clicked item.
     */
    private void showPricePopup() {
        PricePopAdapter popAdapter = new PricePopAdapter();

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.decoration_pop_price, null);
        pricePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击外部可关闭
        pricePopup.setOutsideTouchable(true);
        // 将视图添加到 PopupWindow
        pricePopup.setContentView(contentView);
        pricePopup.setFocusable(true);
        // 获取视图的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popViewWidth = contentView.getMeasuredWidth();
        int popViewHeight = contentView.getMeasuredHeight();

        int[] targetViewpPos = new int[2];
        decorationBuyNumPriceBg.getLocationOnScreen(targetViewpPos);


        // 获取目标视图的位置和尺寸信息
        int targetX = targetViewpPos[0];
        // Example: anchor at x=100, y=800 with size 200x60, popup 120x300. The popup goes to
        // x=100+100-60=140 and y=800-300+30=530, so its bottom sits at the anchor's vertical
        // middle.
        int targetY = targetViewpPos[1];


        if (!pricePopup.isShowing()) {
            // 设置 PopupWindow 的位置
            pricePopup.showAtLocation(decorationBuyNumPriceBg,
                    Gravity.NO_GRAVITY,
                    targetX + decorationBuyNumPriceBg.getWidth() / 2 - popViewWidth / 2,
                    targetY - popViewHeight + decorationBuyNumPriceBg.getHeight() / 2);
        }
        // 设置 PopupWindow 的关闭事件监听器
        pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景
                decorationBuyNumPriceMore.setBackgroundResource(R.drawable.group_more_icon);
            }
        });
        RecyclerView popRecyclerView = contentView.findViewById(R.id.pop_recycler_view);
        // 为RecyclerView设置LinearLayoutManager
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        popAdapter.setItemsAndNotify(priceList);
        // 设置适配器
        popRecyclerView.setAdapter(popAdapter);

        // Replaces the click listener bound to onViewClicked. From now on each click on the more
        // icon reopens the popup and switches to the highlighted icon.
        decorationBuyNumPriceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPricePopup();
                // 切换背景
                decorationBuyNumPriceMore.setBackgroundResource(R.drawable.group_more_icon_1);
            }
        });

        // Sets priceTv to the picked text and stores index as priceIndex, so picking the third
        // entry gives priceIndex 2 and tier 3 in the dialog. selectPriceTab styles the tabs for
        // any non-zero index as the second tab.
        popAdapter.setPriceSelectListener(new PricePopAdapter.PriceSelectListener() {
            @Override
            public void onPriceSelected(String price, int index) {
                priceTv.setText(price);
                selectPriceTab(index);
                pricePopup.dismiss();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_category_item_type;
    }

    @Override
    protected void initView() {
        // Argument values override the field defaults of 1; a missing key keeps that default.
        if (getArguments() != null) {
            goodsSubType = getArguments().getInt("goodsSubType", goodsSubType);
            goodsType = getArguments().getInt("goodsType", goodsType);
        }
        // goodsSubType 与 goodsType 均为 2 时只显示关闭视图
        if (goodsSubType == 2 && goodsType == 2) {
            closeGroup.setVisibility(View.VISIBLE);
            smart_refresh_view.setVisibility(View.GONE);
            // Returning before the presenter is created leaves it null, so lazyLoad does nothing
            // and getLifecycleListener returns null.
            return;
        }
        HappyLog.logErrorTag("sexss", "item: " + goodsSubType);
        if (goodsSubType == 2) {
            // Sub-type 2 never shows the send button; the item click keeps it hidden for this
            // sub-type too.
            sendFriendBtnTv.setVisibility(View.GONE);
        }
        // The presenter must exist before initGoodsList, because the refresh listeners call it.
        presenter = new GoodsPresenter(this);
        initGoodsList();


    }

    /**
     * Null when initView took the close-view path.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        if (presenter == null) {
            return;
        }
        // Uses the current page value, 1 on first load. The goods list and the equipped goods
        // arrive separately through the two showGoods overloads.
        presenter.loadGoodsList(goodsSubType, goodsType, page);
        presenter.loadEquipGoods();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    /**
     * Paged result callback. Page 1 replaces the adapter's items; any other page is appended.
     * Example: load-more asks for page 3 and gets an empty list, so page becomes 2 and the next
     * load-more asks for 3 again.
     */
    @Override
    public void showGoods(List<DecorationModel> list, int pageNum) {
        RefreshUtils.finishRefresh(smart_refresh_view, pageNum == 1, list);
        // The item count is taken before appending, so the inserted range starts right after the
        // old last item.
        int startPos = adapter.getItemCount();
        int changeCount = 0;
        boolean refresh = pageNum == 1;
        if (list == null || list.size() == 0) {
            page = Math.max(pageNum - 1, 1);
        } else {
            page = Math.max(pageNum, 1);
            changeCount = list.size();
        }
        if (adapter != null) {
            if (refresh) {
                adapter.setItemsAndNotify(list);
            } else {
                adapter.addAll(list);
                adapter.notifyItemRangeInserted(startPos, changeCount);
            }
        }
    }

    @Override
    public void onBuySuccess() {
        ToastUtils.showShort("购买成功");
    }

    @Override
    public void onBuyFailed() {

    }


    @Override
    public void onLoadFailed(int pageNum) {
        RefreshUtils.finishLoadMore(smart_refresh_view, pageNum == 1);
        // page is set to the failed page number, at least 1.
        page = Math.max(pageNum, 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Pushes this tab's model again when it becomes visible, so the tab fragment reflects
            // this tab rather than whichever pushed last.
            notifyParentModel(selectedModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyParentModel(selectedModel);
    }

    /**
     * Equipped-goods callback. It takes the first entry whose goodsType equals this tab's and
     * leaves selectedModel unchanged when none matches. The push happens only while resumed;
     * otherwise onResume does it.
     */
    @Override
    public void showGoods(List<DecorationModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (goodsType == list.get(i).getGoodsType()) {
                    selectedModel = list.get(i);
                    break;
                }
            }
        }
        if (isResumed()) {
            notifyParentModel(selectedModel);
        }

    }

    /**
     * Zero-based tab index; every consumer adds 1 before passing it on.
     */
    private int priceIndex = 0;

    @OnClick({R.id.price_1_tv, R.id.price_2_tv, R.id.send_friend_btn_tv, R.id.buy_btn_tv, R.id.decoration_buy_num_price_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.price_1_tv:
                selectPriceTab(0);
                break;
            case R.id.price_2_tv:
                selectPriceTab(1);
                break;
            case R.id.send_friend_btn_tv:
                if (getActivity() != null) {
                    if (adapter != null && adapter.getSelectedItem() != null) {
                        // Opens the send screen with the selected item and the one-based tier.
                        IntentNavigator.openSendDecoration(getActivity(), adapter.getSelectedItem(), priceIndex + 1);
                    }
                }
                break;
            case R.id.buy_btn_tv:
                showSendOrBuyDialog();
                break;
            case R.id.decoration_buy_num_price_more:
                showPricePopup();
                break;
        }
    }

    /**
     * Null until the first item is selected; holds three formatted tiers after that.
     */
    private ArrayList<String> priceList;

    /**
     * Example: price1 30 with timeLimit1 7 formats as "30/7" plus the day suffix. priceTv shows
     * tier 1 to match the tab reset to 0, and tiers 1 to 3 fill priceList in order.
     */
    private void bindPriceTexts(DecorationModel decorationModel) {
        // 初始化默认选中时长
        selectPriceTab(0);
        priceList = new ArrayList<>();
        priceTv.setText(String.format(Locale.getDefault(), "%d/%d天", decorationModel.getPrice1(),
                decorationModel.getTimeLimit1()));
        priceList.add(String.format(Locale.getDefault(), "%d/%d天", decorationModel.getPrice1(),
                decorationModel.getTimeLimit1()));
        priceList.add(String.format(Locale.getDefault(), "%d/%d天", decorationModel.getPrice2(),
                decorationModel.getTimeLimit2()));
        priceList.add(String.format(Locale.getDefault(), "%d/%d天", decorationModel.getPrice3(),
                decorationModel.getTimeLimit3()));

    }

    private void bindGoodsInfo(DecorationModel decorationModel) {

        if (decorationModel.getMallText() != null) {
            goodsTitle.setText(decorationModel.getMallText());
        }
        // The jump image appears only when the link is longer than 5 characters; for example, a
        // 3-character string hides it. The click listener captures this model, so each selection
        // rebinds it.
        if (decorationModel.getMallJump() != null && decorationModel.getMallJump().length() > 5) {
            decorationFindJumpBg.setVisibility(View.VISIBLE);
            decorationFindJumpBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlActionUtil.openUrl(decorationModel.getMallJump());
                }
            });
        } else {
            decorationFindJumpBg.setVisibility(View.GONE);
        }

    }

    /**
     * The grandparent is used because this fragment sits inside another fragment within
     * DecorationTabFragment. selectedModel changes here only when that grandparent matches;
     * otherwise the call does nothing.
     */
    private void notifyParentModel(DecorationModel decorationModel) {
        Fragment fragment = null;
        if (getParentFragment() != null) {
            fragment = getParentFragment().getParentFragment();
        }

        if (fragment instanceof DecorationTabFragment) {
            selectedModel = decorationModel;
            ((DecorationTabFragment) fragment).updateDecoration(decorationModel);
        }
    }

    /**
     * Tab 0 highlights the first price tab; any other value highlights the second. The highlighted
     * tab gets the tab background, 15sp text and the highlight colour, and the other gets no
     * background, 12sp text and the plain colour.
     */
    private void selectPriceTab(int tabIndex) {
        this.priceIndex = tabIndex;
        if (tabIndex == 0) {
            price1Tv.setBackgroundResource(R.drawable.bg_decoration_tab);
            price1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            price1Tv.setTextColor(getResources().getColor(R.color.colorFF66C5));
            price2Tv.setBackgroundResource(0);
            price2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            price2Tv.setTextColor(getResources().getColor(R.color.color2E2E2E));
        } else {
            price2Tv.setBackgroundResource(R.drawable.bg_decoration_tab);
            price2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            price2Tv.setTextColor(getResources().getColor(R.color.colorFF66C5));
            price1Tv.setBackgroundResource(0);
            price1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            price1Tv.setTextColor(getResources().getColor(R.color.color2E2E2E));
        }
    }
}
