/*
 * Hosts three ranking tabs in a ViewPager2, with a MagicIndicator tab strip and a background
 * image. The rankType argument selects both the page class and the background. initView runs
 * initViewPager, which reads rankType before building any page. Each tab's type (1, 2 or 3) is
 * passed to its page as dataType. Pager and indicator stay in sync both ways: pager callbacks move
 * the indicator, and title clicks move the pager.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TotalRankFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.type_bg)
    ImageView typeBg;


    private List<NormalTagModel> tabs = new ArrayList<>();
    /**
     * Defaults to 2, both here and when the argument is missing.
     */
    private int rankType = 2;

    private void initViewPager() {
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 2);
        }
        // Cleared first so that a repeated call doesn't append a second set of tabs.
        tabs.clear();
        tabs.add(new NormalTagModel(1, "日榜"));
        tabs.add(new NormalTagModel(2, "周榜"));
        tabs.add(new NormalTagModel(3, "月榜"));
        mViewPager.setAdapter(new BaseFragmentStateAdapter<NormalTagModel>(this, tabs) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel item) {
                BaseFragment fragment;
                // rankType 3 selects ToTalRoomRankItemTypeFragment; any other value selects
                // ToTalRoomItemTypeFragment. Both get the same rankType and tab type, with the tab
                // name as the page name.
                if (rankType != 3) {
                    fragment = ToTalRoomItemTypeFragment.newInstance(rankType, item.getType());
                    fragment.setPageName(item.getName());
                } else {
                    fragment = ToTalRoomRankItemTypeFragment.newInstance(rankType, item.getType());
                    fragment.setPageName(item.getName());
                }
                return fragment;
            }
        });
        // Built after tabs is filled, because the navigator adapter reads tabs for its count and
        // titles.
        initIndicator();
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Forwards every pager event to the indicator so that its tab highlight follows swipes.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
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

        updateBackground();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                RoomTabTitleView roomTabTitleView = new RoomTabTitleView(context);
                roomTabTitleView.setText(tabs.get(position).getName());
                roomTabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches pages; position is final, so each listener
                        // keeps its own tab.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return roomTabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new RoomTabIndicator(context, true);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void updateBackground() {
        // rankType 2 and 3 have their own backgrounds; any other value, including 1, uses the
        // default image.
        switch (rankType) {
            case 2:
                typeBg.setImageResource(R.drawable.type_bg_0720);
                break;
            case 3:
                typeBg.setImageResource(R.drawable.type_bg_0745);
                break;
            default:
                typeBg.setImageResource(R.drawable.type_bg_070c);
                break;
        }
    }

    /**
     * Stores rankType under the key that initViewPager reads.
     */
    public static TotalRankFragment newInstance(int rankType) {
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        TotalRankFragment fragment = new TotalRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_rank;
    }

    @Override
    protected void initView() {
        // Overscroll is turned off before the adapter and callbacks are set up.
        ViewUtils.disableOverScroll(mViewPager);
        initViewPager();
    }
}
