/*
 * Shows one rank type as two tabs over a ViewPager2, with a MagicIndicator as the tab strip.
 * rankType comes from the arguments written by newInstance and defaults to 0 when none are set.
 * Every page is a RoomRankListFragment built with that rankType and with its page index as the
 * data type. Because the pager is a ViewPager2, the indicator is driven by a page-change callback
 * that forwards scroll, selection and state events to it directly.
 */
package ltd.zucp.happy.room.roomrank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.WrapPagerStokeIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @className: RoomRankFragment
 * @classDescription: 榜单-两个榜单（日榜、周榜）
 */
public class RoomRankFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    /**
     * Tab labels read by both the state adapter and the navigator, where position i is tab i in
     * each.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Filled from the arguments in initPager and passed unchanged to every list page this fragment
     * creates.
     */
    private int rankType = 0;// 2：巨星榜，3：真爱榜

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank_list;
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        // The arguments are read at view setup rather than in a constructor, because newInstance
        // attaches them only after the no-arg constructor has run.
        if (getArguments() != null) rankType = getArguments().getInt("rankType", 0);
        titles.add("日榜");
        titles.add("周榜");
        // newFragment receives the page index, so page 0 gets dataType 0 and page 1 gets dataType
        // 1, in the same order as the two titles. Each page is also named after its title.
        mViewPager.setAdapter(new BaseFragmentStateAdapter<String>(this, titles) {
            @Override
            protected Fragment newFragment(int position, String title) {
                BaseFragment baseFragment;
                if (rankType != 3) {
                    baseFragment = RoomRankListFragment.newInstance(rankType, position);
                    baseFragment.setPageName(titles.get(position));
                } else {
                    baseFragment = RoomRankListFragment.newInstance(rankType, position);
                    baseFragment.setPageName(titles.get(position));
                }
                return baseFragment;
            }
        });

        // The indicator is built after titles holds its two entries, so its getCount returns 2.
        initIndicator();
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Each callback passes its event straight to the indicator, which keeps the title
                // colors and the indicator shape in step with swipes and taps.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width, at least 115dp each as set below,
        // instead of sharing the strip equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#8A8A8A"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FA3600"));
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager, and the page-change callback then reports the
                // selection back to the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setMinWidth(ScreenUtils.dpToPx(115));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator behind the selected title is set to mode 0, a 15dp corner radius,
                // and separate outer and inner colors.
                WrapPagerStokeIndicator indicator = new WrapPagerStokeIndicator(context);
                indicator.setMode(0);
                indicator.setRoundRadius(ScreenUtils.dpToPx(15));
                indicator.setOutColor(Color.parseColor("#FA3600"));
                indicator.setInnerColor(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Puts rankType in the arguments bundle so that it is kept when the fragment is recreated.
     * initPager reads it back under the same key.
     */
    public static RoomRankFragment newInstance(int rankType) {
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        RoomRankFragment fragment = new RoomRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
