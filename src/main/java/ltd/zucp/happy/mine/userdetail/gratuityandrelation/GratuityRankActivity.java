/*
 * Shows a two-tab ranking screen. A ViewPager2 pages between two GratuityRankFragment instances,
 * and a MagicIndicator tab strip above it shows the titles and a gradient underline.
 * setupViewPager fills the title list, installs the pager adapter, then the navigator, and finally
 * registers a callback that forwards every pager event to the indicator. Title clicks drive the
 * pager in the other direction, so the two views share only tabTitles and each other's positions.
 * Tapping host_rank_tv opens HostRankActivity.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GratuityRankActivity extends BaseActivity {

    /**
     * Set by GratuityRankActivity_ViewBinding, which throws if the layout lacks any of these three
     * ids or holds a view of the wrong type.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.host_rank_tv)
    TextView host_rank_tv;

    /**
     * Read from the launching Intent's "type_key" extra in setupViewPager; it is null when the
     * extra is absent.
     */
    private User currentUser;
    /**
     * Single source of tab labels for both the pager adapter and the navigator adapter, so the
     * page count and the tab count always agree. It is filled once in setupViewPager and never
     * cleared, so a second call would duplicate the tabs.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gratuity_rank;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Dark status-bar icons over a transparent status bar let the screen's own background show
     * behind it.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        setupViewPager();
    }

    private void setupViewPager() {
        currentUser = getIntent().getParcelableExtra("type_key");

        // Titles must be added before either adapter is built, because both take their counts from
        // tabTitles. Here that is a weekly list and an overall list, giving two pages.
        tabTitles.add("周榜");
        tabTitles.add("总榜");
        host_rank_tv.setVisibility(View.VISIBLE);

        // Position and item are ignored, so each page gets a fresh, identically set-up
        // GratuityRankFragment.
        mViewPager.setAdapter(new BaseFragmentStateAdapter<String>(this, tabTitles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                return GratuityRankFragment.newInstance();
            }
        });

        // The navigator is installed before the callback is registered, so the first forwarded
        // page event already reaches a configured indicator.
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
        // Adjust mode spreads the titles evenly across the strip's width.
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
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setCurrentItem scrolls the pager to that page, and the callback
                        // registered in setupViewPager then moves the indicator.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed lineWidth set below instead of
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The gradient spans x from 0 to the 10dp line width, at half the 3dp line height,
                // shading from the first colour to the second. TileMode.CLAMP extends each end
                // colour beyond that span.
                indicator.getPaint().setShader(new LinearGradient(0, ScreenUtils.dpToPx(3) / 2f
                        , ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(3) / 2f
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

    /**
     * The binding class wires only host_rank_tv to this handler, so the id check matches every
     * click it delivers. HostRankActivity is started without extras.
     */
    @OnClick(R.id.host_rank_tv)
    public void onViewClick(View view) {
        if (view.getId() == R.id.host_rank_tv) {
            startActivity(new Intent(this, HostRankActivity.class));
        }
    }
}
