/*
 * Hosts a gift-sending dialog with two tab pages, a GiftListFragment and an ExpressGiftFragment,
 * switched through a MagicIndicator title strip over a ViewPager2. Count buttons choose 1, 5 or
 * 10. The send button hands that count to the current page fragment when it implements
 * GiftSendListener, then closes the dialog. onViewCreated creates the GiftListPresenter and builds
 * the pages. The lifecycle callbacks forward start, stop and view destruction to that presenter,
 * and loaded balances are relayed to the page fragments.
 */
package ltd.zucp.happy.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.PageStateAdapter;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.data.request.GiveGiftRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 送礼弹窗
 */
public class GroupChatSettingGiftDialog extends BindingDialogFragment implements GiftTabView {
    @BindView(R.id.indicatorView)
    MagicIndicator indicatorView;
    @BindView(R.id.vp2)
    ViewPager2 viewPager2;
    @BindView(R.id.send_gift_tv)
    TextView sendGiftTv;
    @BindView(R.id.gift_num_five)
    TextView gift_num_five;
    @BindView(R.id.gift_num_one)
    TextView gift_num_one;
    @BindView(R.id.gift_num_ten)
    TextView gift_num_ten;
    /**
     * Position i in tags is page i. Each tag's type is the key into fragments, which is how
     * confirmGift finds the fragment for the current page.
     */
    private List<NormalTagModel> tags = new ArrayList<>(4);
    private SparseArray<BaseFragment> fragments = new SparseArray<>(4);

    private PageStateAdapter pagerAdapter;
    private GiftListPresenter presenter;

