/*
 * Hosts a screen with a back button and a three-page ViewPager whose tab strip is a
 * MagicIndicator. initView fills the shared titles list first, then sets the pager adapter, builds
 * the indicator and binds the two together. Both adapters read titles, so the list must be filled
 * before either of them counts pages. The first page is a RoomRankListFragment, and the other two
 * are RoomRankFragment instances, each with its own two-tab pager, told apart by a rank type of 2
 * or 3.
 */
package ltd.zucp.happy.room.roomrank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @className: RoomRankActivity
 * @classDescription: 房间榜单
 */
public class RoomRankActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Tab labels shared by the pager adapter and the indicator adapter. Index i here is page i in
     * both, so adding or reordering entries changes the tab text and the fragment built for that
     * page together.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_rank;
    }

    /**
     * RoomRankActivity_ViewBinding attaches this only to iv_back, and the id check below ignores
     * clicks from any other view.
     */
    @OnClick
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) finish();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#8A8A8A"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FA3600"));
                simplePagerTitleView.setText(titles.get(index));
                // index is captured per title, so tapping the second title moves the pager to page
                // 1. The indicator then follows through the ViewPagerHelper binding in initView.
                simplePagerTitleView.setOnClickListener(view -> view_pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The gradient runs along x from 0 to 10dp, at a y of half the 3dp line height.
                // CLAMP extends the end colors beyond that span.
                indicator.getPaint().setShader(new LinearGradient(0, ScreenUtils.dpToPx(3) / 2.0F, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(3) / 2.0F,
                    Color.parseColor("#FF9F8C"), Color.parseColor("#FF4F45"), Shader.TileMode.CLAMP));
                indicator.setLineWidth(ScreenUtils.dpToPx(10));
                indicator.setLineHeight(ScreenUtils.dpToPx(3));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setYOffset(ScreenUtils.dpToPx(4));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    protected void initView() {
        titles.clear();
        titles.add("守护榜");
        titles.add("巨星榜");
        titles.add("真爱榜");
        // getItem is called only for positions that have no fragment yet. The first title yields a
        // RoomRankListFragment with rankType 1 and dataType 1, and the second and third yield a
        // RoomRankFragment with rankType 2 and 3.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Switching on the label text ties page content to the exact strings added above.
                // A label changed in only one place falls to default.
                switch (titles.get(position)) {
                    case "守护榜":
                        return RoomRankListFragment.newInstance(1, 1);
                    case "巨星榜":
                        return RoomRankFragment.newInstance(2);
                    case "真爱榜":
                        return RoomRankFragment.newInstance(3);
                    default:
                        return null;

                }
            }
        });
        // The indicator is built after titles holds all three entries, so its getCount returns 3.
        initIndicator();
        // Binding forwards pager scrolls and selections to the indicator, so the line and the
        // title colors track swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, view_pager);
        // With three pages, a limit of 2 keeps every created page attached, so moving between tabs
        // does not rebuild their views.
        view_pager.setOffscreenPageLimit(2);
    }
}
