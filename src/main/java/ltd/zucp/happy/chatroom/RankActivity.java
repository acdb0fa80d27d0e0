/*
 * Shows room rankings as swipeable tabs, each backed by a RoomCommonRankFragment. setListeners
 * reads the room id, rank type, data index and extra data from the launching intent. initView
 * relies on those values to decide which tabs to build. Which tabs appear also depends on
 * UserManager's rank show response. When that response is null, every allowed tab is shown. A
 * MagicIndicator title strip and the ViewPager are kept in sync both ways: titles set the page on
 * click, and page events are forwarded to the strip.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.helper.UserManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RankActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_view)
    MagicIndicator tabView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Read from the "index" extra, default 0. Only a value above 0, together with rankType 1,
     * allows the guard tab.
     */
    private long dataIndex;
    private long roomId;
    private int rankType;
    private String extraData;

    /**
     * Builds the title strip from tabTitles. Each title inflates its own icon and text. Entering a
     * title swaps in the selected icon, leaving restores the normal one, and a click moves the
     * pager to that index.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode off, so titles keep their own width rather than splitting the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_rank_indicator);
                final ImageView icon = commonPagerTitleView.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.ic_rank_normal);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(tabTitles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        icon.setImageResource(R.drawable.ic_rank_selected);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        icon.setImageResource(R.drawable.ic_rank_normal);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });
                commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no separate indicator is drawn under the titles; the icon
                // swap alone marks the current tab.
                return null;
            }
        });
        tabView.setNavigator(commonNavigator);


    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_ff9e13).init();
    }

    @Override
    protected void setListeners() {
        // Defaults when an extra is missing: room id 0, type 3, index 0. extraData stays null. A
        // missing type of 3 never allows the guard tab.
        roomId = getIntent().getLongExtra("id", 0);
        rankType = getIntent().getIntExtra("type", 3);
        dataIndex = getIntent().getLongExtra("index", 0);
        extraData = getIntent().getStringExtra("data");
    }

    @Override
    protected void initView() {
        // The guard tab needs rankType 1, a positive dataIndex, and either no rank show response
        // or one that allows the guard rank.
        if (rankType == 1 && dataIndex > 0) {
            if (UserManager.getInstance().getRankShowResponse() == null || UserManager.getInstance()
                    .getRankShowResponse().isShowGuardRank()) {
                tabTitles.add("守护榜");
            }
        }
        // Both remaining tabs share one flag, so they appear or disappear together. If the
        // response hides everything, tabTitles stays empty and no fragments are built.
        if (UserManager.getInstance().getRankShowResponse() == null || UserManager.getInstance()
                .getRankShowResponse()
                .isShowRoomRankCF()) {
            tabTitles.add("真爱榜");
            tabTitles.add("人气榜");
        }

        imgBack.setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // When the guard tab is shown, the fragment type equals the tab index. Otherwise
        // types start at 1, so tabs 0 and 1 get types 1 and 2.
        for (int i = 0; i < tabTitles.size(); i++) {
            int type;
            // tabTitles.get(0) is reached only inside the loop, so the list is never empty here.
            // With all three tabs the types are 0, 1 and 2.
            if (rankType == 1 && dataIndex > 0 && "守护榜".equals(tabTitles.get(0))) {
                type = i;
            } else {
                type = i + 1;
            }
            fragments.add(RoomCommonRankFragment.newInstance(type, roomId, dataIndex, extraData));
        }
        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the tab count keeps every page's fragment alive while swiping.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        initMagicIndicator();
        // The strip has no pager of its own, so scroll, selection and state events are forwarded
        // to it by hand to keep the highlighted title in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabView.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

}
