/*
 * Shows the gift list as ViewPager pages with a dot indicator, loads it through GiftListPresenter,
 * and sends the selected gift. lazyLoad asks the presenter for gifts. onGiftListLoaded copies them
 * into gifts, refreshes the pager and indicator, and reports the selected gift to a parent
 * MineGiftDialog. sendGift builds a GiveGiftRequest. Express gifts first open LoveExpressDialog,
 * whose listener passes the request on to the presenter; other gifts go straight to the presenter.
 * onGiftSent closes the parent dialog. initView must run before any presenter-driven call, since
 * it creates the presenter, pager adapter and navigator.
 */
package ltd.zucp.happy.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import ltd.zucp.happy.event.UpdateEvent;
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

public class GiftListFragment extends LazyLoadFragment implements GiftTabView, GiftSendListener {

    @BindView(R.id.gift_group)
    ViewPager giftGroup;
    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;

    private CommonNavigator navigator;

    /**
     * One list instance shared by the pager adapter and every page adapter; it is refilled in
     * place, never replaced.
     */
    private List<GiftItemModel> gifts = new ArrayList<>();
    private GiftPagerAdapter<GiftItemModel> pagerAdapter;
    private GiftListPresenter presenter;

    /**
     * Set on every list load or markNeedRefresh call and never cleared in this class, so once set
     * each later onResume re-reports the selected gift.
     */
    private boolean pendingRefresh = false;

    private LoveExpressDialog expressDialog;
    /**
     * Created on first use and then reused. Its listener sends the request and dismisses the
     * dialog synchronously with dismissNow.
     */
    private LoveExpressDialog getExpressDialog() {
        if (expressDialog == null) {
            expressDialog = new LoveExpressDialog();
            expressDialog.setListener((LoveExpressDialog.OnSendListener) request -> {
                presenter.giveGift(request);
                getExpressDialog().dismissNow();
            });
        }
        return expressDialog;
    }

    /**
     * Balance last reported by the presenter; read only by the send log.
     */
    private long diamonds = 0;

    /**
     * The pager's selection wins. The first gift is a fallback only before initView has built the
     * pager, and the result is null when there are no gifts.
     */
    private GiftItemModel getSelectedGift() {
        if (pagerAdapter != null) {
            return pagerAdapter.getSelectedItem();
        }
        if (gifts.size() > 0) {
            return gifts.get(0);
        }
        return null;
    }

