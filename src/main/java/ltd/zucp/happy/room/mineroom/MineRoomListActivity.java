/*
 * Builds a two-tab screen: a ViewPager2 of room fragments and a MagicIndicator tab strip, both
 * driven by the same titles list. initView fills titles before it creates the pager adapter and
 * calls initIndicator, so both adapters see two entries from the start. Sync runs both ways. Pager
 * scroll and selection callbacks are forwarded to the indicator, and tapping a title sets the
 * pager's current item. The back view closes the activity.
 */
package ltd.zucp.happy.room.mineroom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MineRoomListActivity extends BaseActivity {
    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * Shared by the pager adapter and the indicator adapter. Its size is the page count for both,
     * and each entry's index is the page it labels.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_room_list;
    }

    @Override
    protected void initView() {
        // Filled before either adapter is built, so getCount and the pager both report two pages.
        titles.add("我的房间");
        titles.add("最近访问");

        BaseFragmentStateAdapter<String> adapter = new BaseFragmentStateAdapter<String>(this, titles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                // Positions follow the order of titles: 0 is the owned-rooms fragment and 1 is the
                // recent-visits fragment. Any position beyond these cases returns null, so a third
                // title would need its own case here.
                switch (position) {
                    case 0:
                        return MineRoomFragment.newInstance(0, 0, null, 1,0);
                    case 1:
                        return MineVisitorRoomFragment.newInstance();
                    default:
                        return null;
                }
            }
        };

        initIndicator();
        viewPager.setAdapter(adapter);
        // Every callback is forwarded unchanged. The tab strip therefore tracks partial swipes
        // (position plus offset) as well as settled selections, so the line slides and the title
        // colors blend during a drag.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicatorView.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each title keeps its own width and the strip can scroll. Titles
        // are not stretched to share the screen width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if titles is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setTextAppearance(context, R.style.TextAppearanceMedium);
                title.setNormalColor(Color.parseColor("#8A8A8A"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setSelectedColor(Color.parseColor("#FA3600"));
                title.setText(titles.get(index));
                // Captures this title's index. The click moves the pager, and the pager's
                // page-change callback then moves the indicator, so the click does not update the
                // indicator directly.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth set below (10 dp) instead of
                // matching the title text's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // Both gradient end points share y = 1.5 dp, half the 3 dp line height, so the
                // gradient runs purely horizontally across 10 dp, the same span as lineWidth.
                // CLAMP repeats the edge colors beyond either end.
                LinearGradient linearGradient = new LinearGradient(0, ScreenUtils.dpToPx(3) / 2.0F,
                        ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(3) / 2.0F,
                        Color.parseColor("#FF9F8C"), Color.parseColor("#FF4F45"),
                        Shader.TileMode.CLAMP);
                indicator.getPaint().setShader(linearGradient);

                indicator.setLineWidth(ScreenUtils.dpToPx(10));
                indicator.setLineHeight(ScreenUtils.dpToPx(3));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setYOffset(ScreenUtils.dpToPx(4));
                return indicator;
            }
        });
        indicatorView.setNavigator(commonNavigator);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // This screen creates no presenter, so it reports no lifecycle listener.
        return null;
    }
}
