/*
 * Builds a pager of three decoration categories and keeps a tab strip in step with it. The
 * arguments set by newInstance decide the outer type and the page class. Each page is a
 * SelfDecorationFragment or a DecorationItemTypeFragment. initPages fills tagList, builds the
 * pages and the pager adapter, then builds the indicator, which reads tagList. Scroll and
 * selection events flow from the ViewPager into the MagicIndicator, and title clicks flow back by
 * setting the pager's current item. Hidden-state changes on this fragment go on to the page that
 * is current at that moment.
 */
package ltd.zucp.happy.mine.decoration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.mine.decoration.self.SelfDecorationFragment;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DecorationBaseFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab definitions in display order; each entry's type code is handed to its page and its name
     * becomes the tab title.
     */
    private List<NormalTagModel> tagList = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Outer decoration type passed to every page; it stays 1 when there are no arguments or the
     * key is absent.
     */
    private int type = 1;
    /**
     * Chooses the page class for all tabs: true gives SelfDecorationFragment pages, false gives
     * DecorationItemTypeFragment pages.
     */
    private boolean isLookSelf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_base;
    }

    @Override
    protected void initView() {
        initPages();
    }

    private void initPages() {
        // Without arguments, type keeps 1 and isLookSelf keeps false; the keys match those written
        // by newInstance.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            isLookSelf = getArguments().getBoolean("isLookSelf");
        }

        // Type codes run 1, 3, 2, so tab positions differ from type codes: position 1 holds type 3
        // and position 2 holds type 2.
        tagList.add(new NormalTagModel(1, "头饰"));
        tagList.add(new NormalTagModel(3, "气泡"));
        tagList.add(new NormalTagModel(2, "座驾"));

        List<Fragment> fragments = new ArrayList<>();
        for (NormalTagModel model : tagList) {
            HappyLog.logErrorTag("sexssss", "baseitem: " + type);
            // Each page gets the fragment-wide type plus the tag's own type, e.g. outer type 1
            // with the second tag gives newInstance(1, 3).
            fragments.add(isLookSelf ? SelfDecorationFragment.newInstance(type, model.getType()) : DecorationItemTypeFragment.newInstance(type, model.getType()));
        }
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers both neighbours of any of the three pages, so every page stays
        // created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        initIndicator();
        // Forwards each pager callback to the indicator so the underline and title highlight
        // follow swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

        });
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagList == null ? 0 : tagList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                RoomTabTitleView  titleView = new RoomTabTitleView(context);
                // position indexes tagList directly, so titles follow the same 1, 3, 2 order as
                // the pages.
                titleView.setText(tagList.get(position).getName());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, which then updates the indicator
                        // through the page change listener.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new RoomTabIndicator(context, true);
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forward the visibility change to the page currently shown
        if (mViewPager != null && pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
            fragment.onHiddenChanged(hidden);
        }
    }

    /**
     * Stores both values under the keys that initPages reads back.
     */
    public static DecorationBaseFragment newInstance(int type, boolean isLookSelf) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isLookSelf", isLookSelf);
        DecorationBaseFragment fragment = new DecorationBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
