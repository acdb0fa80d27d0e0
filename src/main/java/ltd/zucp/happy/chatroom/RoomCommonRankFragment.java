/*
 * Builds a ranking screen whose pages are RoomItemFragment instances hosted in a ViewPager.
 * newInstance packs rank type, room id, user id and user name into the arguments, and initView,
 * called by the base class, runs setupViewPager, which reads them back. A rank type of 0 yields
 * one page with the tab strip hidden; any other value yields two pages and a MagicIndicator
 * navigator built from tabTitles. Each page receives its 1-based position as its data type, and
 * the pager forwards its scroll events to the indicator so the highlighted tab follows swipes.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 *  房间排行榜, 守护排行榜
 */
public class RoomCommonRankFragment extends BaseFragment {

    /**
     * The three bound views are set by RoomCommonRankFragment_ViewBinding and are null again after
     * unbind, so they are usable only between binding and unbinding.
     */
    @BindView(R.id.indicator_view_group)
    ConstraintLayout indicatorViewGroup;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * A value of 0 selects the single guard page; it is overwritten from the arguments, where a
     * missing key reads as 1 rather than 0.
     */
    private int rankType = 0;
    private long roomId;
    /**
     * Drives both the number of child pages and the navigator's tab count, so it must be filled
     * before the adapter and the navigator are built; titles are appended, never cleared.
     */
    private List<String> tabTitles = new ArrayList<>();
    private long userId;
    private String userName;

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // Without arguments the fields keep their initial values: rankType 0, roomId 0, userId 0
        // and userName null.
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 1);
            roomId = getArguments().getLong("roomId", 1L);
            userName = getArguments().getString("userName");
            userId = getArguments().getLong("userId", 0);
        }

        // With a single page there is nothing to switch to, so the tab strip and its container are
        // hidden; the one title only sets the page count and is never shown.
        if (rankType == 0) {
            magicIndicator.setVisibility(View.GONE);
            indicatorViewGroup.setVisibility(View.GONE);

            tabTitles.add("guard");
        }else{
            magicIndicator.setVisibility(View.VISIBLE);
            indicatorViewGroup.setVisibility(View.VISIBLE);

            tabTitles.add("日榜");
            tabTitles.add("周榜");
            // setupNavigator must run after the titles are added, because its adapter reads
            // tabTitles for the tab count and each tab's text.
            setupNavigator();
        }

        List<Fragment> fragmentList = new ArrayList<>();
        // Example: with rankType 2 the loop creates two pages with data types 1 and 2; with
        // rankType 0 it creates one page with data type 1.
        for (int i = 0; i < tabTitles.size(); i++) {
            fragmentList.add(RoomItemFragment.newInstance(rankType,
                    i + 1, roomId, userId, userName));
        }

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(
                getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);

        // Forwarding all three callbacks keeps the indicator's selected tab and its sliding
        // animation in step with the pager; in the guard case these calls still reach the hidden
        // indicator.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }

    /**
     * Tab指示器
     */
    private void setupNavigator() {
        // Adjust mode makes the tabs share the indicator's width instead of scrolling.
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RoomTabTitleView titleView = new RoomTabTitleView(context);
                titleView.setText(tabTitles.get(index));
                // Tapping a title jumps the pager to that index; the pager listener then moves the
                // indicator to match.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new RoomTabIndicator(context, true);
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    @Override
    protected void initView() {
        setupViewPager();
    }

    /**
     * The keys written here must match those read in setupViewPager.
     */
    public static RoomCommonRankFragment newInstance(int rankType, long roomId, long userId,
                                                     String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        bundle.putLong("roomId", roomId);
        bundle.putLong("userId", userId);
        bundle.putString("userName", userName);
        RoomCommonRankFragment fragment = new RoomCommonRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_common_rank;
    }
}
