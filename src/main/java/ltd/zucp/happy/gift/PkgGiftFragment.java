/*
 * Shows the user's package gifts in a paged grid and sends them from stock. initView builds the
 * presenter, a GiftPagerAdapter over giftList and a bar indicator. lazyLoad asks the presenter for
 * the package list, and onGiftListLoaded fills giftList, rebuilds the pages and pushes the
 * selected gift's title to the parent MineGiftDialog. sendGift checks the selection and stock,
 * builds a GiveGiftRequest and either gives it at once or passes it through LoveExpressDialog
 * first. onGiftSent then lets the parent dialog go back and reloads the list if the dialog stays
 * open.
 */
package ltd.zucp.happy.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.GiveGiftRequest;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Package gift tab: shows package gifts in pages and sends them from stock through GiftListPresenter.
 */
public class PkgGiftFragment extends LazyLoadFragment implements GiftTabView, GiftSendListener {
    @BindView(R.id.gift_group_vp)
    ViewPager giftGroup;
    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;

    /**
     * Created on first use by getExpressDialog and reused for every later express gift.
     */
    private LoveExpressDialog expressDialog;
    private GiftListPresenter presenter;
    private GiftPagerAdapter<GiftItemModel> giftPagerAdapter;
    private CommonNavigator navigator;
    /**
     * Holds the latest loaded gifts; it is filled even before the adapter exists, and it is the
     * list each page's item adapter reads.
     */
    private List<GiftItemModel> giftList = new ArrayList<>();
    /**
     * Set on load or by markNeedRefresh and read in onResume; nothing here clears it.
     */
    private boolean needRefresh = false;

    private LoveExpressDialog getExpressDialog() {
        if (expressDialog == null) {
            expressDialog = new LoveExpressDialog();
            // Confirming the express text sends the request bound in sendGift and then closes the
            // dialog at once; sendGift only shows the dialog when presenter is set.
            expressDialog.setListener(request -> {
                presenter.giveGift(request);

                getExpressDialog().dismissNow();
            });
        }
        return expressDialog;
    }

