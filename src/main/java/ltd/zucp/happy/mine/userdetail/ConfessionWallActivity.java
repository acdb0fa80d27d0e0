/*
 * A screen with two swipeable tabs: page 0 shows ShowLoveFragment and page 1 shows
 * ShowLoveSortFragment, with a MagicIndicator tab strip linked to the ViewPager. initView builds
 * the title list and the adapter from that list, then binds the indicator to the pager. The back
 * button finishes the activity, and the love_wall_wenhao button opens the URL from
 * UrlConstants.getLoveWallInstructionUrl. initImmersionBar makes the status bar transparent.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentPagerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.home.ShowLoveFragment;
import ltd.zucp.happy.home.ShowLoveSortFragment;
import ltd.zucp.happy.utils.UrlConstants;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ConfessionWallActivity extends BaseActivity {

    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * The same list is given to both the adapter and the indicator, so tab labels and pages share
     * one order.
     */
    private List<String> titles = new ArrayList<>();

    @BindView(R.id.love_wall_back)
    ImageView loveWallBack;
    @BindView(R.id.love_wall_wenhao)
    ImageView loveWallWenhao;
    @BindView(R.id.love_wall_head_group)
    RelativeLayout loveWallHeadGroup;
    @BindView(R.id.love_wall_indicator_view)
    MagicIndicator loveWallIndicatorView;
    @BindView(R.id.love_wall_viewPager)
    ViewPager loveWallViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_wall_layout;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @OnClick({R.id.love_wall_back, R.id.love_wall_wenhao})
    public void onClick(View view) {
        // There is no default branch, so clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.love_wall_back:
                getActivity2().finish();
                break;
            case R.id.love_wall_wenhao:
                WebUrlActionUtil.openUrl(UrlConstants.getLoveWallInstructionUrl());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent_color).init();
    }

    @Override
    protected void initView() {
        fitsBar(loveWallHeadGroup);
        // The order of titles must match the positions in newFragment. Index 0 ("久伴") maps to
        // ShowLoveFragment and index 1 ("心动") maps to ShowLoveSortFragment.
        titles.add("久伴");
        titles.add("心动");
        pagerAdapter = new BaseFragmentPagerAdapter<String>(getSupportFragmentManager(), titles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                switch (position) {
                    case 0:
                        return ShowLoveFragment.newInstance();
                    case 1:
                        return ShowLoveSortFragment.newInstance();
                }
                // Only positions 0 and 1 produce a fragment, which matches the two titles. Any
                // other position yields null.
                return null;
            }
        };
        loveWallViewPager.setAdapter(pagerAdapter);

        // bindMagicIndicator builds the tab strip from the same titles. ViewPagerHelper.bind then
        // passes the pager's scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewUtils.bindMagicIndicator(loveWallIndicatorView
                , loveWallViewPager, titles, getActivity2(), true);
        ViewPagerHelper.bind(loveWallIndicatorView, loveWallViewPager);
        // Opens on the first tab.
        loveWallViewPager.setCurrentItem(0);
    }
}
