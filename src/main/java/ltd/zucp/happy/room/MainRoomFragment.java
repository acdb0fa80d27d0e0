/*
 * Hosts the room tabs: a MagicIndicator title strip kept in step with a ViewPager2 of per-tab
 * pages, a pull-to-refresh layout, and a top banner. initView creates the presenter, wires the
 * indicator and pager, then asks for the tab list and banners. Their results come back through
 * onRoomNavLoaded and onBannersLoaded. The tab result builds one child page per tab, and each page
 * gets roomLoadListener so that its finished refresh stops the refresh layout. Pulling to refresh
 * reloads tabs and banners and refreshes only the visible page.
 */
package ltd.zucp.happy.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.PageStateAdapter;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.data.response.RoomListNavModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.view.banner.Banner;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页房间分Tab,并加载轮播
 * */
public class MainRoomFragment extends LifecycleFragment implements RoomView {

    @BindView(R.id.indicator_view)
    MagicIndicator indicator_view;
    @BindView(R.id.view_pager)
    ViewPager2 view_pager;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Tab list behind both the title strip and the page list; its size decides whether a tab
     * response rebuilds the pages.
     */
    private List<RoomListNavModel.ListBean> navItems = new ArrayList<>();
    private RoomPresenterImpl presenter;
    private CommonNavigatorAdapter navigatorAdapter;
    private PageStateAdapter pagerAdapter;
    /**
     * Shared by every child page. Load-more is disabled on the refresh layout, so only the finish
     * of a refresh is acted on.
     */
    private MainItemRoomFragment.OnRoomLoadListener roomLoadListener = new MainItemRoomFragment.OnRoomLoadListener() {
        @Override
        public void onRefreshFinished() {
            smart_refresh_layout.finishRefresh();
        }

        @Override
        public void onLoadMoreFinished() {

        }
    };

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return navItems == null ? 0 : navItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RoomTabTitleView roomTabTitleView = new RoomTabTitleView(context);
                roomTabTitleView.setText(navItems.get(index).getName());
                roomTabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping a title jumps to that title's
                        // own page.
                        view_pager.setCurrentItem(index);
                    }
                });
                return roomTabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoomTabIndicator roomTabIndicator = new RoomTabIndicator(context, false);
                return roomTabIndicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        indicator_view.setNavigator(commonNavigator);
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setEnableLoadMore(false);
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads tabs and banners, then refreshes only the page on screen, and only if
                // that page implements RoomRefreshListener.
                refreshData();
                BaseFragment baseFragment = pagerAdapter.getPage(view_pager.getCurrentItem());
                if (baseFragment instanceof RoomRefreshListener) {
                    ((RoomRefreshListener) baseFragment).refresh();
                }
            }
        });
    }

    private void setupViewPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        pagerAdapter = new PageStateAdapter(this, fragments);
        view_pager.setAdapter(pagerAdapter);
        // Forwards swipe progress to the indicator so the highlighted title follows the pager.
        view_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // unbind sets this field to null, so callbacks that arrive afterwards return
                // early.
                if (indicator_view == null) return;
                indicator_view.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (indicator_view == null) return;
                indicator_view.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (indicator_view == null) return;
                indicator_view.onPageScrollStateChanged(state);
            }
        });
    }

    private void refreshData() {
        presenter.loadRoomNav();
        presenter.loadBanners();
    }

    public static MainRoomFragment newInstance() {
        Bundle args = new Bundle();
        MainRoomFragment fragment = new MainRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_room;
    }

    @Override
    protected void initView() {
        presenter = new RoomPresenterImpl(this);
        setupIndicator();
        setupViewPager();
        // Runs after setupIndicator, so navigatorAdapter is already set when the tab response
        // arrives and the pages get built.
        refreshData();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * This fragment loads no room lists itself; the child pages do, so both list callbacks are
     * empty.
     */
    @Override
    public void onRoomListLoaded(RoomListModel data, int page) {

    }

    @Override
    public void onRoomListComplete(int page) {

    }

    public void setCurrentTab(int index) {
        // An index past the known tabs, or a call while detached, is ignored; the switch is not
        // animated.
        if (index < navItems.size() && getContext() != null)
            view_pager.setCurrentItem(index, false);
    }

    @Override
    public void onRoomNavLoaded(RoomListNavModel data) {
        // An empty or null tab list leaves the current tabs in place.
        if (data.getList() != null && data.getList().size() > 0) {
            // Pages are rebuilt only when the tab count changes. 5 tabs followed by 5 tabs keeps
            // the old pages even if names or ids differ, while 5 then 6 rebuilds all of them.
            if (navItems.size() != data.getList().size()) {
                boolean firstLoad = (navItems.size() == 0);
                navItems.clear();
                navItems.addAll(data.getList());

                if (navigatorAdapter != null) {
                    navigatorAdapter.notifyDataSetChanged();
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    for (RoomListNavModel.ListBean bean : navItems) {
                        // Tab id 98 gets a RoomListFragment; every other id becomes a
                        // MainItemRoomFragment whose roomType is that id.
                        if (bean.getId() == 98) {
                            RoomListFragment listFragment = RoomListFragment.newInstance();
                            listFragment.setItemCallback(roomLoadListener);
                            fragments.add(listFragment);
                        } else {
                            MainItemRoomFragment fragment = MainItemRoomFragment.newInstance(bean.getId());
                            fragment.setLoadListener(roomLoadListener);
                            fragments.add(fragment);
                        }
                    }
                    pagerAdapter.setPages(fragments);
                    //首次加载时选中第二个Tab，只有一个时选中第一个
                    if (firstLoad)
                        view_pager.setCurrentItem(navItems.size() <= 1 ? 0 : 1, false);
                }
            }
        }
    }

    @Override
    public void onBannersLoaded(final BannerResponse response) {
        // An empty response keeps whatever banner is already shown.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            banner.setImages(response.getList(), new Banner.ImageLoader<BannerResponse.ListBean>() {
                @Override
                public void bindImage(BannerResponse.ListBean listBean, ImageView imageView) {
                    GlideImageEngine.getInstance().loadImage(imageView.getContext(), listBean.getBannerImg(), imageView);
                }
            }, true, true);
            banner.setOnBannerListener(new Banner.OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // Uses the response captured when this listener was set, so position indexes
                    // that response's list.
                    WebUrlActionUtil.openUrl(getActivity(), response.getList().get(position).getCommandUrl());
                }
            });
        }
    }

    /**
     * Implemented by child pages that can reload themselves on pull-to-refresh.
     */
    public interface RoomRefreshListener {
        void refresh();
    }
}
