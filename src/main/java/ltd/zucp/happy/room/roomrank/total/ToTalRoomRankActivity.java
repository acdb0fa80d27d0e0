/*
 * Hosts a ViewPager with three ranking tabs and a MagicIndicator tab strip. It builds the tag
 * list, and the pager adapter creates one TotalRankFragment per tag type. setupTabs ties the
 * indicator to the tab titles. A page-change listener forwards scroll and selection events to the
 * indicator, and the page whose tag type equals the "action" extra is selected at start.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.ViewUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToTalRoomRankActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private List<NormalTagModel> normalTags = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_ffffff)
                .init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.total_rank_activity;
    }

    @Override
    protected void initView() {
        fitsBar(magicIndicator);
        Intent intent = getIntent();
        // With the default 0 no tag type matches, so the pager stays on its first page.
        int action = intent.getIntExtra("action", 0);
        normalTags.clear();
        // Tag order fixes page order: positions 0, 1 and 2 map to types 1, 2 and 3.
        normalTags.add(new NormalTagModel(1, "真爱"));
        normalTags.add(new NormalTagModel(2, "人气"));
        normalTags.add(new NormalTagModel(3, "房间"));
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return normalTags.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page's fragment is built from its tag's type, so the list order and the
                // types must stay in step.
                return TotalRankFragment.newInstance(normalTags.get(position).getType());
            }
        });
        setupTabs();
        // The indicator is only told about page changes through these forwards; without them the
        // tab highlight would not follow swipes.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (magicIndicator != null) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (magicIndicator != null) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (magicIndicator != null) {
                    magicIndicator.onPageSelected(position);
                }
            }
        });
        // Runs after the adapter and tabs are set, so the chosen page is also reflected in the
        // indicator.
        for (int i = 0; i < normalTags.size(); i++) {
            if (normalTags.get(i).getType() == action) {
                view_pager.setCurrentItem(i);
                break;
            }
        }
        // With three pages, a limit of 2 keeps every page alive from any position, so no tab
        // reloads when the user switches.
        view_pager.setOffscreenPageLimit(2);
    }


    private void setupTabs() {
        ArrayList<String> tabTitles = new ArrayList<>();
        for (NormalTagModel temp : normalTags) {
            tabTitles.add(temp.getName());
        }
        ViewUtils.bindMagicIndicator(magicIndicator, view_pager, tabTitles, this, false);
    }

    @OnClick({R.id.btn_back})
    public void onViewClick(View view) {
        finish();
    }
}