    /**
     * Each page gets a 6dp-high dot view with 4dp margins whose background flips between the
     * selected and normal shapes. The line indicator is sized to zero so only those dots show.
     * getCount reads pagerAdapter, so this must run after pagerAdapter is assigned.
     */
    private void setupIndicator() {
        navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = new View(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int m = ScreenUtils.dpToPx(4);
                params.leftMargin = m;
                params.rightMargin = m;
                params.topMargin = m;
                params.height = ScreenUtils.dpToPx(6);
                titleView.setContentView(view, params);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int selectedPos, int total) {
                        view.setBackgroundResource(R.drawable.shape_indicator_selected);
                    }

                    @Override
                    public void onDeselected(int deselectedPos, int total) {
                        view.setBackgroundResource(R.drawable.shape_indicator_normal);
                    }

                    @Override
                    public void onEnter(int pos, int total, float percent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int pos, int total, float percent, boolean leftToRight) {
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(0));
                indicator.setLineHeight(ScreenUtils.dpToPx(0));
                return indicator;
            }
        });
        indicatorView.setNavigator(navigator);
        // A single page, or none, needs no navigation, so the indicator is hidden but keeps its
        // space.
        indicatorView.setVisibility(pagerAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public static GiftListFragment newInstance() {
        Bundle args = new Bundle();
        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_list;
    }

    @Override
    protected void initView() {
        // The presenter is created here, which is why reloadGifts and sendGift guard against it
        // being null.
        presenter = new GiftListPresenter(this);
        (pagerAdapter = new GiftPagerAdapter<GiftItemModel>(getActivity()) {
            @Override
            public void onRefresh() {
                notifyParentGift();
            }

            @Override
            public RecyclerView.Adapter createPageAdapter(GiftItemBinder<GiftItemModel> selector, List<GiftItemModel> items, int pos, FrameLayout container) {
                // Each page gets the pager adapter itself as selector and the shared gifts list;
                // GiftItemAdapter slices out its own eight gifts by pos.
                return new GiftItemAdapter(this, gifts, pos, container);
            }

            @Override
            public boolean isSameItem(GiftItemModel o, GiftItemModel n) {
                // Selection is matched by giftId, so a reloaded list can keep the same gift
                // selected; null never matches.
                return (o != null && n != null) && o.getGiftId() == n.getGiftId();
            }
        }).setData(gifts);

        giftGroup.setAdapter(pagerAdapter);
        setupIndicator();
        // Ties the indicator to the pager's scroll and page-change callbacks so the dots follow
        // swipes.
        ViewPagerHelper.bind(indicatorView, giftGroup);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Hands the presenter to the base fragment's lifecycle handling.
        return presenter;
    }

    @Override
    public void lazyLoad() {
        reloadGifts();
    }

    public void reloadGifts() {
        if (presenter != null)
            presenter.loadGiftList();
    }

    /**
     * Reports the selected gift only to a MineGiftDialog parent; with another parent or no
     * selection nothing happens.
     */
    public void notifyParentGift() {
        GiftItemModel gift = getSelectedGift();
        if (gift == null) return;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MineGiftDialog) {
            String title = TextUtils.isEmpty(gift.getGiftTitle()) ? gift.getName() : gift.getGiftTitle();
            // An empty intro falls back to a wealth line using price / 10 in integer division, so
            // a price of 55 shows 5.
            String intro = TextUtils.isEmpty(gift.getGiftIntro()) ? "每送出1个，您的财富值将增加" + gift.getPrice() / 10 : gift.getGiftIntro();
            ((MineGiftDialog) parentFragment).showGiftTitle(gift.getIcon(), title, intro, gift.getGiftUrl(), 1, gift.getGiftId());
        }
    }

    @Override
    public void markNeedRefresh() {
        // Makes the next onResume re-report the selected gift.
        pendingRefresh = true;
    }

    @Override
    public void onGiftListLoaded(List<GiftItemModel> options) {
        // The list is copied into gifts, which the pages read. If the adapter does not exist yet,
        // initView picks the list up through setData(gifts). The indicator visibility is
        // recomputed because the page count may change.
        pendingRefresh = true;
        gifts.clear();
        gifts.addAll(options);
        if (pagerAdapter != null) {
            pagerAdapter.setData(gifts);
            navigator.notifyDataSetChanged();
            indicatorView.setVisibility(pagerAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            notifyParentGift();
        }
    }

    @Override
    public void onBalanceLoaded(long diamonds) {
        this.diamonds = diamonds;
    }

    @Override
    public void onGiftCountConfirmed(int count) {
        GiftItemModel gift = getSelectedGift();
        if (gift == null) {
            ToastUtils.showShort("请选择赠送礼物");
            return;
        }
        UpdateEvent.post(gift.getIcon(), gift.getName(), count, gift.getPrice(), gift.getGiftId());
        // Records the selected gift's fields under an error tag for tracing.
        HappyLog.logErrorTag("onGetSelectGiftData", "data: title:" + gift.getGiftTitle() + " id: " + gift.getGiftId() + " url: " + gift.getGiftUrl() + " name " + gift.getName() + " icon " + gift.getIcon());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resends the selection when the parent may have shown something else while this page was
        // paused.
        if (pendingRefresh) {
            notifyParentGift();
        }
    }

    @Override
    public void onGiftSent(GiveGiftRequest request) {
        // A successful send closes the parent MineGiftDialog; with another parent nothing happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MineGiftDialog) {
            ((MineGiftDialog) parentFragment).onBackPressed(true);
        }
    }

    @Override
    public void sendGift(List<Long> toUserIds, int source, int count, boolean isBatch, long groupId, int isAllMic) {
        GiftItemModel gift = getSelectedGift();
        if (gift == null) {
            ToastUtils.showShort("请选择赠送礼物");
            return;
        }

        // Logs count, recipient count, unit price and their product next to the diamonds last
        // reported by onBalanceLoaded.
        HappyLog.logErrorTag("gift_send", "送钻石礼物 ："
                + count + " , " + toUserIds.size() + " , " + gift.getPrice() + " , " + toUserIds.size() * count * gift.getPrice() + " == " + diamonds);
        if (presenter != null) {
            GiveGiftRequest request = new GiveGiftRequest();
            request.setToUids(toUserIds);
            request.setGiftId(gift.getGiftId());
            request.setType(gift.getGiftType());
            request.setSource(source);
            request.setGiftCount(count);
            request.setGroupId(groupId);
            // Batch sends reuse groupId as the room id and carry the all-mic flag; single sends
            // set neither.
            if (isBatch) {
                request.setRid(groupId);
                request.setIsAllMic(isAllMic);
            }
            // Express gifts need an extra step in LoveExpressDialog, which sends through
            // presenter.giveGift from its listener; other gifts are sent immediately.
            if (gift.isExpressGift()) {
                LoveExpressDialog dialog = getExpressDialog();
                dialog.bindGift(gift, request);
                dialog.showDialog(getChildFragmentManager());
            } else {
                presenter.giveGift(request);
            }
        }
    }
}