    /**
     * Stays 0 until onBalanceLoaded is called.
     */
    private long balance = 0;
    /**
     * This is the count handed to the page fragment on send. Only 1, 5 or 10 are set here, and it
     * falls back to 1 on every page change.
     */
    private int giftCount = 1;
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tags == null ? 0 : tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4371"));
                simplePagerTitleView.setText(tags.get(index).getName());
                // index is the page position, because tags and the pager share the same order.
                simplePagerTitleView.setOnClickListener(v -> viewPager2.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero-width, zero-height line leaves no visible underline, so selection shows
                // only through the title color moving between #999999 and #FE4371.
                indicator.setLineWidth(ScreenUtils.dpToPx(0.0f));
                indicator.setLineHeight(ScreenUtils.dpToPx(0.0f));
                return indicator;
            }

        });
        indicatorView.setNavigator(commonNavigator);
    }

    private void initViewPager() {
        // Clearing first keeps a repeated onViewCreated from adding a second pair of tabs and
        // fragments.
        tags.clear();
        fragments.clear();
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        tags.add(new NormalTagModel(1,       "经典"));
        tags.add(new NormalTagModel(2,       "表白"));
        GiftListFragment fragment = GiftListFragment.newInstance();
        fragmentList.add(fragment);
        // Keyed by tag type (1 and 2), not by page position.
        fragments.put(1, fragment);
        ExpressGiftFragment fragment2 = ExpressGiftFragment.Factory.create();
        fragmentList.add(fragment2);
        fragments.put(2, fragment2);
        pagerAdapter = new PageStateAdapter(this, fragmentList);
        viewPager2.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through taps on the title strip.
        viewPager2.setUserInputEnabled(false);
        // Runs after tags is filled, because the navigator adapter's getCount and titles read it.
        initNavigator();

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                super.onPageScrolled(position, v, i1);
                // Each scroll event is forwarded so the title strip follows the pager.
                indicatorView.onPageScrolled(position, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                final NormalTagModel t = tags.get(position);

                // Reselects the 1 button, so both the count and the button styling reset whenever
                // the user switches pages.
                giftCount = 1;
                onViewClicked(gift_num_one);
                indicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicatorView.onPageScrollStateChanged(state);
            }
        });
    }

    private void confirmGift() {
        // Example: on page 1, tags.get(1) has type 2, so fragments.get(2) returns the
        // ExpressGiftFragment.
        final int index = viewPager2.getCurrentItem();
        final BaseFragment f = fragments.get(tags.get(index).getType());
        // A page fragment that does not implement GiftSendListener receives nothing, but the
        // dialog still closes.
        if (f instanceof GiftSendListener) {
            final GiftSendListener sender = (GiftSendListener) f;
            sender.onGiftCountConfirmed(giftCount);
        }
        dismiss();
    }

    public static GroupChatSettingGiftDialog newInstance() {
        GroupChatSettingGiftDialog dialog = new GroupChatSettingGiftDialog();
        return dialog;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.GiftDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void onGiftListLoaded(List<GiftItemModel> data) {

    }

    @Override
    public void markNeedRefresh() {

    }

    @Override
    public LifecycleListener getPresenter() {
        return presenter;
    }

    @Override
    public void onGiftSent(GiveGiftRequest r) {

    }

    /**
     * Stores the balance and passes it to every page fragment that implements GiftSendListener.
     */
    @Override
    public void onBalanceLoaded(long diamonds) {
        this.balance = diamonds;
        // fragments is filled only in initViewPager, so a call before onViewCreated only stores
        // the value.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.valueAt(i);
            if (f instanceof GiftSendListener) {
                final GiftSendListener sender = (GiftSendListener) f;
                sender.onBalanceLoaded(this.balance);
            }
        }
    }

    @Override
    public Activity getActivity2() {
        // Returns null while the dialog is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onDestroy," + this.toString() + "，" + isAdded());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onDestroyView," + this.toString() + "，" + isAdded());
        // presenter is created in onViewCreated, so this releases the presenter of the view being
        // torn down; the next onViewCreated makes a new one.
        final LifecycleListener p = getPresenter();
        if (p != null) {
            p.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover callbacks that arrive before onViewCreated has created the
        // presenter.
        final LifecycleListener p = getPresenter();
        if (p != null) {
            p.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final LifecycleListener p = getPresenter();
        if (p != null) {
            p.onStop();
        }
    }

    @OnClick({R.id.gift_num_one, R.id.gift_num_ten, R.id.gift_num_five, R.id.tv_send_gift})
    public void onViewClicked(View view) {
        // Each count button paints itself with pink text and background, paints the other two
        // white on purpose_rectangle_bg, then records its count. The send id goes to confirmGift,
        // and any other id changes nothing.
        switch (view.getId()) {
            case R.id.gift_num_five:
                gift_num_one.setTextColor(Color.parseColor("#ffffff"));
                gift_num_ten.setTextColor(Color.parseColor("#ffffff"));
                gift_num_five.setTextColor(Color.parseColor("#FFFE4371"));
                gift_num_one.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                gift_num_five.setBackgroundResource(R.drawable.pink_rectangle_bg);
                gift_num_ten.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                giftCount = 5;
                break;
            case R.id.gift_num_one:
                gift_num_one.setTextColor(Color.parseColor("#FFFE4371"));
                gift_num_ten.setTextColor(Color.parseColor("#ffffff"));
                gift_num_five.setTextColor(Color.parseColor("#ffffff"));
                gift_num_one.setBackgroundResource(R.drawable.pink_rectangle_bg);
                gift_num_five.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                gift_num_ten.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                giftCount = 1;
                break;
            case R.id.gift_num_ten:
                gift_num_one.setTextColor(Color.parseColor("#ffffff"));
                gift_num_ten.setTextColor(Color.parseColor("#FFFE4371"));
                gift_num_five.setTextColor(Color.parseColor("#ffffff"));
                gift_num_one.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                gift_num_five.setBackgroundResource(R.drawable.purpose_rectangle_bg);
                gift_num_ten.setBackgroundResource(R.drawable.pink_rectangle_bg);
                giftCount = 10;
                break;
            case R.id.tv_send_gift:
                confirmGift();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.setFullscreen(false);
        // Created here so getPresenter is non-null by onStart, which follows onViewCreated in the
        // fragment lifecycle. The dialog itself is passed in as the presenter's GiftTabView.
        presenter = new GiftListPresenter(this);
        initViewPager();
    }

}