    /**
     * Builds the page indicator as one small bar per page, drawn through its background drawable,
     * while the line indicator is sized to zero so that only the bars show the current page.
     */
    private void setupIndicator() {
        navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(false);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the adapter's count each time, so navigator.notifyDataSetChanged after
                // setData picks up the new page count.
                return giftPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                final View lineView = new View(context);
                FrameLayout.LayoutParams lineLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Bars get 4 dp side and top margins and a 6 dp height, with width following the
                // content.
                int margin = ScreenUtils.dpToPx(4);

                lineLp.leftMargin = margin;
                lineLp.rightMargin = margin;
                lineLp.topMargin = margin;
                lineLp.height = ScreenUtils.dpToPx(6);
                titleView.setContentView(lineView, lineLp);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection only swaps drawables; onEnter and onLeave are empty, so
                        // nothing changes while a swipe is in progress.
                        lineView.setBackgroundResource(R.drawable.bg_gift_indicator_item_selected);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        lineView.setBackgroundResource(R.drawable.bg_gift_indicator_item_unselected);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(ScreenUtils.dpToPx(0));
                indicator.setLineHeight(ScreenUtils.dpToPx(0));

                return indicator;
            }
        });

        indicatorView.setNavigator(navigator);
        // A single page, or none, shows no indicator; INVISIBLE keeps its space in the layout.
        indicatorView.setVisibility(giftPagerAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public static PkgGiftFragment newInstance() {

        Bundle args = new Bundle();

        PkgGiftFragment fragment = new PkgGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pkg_gift;
    }

    @Override
    protected void initView() {
        presenter = new GiftListPresenter(this);
        // Item adapters get this pager adapter as their binder and giftList as their data, so taps
        // flow into bindItem and a change of selection reaches notifySelectedGift through
        // onRefresh.
        giftPagerAdapter = new GiftPagerAdapter<GiftItemModel>(getActivity()) {
            @Override
            public RecyclerView.Adapter createPageAdapter(GiftItemBinder<GiftItemModel> binder, List<GiftItemModel> gifts, int page, FrameLayout pageView) {
                return new GiftItemAdapter(this, giftList, page, pageView);
            }


            @Override
            public void onRefresh() {
                notifySelectedGift();
            }

            @Override
            public boolean isSameItem(GiftItemModel item1, GiftItemModel item2) {
                // Identity is the gift id; null never matches, so a null selection marks no item
                // as selected.
                return item1 != null && item2 != null && item1.getGiftId() == item2.getGiftId();
            }
        };
        // Gifts loaded before the view existed show at once; when the list is still empty, no page
        // is built.
        giftPagerAdapter.setData(giftList);
        giftGroup.setAdapter(giftPagerAdapter);
        setupIndicator();

        ViewPagerHelper.bind(indicatorView, giftGroup);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        // refreshGiftList does nothing while presenter is null, which is the case before initView.
        refreshGiftList();
    }

    /**
     * Before initView creates the adapter, the first loaded gift stands in as the selection.
     */
    public GiftItemModel getSelectedGift() {
        if (giftPagerAdapter != null) {
            return giftPagerAdapter.getSelectedItem();
        } else if (giftList.size() > 0) {
            return giftList.get(0);
        }
        return null;
    }

    public void refreshGiftList() {
        if (presenter != null) {
            presenter.loadPackageList();
        }
    }

    /**
     * Pushes the selection into the header of the parent MineGiftDialog, and does nothing under
     * any other parent; with no selection it passes null values and -1.
     */
    public void notifySelectedGift() {
        Fragment parent = getParentFragment();
        if (parent instanceof MineGiftDialog) {
            GiftItemModel selectedGift = getSelectedGift();
            if (selectedGift == null) {
                ((MineGiftDialog) parent).showGiftTitle(null, null, null, null, -1, 0);
            } else if (selectedGift.isExpressGift()) {
                String title = TextUtils.isEmpty(selectedGift.getGiftTitle()) ? selectedGift.getName() : selectedGift.getGiftTitle();
                // Express gifts get a fixed intro that ends with the duration in whole days,
                // treating the value as seconds and rounding up: 90000 gives 90000000 / 86400000 ≈
                // 1.04, shown as 2.
                String giftIntro = "赠送时可输入表白语，将在表白墙展示"
                        + (int) Math.ceil(selectedGift.getExpressDuration() * 1000.0 / (24 * 60 * 60 * 1000)) + "天～";
                ((MineGiftDialog) parent).showGiftTitle(selectedGift.getIcon(), title, giftIntro, selectedGift.getGiftUrl(),
                        4, selectedGift.getGiftId());
            } else {
                String title = TextUtils.isEmpty(selectedGift.getGiftTitle()) ? selectedGift.getName() : selectedGift.getGiftTitle();
                // Without a custom intro, the text shows the price divided by ten as the charm
                // gained per gift, so a price of 520 gives 52.
                String giftIntro = TextUtils.isEmpty(selectedGift.getGiftIntro()) ? "每送出1个，对方魅力值将增加" + selectedGift.getPrice() / 10 : selectedGift.getGiftIntro();

                ((MineGiftDialog) parent).showGiftTitle(selectedGift.getIcon(), title, giftIntro, selectedGift.getGiftUrl(),
                        4, selectedGift.getGiftId());
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void markNeedRefresh() {
        needRefresh = true;
    }

    @Override
    public void onBalanceLoaded(long diamonds) {

    }

    @Override
    public void onGiftCountConfirmed(int count) {

    }

    @Override
    public void onGiftListLoaded(List<GiftItemModel> gifts) {
        // Flags a header refresh for the next resume even when the adapter is not yet built.
        needRefresh = true;
        giftList.clear();
        giftList.addAll(gifts);
        // Before initView, only giftList is filled. initView then hands that list to the new
        // adapter.
        if (giftPagerAdapter != null) {
            giftPagerAdapter.setData(giftList);
            // The navigator rebuilds its bars from the adapter's new page count.
            navigator.notifyDataSetChanged();
            indicatorView.setVisibility(giftPagerAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            notifySelectedGift();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-pushes the selected gift to the parent header once a load or markNeedRefresh has set
        // the flag.
        if (needRefresh) {
            notifySelectedGift();
        }
    }

    @Override
    public void onGiftSent(GiveGiftRequest request) {
        Fragment parent = getParentFragment();
        if (parent instanceof MineGiftDialog) {
            // onBackPressed(false) reports whether the dialog is closing; only when it stays open
            // is the list reloaded to show the current stock.
            boolean dismiss = ((MineGiftDialog) parent).onBackPressed(false);
            if (!dismiss) {
                refreshGiftList();
            }
        }
    }

    @Override
    public void sendGift(List<Long> giveToUserIdList, int source, int giftCount, boolean isBatch, long groupId, int isAllMic) {
        GiftItemModel selectedGift = getSelectedGift();
        if (selectedGift == null) {
            ToastUtils.showShort("请选择赠送礼物");
            return;
        }
        // Logs the stock and the recipient count under the gift_send tag before the checks run.
        HappyLog.logErrorTag("gift_send", "送背包礼物 ："+ selectedGift.getCount() +" , "+giveToUserIdList.size());
        // Stock must cover every recipient: 3 in stock with 2 users and a count of 2 needs 4, so
        // the send is refused. A negative count makes the product negative and always passes this
        // check.
        if (selectedGift.getCount() < giveToUserIdList.size() * giftCount) {
            ToastUtils.showShort("礼物不足");
            return;
        }
        // A negative count is accepted only for a single recipient; with more recipients the send
        // is refused with a toast.
        if (giftCount < 0 && giveToUserIdList.size() > 1) {
            ToastUtils.showShort("仅支持对单人送出all");
            return;
        }
        if (presenter != null) {
            GiveGiftRequest request = new GiveGiftRequest();
            request.setToUids(giveToUserIdList);
            request.setGiftId(selectedGift.getGiftId());
            request.setType(selectedGift.getGiftType());
            request.setSource(source);
            request.setGiftCount(giftCount);
            request.setGroupId(groupId);
            // For batch sends the group id is also set as rid, together with the all-mic flag;
            // plain sends carry only the group id.
            if (isBatch) {
                request.setRid(groupId);
                request.setIsAllMic(isAllMic);
            }
            // Express gifts wait for LoveExpressDialog, whose listener sends the bound request;
            // other gifts go out directly.
            if (selectedGift.isExpressGift()) {
                LoveExpressDialog dialog = getExpressDialog();
                dialog.bindGift(selectedGift, request);
                dialog.showDialog(getChildFragmentManager());
            } else {
                presenter.giveGift(request);
            }
        }
    }
}
