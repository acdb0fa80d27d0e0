/*
 * Two-tab screen that shows FragmentTurnover and RankFragment in a ViewPager2 under a
 * MagicIndicator tab bar. Both fragments are created with the same id, read from the launching
 * Intent. setListeners reads that id, and initView builds the tabs, the indicator and the pager.
 * Because initView hands turnoverId to both fragments, it gets the real id only if setListeners
 * has already run; otherwise both receive 0. Tapping a title moves the pager, and a page-change
 * callback forwards pager events back to the indicator so the two stay in step.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.PageStateAdapter;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TurnoverActivity extends BaseActivity {
    @BindView(R.id.fy_title)
    FrameLayout fyTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    /**
     * Taken from the "id" Intent extra, defaulting to 0 when the extra is absent.
     */
    private long turnoverId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turnover;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void setListeners() {
        turnoverId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initView() {
        fitsBar(fyTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tab order must match the fragment list built below. A title's index is the page it
        // selects when tapped.
        final List<String> titles = Arrays.asList("流水查询", "榜单查询");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths instead of sharing the bar's width
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // setTextSize in sp two lines below overrides the size this style applies, so
                // titles end up at 20sp.
                titleView.setTextAppearance(context, R.style.fontSize20);
                titleView.setNormalColor(Color.parseColor("#b2ffffff"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setSelectedColor(Color.WHITE);
                titleView.setText(titles.get(index));
                // Each title captures its own index, so tapping it jumps the pager to the matching
                // page.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24dp width set below rather than
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The gradient runs horizontally from x=0 to 10dp at half the line height, with
                // the same color at both ends. The line therefore paints one solid color, and
                // CLAMP extends that color across the rest of the 24dp line.
                indicator.getPaint().setShader(new LinearGradient(0, ScreenUtils.dpToPx(3) / 2f, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(3) / 2f, Color.parseColor("#FF96FFF9"), Color.parseColor("#FF96FFF9"), Shader.TileMode.CLAMP));
                indicator.setLineWidth(ScreenUtils.dpToPx(24));
                indicator.setLineHeight(ScreenUtils.dpToPx(3));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setYOffset(ScreenUtils.dpToPx(4));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The pager does not drive the indicator on its own. This callback relays each scroll,
        // selection and scroll-state event to it; without it the indicator would not follow
        // swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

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
        // Page order here pairs with the titles list: the turnover page first, then the rank page.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(FragmentTurnover.newInstance(turnoverId));
        list.add(RankFragment.newInstance(turnoverId));
        viewPager.setAdapter(new PageStateAdapter(this, list));
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
