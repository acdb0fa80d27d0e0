/*
 * Shows two swipeable pages under a tab indicator: page 0 holds FollowFragment and page 1 holds
 * FansFragment, labelled from the titles list in that order. initView first adjusts the top bar
 * through fitsBar. It then sets the adapter, binds the indicator to the same titles and registers
 * a callback that forwards scroll events so the indicator follows swipes. The intent extra
 * "fans_and_attention_select_key" picks the opening page, and the back icon finishes the activity.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import ltd.zucp.happy.utils.ViewUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFansActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.ic_back_im)
    ImageView ic_back_im;

    @BindView(R.id.fans_top_bar)
    RelativeLayout fans_top_bar;

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;


    @OnClick({R.id.ic_back_im})
    public void onViewClick(View view) {
        finish();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        fitsBar(fans_top_bar);

        initTabs();
        ViewUtils.disableOverScroll(mViewPager);
    }

    /**
     * Tab labels: index i labels page i, and the list size is the page count shared by the adapter
     * and the indicator.
     */
    private List<String> titles = new ArrayList<>();

    private void initTabs() {
        titles.add("关注");
        titles.add("粉丝");
        mViewPager.setAdapter(new BaseFragmentStateAdapter<String>(this, titles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                // Position 0 is FollowFragment; any other position, here only 1, is FansFragment.
                return position == 0 ? FollowFragment.newInstance() : FansFragment.newInstance();
            }
        });
        bindIndicator();
        // Each scroll, selection and state change is passed straight to the indicator so its tab
        // highlight matches the pager.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // A caller passes 1 to open on the second tab; without the extra the pager opens on 0, and
        // false skips the smooth scroll.
        int select = getIntent().getIntExtra("fans_and_attention_select_key", 0);
        mViewPager.setCurrentItem(select, false);

    }

    private void bindIndicator() {
        ViewUtils.bindMagicIndicator(magicIndicator, mViewPager, titles, this, true);
    }
}
