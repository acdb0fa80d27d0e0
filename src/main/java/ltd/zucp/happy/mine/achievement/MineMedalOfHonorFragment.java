/*
 * Hosts four honor categories as swipeable pages under a tab indicator. initView builds the tag
 * list, then a pager adapter that creates one MineHonorTypeFragment per tag type, then a navigator
 * whose titles come from the same list. Pager scroll and selection events are forwarded to the
 * indicator, and tapping a title moves the pager, so the two stay in step. tagAdapter and
 * mViewPager are also read by AchievementWearClickListener to reach the category page on screen.
 */
package ltd.zucp.happy.mine.achievement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的荣誉的fragment
 */
public class MineMedalOfHonorFragment extends BaseFragment {


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;

    /**
     * Single source for the page count, each page's category type and each tab title, which keeps
     * pager positions and tab positions lined up.
     */
    private List<NormalTagModel> tags = new ArrayList<>();

    /**
     * Public so that other classes can look up the fragment at a pager position.
     */
    public BaseFragmentStateAdapter<NormalTagModel> tagAdapter;


    /**
     * magicIndicator and mViewPager must already be bound, since both are used directly. Each call
     * appends four more tags to the existing list.
     */
    private void initTabs() {
        tags.add(new NormalTagModel(1, "财富"));
        tags.add(new NormalTagModel(2, "魅力"));
        tags.add(new NormalTagModel(3, "奖章"));
        tags.add(new NormalTagModel(4, "认证"));
        tagAdapter = new BaseFragmentStateAdapter<NormalTagModel>(this, tags) {

            @Override
            protected Fragment newFragment(int position, NormalTagModel item) {
                // The tag's type (1 to 4) becomes the page's category argument, so the third tab
                // creates a page of type 3.
                return MineHonorTypeFragment.newInstance(item.getType());
            }
        };
        mViewPager.setAdapter(tagAdapter);
        // The navigator sizes itself from tags, so it is set up after the list is filled.
        initIndicator();
        //设置缓存数目为tab数目
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The indicator is driven only by these forwarded calls, so its underline follows
                // the swipe offset and the selected page.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
                magicIndicator.onPageScrollStateChanged(position);
            }
        });
    }


    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tags == null ? 0 : tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RoomTabTitleView titleView = new RoomTabTitleView(context);
                titleView.setText(tags.get(index).getName());

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping the second title selects
                        // page 1.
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
        magicIndicator.setNavigator(commonNavigator);
    }


    public static MineMedalOfHonorFragment newInstance() {
        Bundle args = new Bundle();
        MineMedalOfHonorFragment fragment = new MineMedalOfHonorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_medal_of_honor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
}
