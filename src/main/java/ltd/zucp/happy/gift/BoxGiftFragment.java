/*
 * Shows box gifts as paged grids in a ViewPager, with a MagicIndicator that marks the current
 * page. initView creates the presenter and the pager adapter, and it must run before lazyLoad,
 * because loadData does nothing while the presenter is null. When a load completes, the presenter
 * calls showBoxGifts, which refills the shared boxGifts list, refreshes the pages and the
 * indicator, and pushes the selected box's details to the parent MineGiftDialog. sendGift builds a
 * GiveBoxGiftRequest from the selected box and hands it to the presenter. onBoxGiftSent then
 * closes the parent dialog.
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
import ltd.zucp.happy.data.request.GiveBoxGiftRequest;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 类描述：盲盒礼物
 */
public class BoxGiftFragment extends LazyLoadFragment implements BoxGiftView,
        GiftSendListener {

    /**
     * The adapter's page count decides how many indicator titles there are.
     */
    @BindView(R.id.gift_view_pager)
    ViewPager giftGroup;

    /**
     * Bound to the pager in initView, and hidden while there is at most one page.
     */
    @BindView(R.id.my_gift_indicator)
    MagicIndicator indicatorView;
    /**
     * Also returned as the lifecycle listener; loadData and sendGift skip their work while it is
     * null.
     */
    private BoxGiftPresenter presenter;

    /**
     * Holds the current selection that getSelectedBox reads; it stays null until initView has run.
     */
    private GiftPagerAdapter<BoxGiftModel> giftAdapter;
    /**
     * The same list instance is cleared and refilled by showBoxGifts and then passed again to
     * setData, so boxes loaded before initView still reach the adapter.
     */
    private List<BoxGiftModel> boxGifts = new ArrayList<>();
    //记录是否需要刷新
    private boolean pendingRefresh = false;

    // Diamond balance last reported by onBalanceLoaded
    private long balance = 0;

    /**
     * Read from the "from" argument, defaults to 0, and is copied into every send request.
     */
    private int source = 0;

    /**
     * Kept as a field so showBoxGifts can call notifyDataSetChanged when the page count changes.
     */
    private CommonNavigator navigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_gift;
    }

    /**
     * Returns the adapter's selection whenever the adapter exists, even if that selection is null;
     * only without an adapter does it fall back to the first box, and with no boxes it returns
     * null.
     */
    private BoxGiftModel getSelectedBox(){
        if (null != this.giftAdapter){
            return this.giftAdapter.getSelectedItem();
        }
        if (this.boxGifts.size() > 0){
            return this.boxGifts.get(0);
        }
        return null;
    }

    /**
     * Each page gets a title view that is a thin bar, and its background switches between the
     * selected and unselected drawables. The line indicator has zero width and height, so only the
     * bars show which page is current. This reads giftAdapter, so it must be called after the
     * adapter is created.
     */
    private void initIndicator() {
        navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return giftAdapter.getCount();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView view = new CommonPagerTitleView(context);
                final View line = new View(context);
                // The height is then fixed at 6dp, with 4dp margins on the left, right and top.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int margin = ScreenUtils.dpToPx(4);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                lp.topMargin = margin;
                lp.height = ScreenUtils.dpToPx(6);
                view.setContentView(line, lp);
                view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        line.setBackgroundResource(R.drawable.gradient_div_selected);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        line.setBackgroundResource(R.drawable.gradient_div_unselected);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });

                return view;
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
        // With zero or one page the indicator is made INVISIBLE, not GONE, so it still takes up
        // its space in the layout.
        indicatorView.setVisibility(giftAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The source code is stored as the "from" argument, and initView reads it back into source.
     */
    public static BoxGiftFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        BoxGiftFragment fragment = new BoxGiftFragment();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        presenter = new BoxGiftPresenter(this);
        if (getArguments() != null) {
            source = getArguments().getInt("from", 0);
        }
        (giftAdapter = new GiftPagerAdapter<BoxGiftModel>(getActivity()) {
            @Override
            public void onRefresh() {
                updateParentDialog();
            }

            @Override
            public RecyclerView.Adapter createPageAdapter(GiftItemBinder<BoxGiftModel> selector, List<BoxGiftModel> list, int page, FrameLayout giftLay) {
                return new BoxGiftItemAdapter(selector, list, page);
            }

            @Override
            public boolean isSameItem(BoxGiftModel boxGiftModel, BoxGiftModel t1) {
                // Boxes are the same only when both are non-null and have equal box ids, so a null
                // on either side never matches.
                return boxGiftModel != null && t1 != null && boxGiftModel.getBoxId() == t1.getBoxId();
            }
        }).setData(boxGifts);
        giftGroup.setAdapter(giftAdapter);
        initIndicator();
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicatorView, giftGroup);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void loadData() {
        if (presenter != null) {
            presenter.loadBoxGiftList();
        }
    }

    /**
     * Sends the selected box's icon, title, intro, URL and id to the parent dialog's header. It
     * does nothing when nothing is selected or when the parent is not a MineGiftDialog.
     */
    public void updateParentDialog() {
        final BoxGiftModel model = getSelectedBox();
        if (model == null) return;
        HappyLog.logErrorTag("box", "name " + model.getBoxName() + " id  =" + model.getBoxId());
        Fragment parent = getParentFragment();
        if (parent instanceof MineGiftDialog) {
            MineGiftDialog dialog = (MineGiftDialog) parent;
            final String title = model.getGiftTitle();
            // Boxes with ids below 10000 get one default title and intro when theirs are empty,
            // and other boxes get a different title and an empty intro. For example, a box with id
            // 42 and no title uses the first default title.
            if (model.getBoxId() < 10000) {
                String intro = TextUtils.isEmpty(model.getBoxIntro()) ? "内含7种礼物随机爆出，快去给Ta惊喜吧～" : model.getBoxIntro();
                dialog.showGiftTitle(model.getBoxIcon(), TextUtils.isEmpty(title) ? "每日首开必出中级礼物!" : title,
                        intro, model.getGiftUrl(),
                        3, model.getBoxId());
            } else {
                final String intro = TextUtils.isEmpty(model.getBoxIntro()) ? "" : model.getBoxIntro();
                dialog.showGiftTitle(model.getBoxIcon(), TextUtils.isEmpty(title) ? "爆出礼物，直接进对方背包!" : title, intro,
                        model.getGiftUrl(),
                        3, model.getBoxId());
            }
        }
    }

    @Override
    public void onGiftCountConfirmed(int count) {
        // ignore
    }

    @Override
    public void markNeedRefresh() {
        // The next onResume then re-sends the selection to the dialog.
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the flag is set, every resume re-sends the current selection to the parent dialog.
        if (pendingRefresh) {
            updateParentDialog();
        }
    }

    @Override
    public void onBalanceLoaded(long diamonds) {
        // Stored here and read only by the log line in sendGift.
        balance = diamonds;
    }

    @Override
    public void onBoxGiftSent() {
        // Called after a successful send, and closes the parent dialog through
        // onBackPressed(true).
        Fragment parent = getParentFragment();
        if (parent instanceof MineGiftDialog) {
            MineGiftDialog dialog = (MineGiftDialog) parent;
            dialog.onBackPressed(true);
        }
    }

    /**
     * Replaces the box list in place. When the adapter exists, it also refreshes the pages, the
     * indicator titles, the indicator visibility and the dialog header. Called earlier than that,
     * the data waits in boxGifts.
     */
    @Override
    public void showBoxGifts(List<BoxGiftModel> data) {
        pendingRefresh = true;
        boxGifts.clear();
        boxGifts.addAll(data);
        if (giftAdapter != null) {
            giftAdapter.setData(boxGifts);
            navigator.notifyDataSetChanged();
            indicatorView.setVisibility(giftAdapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            updateParentDialog();
        }
    }

    /**
     * Sends the selected box to the targets. Without a selection it shows a toast and builds no
     * request.
     */
    @Override
    public void sendGift(List<Long> targets, int sendType, int count, boolean isAll, long groupId, int isAllMic) {
        BoxGiftModel model = this.getSelectedBox();
        if (null == model){
            ToastUtils.showShort("请选择赠送的盲盒");
            return;
        }
        // Logs the total cost as targets × count × price next to the balance. For example, 3
        // targets × 2 boxes × 100 gives 600.
        HappyLog.logErrorTag("gift_send", "盲盒礼物 ：" + count + " , " + targets.size() + " , "
                + model.getBoxPrice() + " , " + (targets.size() * count * model.getBoxPrice()) + " == " + balance);
        if (null != this.presenter){
            GiveBoxGiftRequest request = new GiveBoxGiftRequest();
            request.setSource(this.source);
            request.setToUids(targets);
            request.setBoxId(model.getBoxId());
            request.setBoxCount(count);
            request.setGroupId(groupId);
            // For an all-send, the group id is also set as rid.
            if (isAll){
                request.setRid(groupId);
            }
            this.presenter.giveBoxGift(request);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
