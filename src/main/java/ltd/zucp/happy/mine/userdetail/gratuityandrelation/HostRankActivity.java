/*
 * Shows a three-tab ranking screen whose ViewPager2 pages are HostRankFragment instances, with a
 * MagicIndicator tab strip above them. setupViews fills the titles, installs the pager adapter and
 * then the navigator, and registers a callback that forwards each pager event to the indicator.
 * Title clicks move the pager, and both adapters count from the shared tabTitles list.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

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

public class HostRankActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;

    /**
     * Tab labels shared by the pager adapter and the navigator adapter. The list is filled once in
     * setupViews and never cleared, so a second call would double the tabs.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_rank;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        // Hourly, daily and weekly lists give three pages. They are added before either adapter is
        // built, because both count from this list.
        tabTitles.add("小时榜");
        tabTitles.add("日榜");
        tabTitles.add("周榜");

        mViewPager.setAdapter(new BaseFragmentStateAdapter<String>(this, tabTitles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                // Position and item are ignored, so every tab shows a fresh, identically set-up
                // HostRankFragment.
                return HostRankFragment.newInstance();
            }
        });

        // Installing the navigator first lets the very first forwarded page event reach a
        // configured indicator.
        setupMagicIndicator();
        // Keep the tab indicator in sync with the pager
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
    }

    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title fades between the normal and the selected colour as the pager scrolls
                // past it.
                pagerTitleView.setNormalColor(Color.parseColor("#666666"));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                pagerTitleView.setSelectedColor(Color.parseColor("#FA3600"));
                pagerTitleView.setText(tabTitles.get(position));
                // The lambda captures position to select the matching page, and the registered
                // callback then moves the indicator.
                pagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(position));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the underline at the lineWidth set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The gradient spans x from 0 to 10dp, at half the 3dp line height. TileMode.CLAMP
                // extends the end colours beyond that span.
                indicator.getPaint().setShader(new LinearGradient(0, ScreenUtils.dpToPx(3) / 2
                        , ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(3) / 2
                        , Color.parseColor("#FF9F8C"), Color.parseColor("#FF4F45")
                        , Shader.TileMode.CLAMP));
                indicator.setLineWidth(ScreenUtils.dpToPx(10));
                indicator.setLineHeight(ScreenUtils.dpToPx(3));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                // The line sits 4dp above the bottom edge of the strip.
                indicator.setYOffset(ScreenUtils.dpToPx(4));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
    }
}
