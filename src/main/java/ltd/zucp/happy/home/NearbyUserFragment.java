/*
 * Lazily loaded, paged list of nearby users, filled by NearbyUserPresenter through showNearBy.
 * page starts at 1 and resets to 1 on refresh. It grows after each response, and loadData sends it
 * with the sex filter. For type 0 the list is gated on location permission, tracked in
 * locationState. Without permission, loadData ends the spinner and asks. A grant fetches a
 * location whose callback reloads. A denial inflates a prompt whose button opens the app settings.
 * Responses drop the current user, entries with no user and, when sex is nonzero, other genders.
 * Page 1 replaces the list; later pages append.
 */
package ltd.zucp.happy.home;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import ltd.zucp.happy.R;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.NearByUserRequest;
import ltd.zucp.happy.data.response.NearByResponse;
import ltd.zucp.happy.findfriend.NearByUserModel;
import ltd.zucp.happy.helper.LocationHelper;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.home.adapter.NearbyUserAdapter;
import ltd.zucp.happy.home.presenter.NearbyUserPresenter;
import ltd.zucp.happy.home.view.NearByView;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class NearbyUserFragment
    extends LazyLoadFragment
    implements NearByView, NearbyUserActivity.IPageRefreshData, View.OnClickListener {
    @BindView(ltd.zucp.happy.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(ltd.zucp.happy.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    private NearbyUserAdapter adapter;
    /**
     * 0 applies the location gate; any positive value skips it in refreshPage.
     */
    private int type;
    /**
     * Next page to request; set to 1 in initView, on refresh and in refreshPage, and incremented
     * after every showNearBy, even an empty one.
     */
    private int page;
    /**
     * Gender filter sent in the request and reapplied in showNearBy; 0 keeps every gender.
     */
    private int sex;
    private NearbyUserPresenter presenter;
    /**
     * 定位权限被拒绝时显示的提示布局
     */
    View permissionView;

    /**
     * 0：未申请；1：已拒绝；2：已授权
     */
    private int locationState;


    /**
     * Shows a rationale through PermissionHelper, then requests the LOCATION group; the result
     * updates locationState and either shows the prompt or starts a location fetch.
     */
    private void requestLocationPermission() {
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(
                getFragmentManager(),
                PermissionHelper.INSTANCE.getPermissionTip(
                        Manifest.permission_group.LOCATION,
                        appName
                ),
                "为了您能正常体验附近交友相关功能，" + appName + "需要获取的您的手机位置信息",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        /* 定位授权被拒绝，显示开启定位的提示 */
                        locationState = 1;
                        // After inflate the stub leaves its parent, so this check inflates the
                        // prompt only once and later denials reuse the existing view.
                        if (viewStub != null && viewStub.getParent() != null) {
                            permissionView = viewStub.inflate();
                            permissionView.findViewById(ltd.zucp.happy.R.id.btnLocation).setOnClickListener(NearbyUserFragment.this);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        locationState = 2;
                        ViewUtils.setViewVisible(permissionView, false);
                        LocationHelper locationHelper = new LocationHelper();
                        // The load is started from the location callback, so it waits for
                        // requestLocation to report back.
                        locationHelper.setCallback(() -> {
                                loadData();
                            });
                        locationHelper.requestLocation(false, getContext(), false);
                    }
                }, Manifest.permission_group.LOCATION
        );
    }

    /**
     * Returns before initView has created the presenter. For type 0 without granted location, it
     * asks for permission instead of sending a request, and page stays unchanged.
     */
    private void loadData() {
        if (null == presenter) {
            return;
        }
        if (type == 0 && locationState != 2) {
            // 未获得定位授权时结束刷新并申请权限
            if (page == 1) {
                // Ends whichever spinner started this load: page 1 means a refresh, any later page
                // a load-more.
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            requestLocationPermission();
            return;
        }
        // Example: after a refresh sends page 1, showNearBy raises it to 2, so the first load-more
        // sends page 2.
        NearByUserRequest request = new NearByUserRequest(page, sex);
        presenter.loadNearbyUsers(request, type);

    }


    public static NearbyUserFragment newInstance(int type, int sex) {
        // Arguments are read back in initView; a missing key defaults to 0.
        NearbyUserFragment sampleFragment = new NearbyUserFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putInt("sex", sex);
        sampleFragment.setArguments(arguments);
        return sampleFragment;
    }

    @Override
    public int getCurrentPage() {
        return sex;
    }

    @Override
    protected void initView() {
        page = 1;
        // Created here, so loadData and getLifecycleListener see null until initView has run.
        presenter = new NearbyUserPresenter(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            sex = getArguments().getInt("sex", 0);
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which showNearBy already advanced; only
                // refresh starts over.
                page = 1;
                loadData();
            }
        });
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(
                getActivity(), 1, ScreenUtils.dpToPx(10.0F), 0);

        recyclerView.addItemDecoration(listDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NearbyUserAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearByUserModel item = adapter.getItem(position);
                if (null == item) {
                    return;
                }

                // A positive room id enters that chat room; otherwise the user's profile opens.
                if (item.getRid() > 0) {
                    ChatRoomManager.enterRoom(getActivity(), item.getRid());
                } else {
                    IntentNavigator.openUserDetail(getActivity(), item.getUser_id());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public void refreshPage(int sex) {
        // The new filter is always stored, but for type 0 without granted location no reload
        // happens; the filter then applies on the next load.
        this.sex = sex;
        if (type > 0 || locationState == 2) {
            this.page = 1;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ltd.zucp.happy.R.id.btnLocation) {
            // Resetting to 0 makes the next loadData request the permission again after the user
            // returns from settings.
            locationState = 0;
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_user;
    }

    @Override
    public void showNearBy(NearByResponse response) {
        // Page 1 always ends the refresh; later pages mark no more data when the list is null or
        // empty.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            if (null != response.getList() && response.getList().size() > 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (response.getList() != null) {
            List<NearByUserModel> resultList = new ArrayList<>();
            for (int i = 0, len = response.getList().size(); i < len; i++) {
                NearByUserModel data = response.getList().get(i);
                // Leaves the signed-in user out of their own nearby list.
                if (data.getUser_id() == UserManager.getInstance().getUserId()) {
                    continue;
                }
                User user = data.getUser();
                if (null == user) {
                    continue;
                }

                // Example: sex 2 keeps only users whose getGender is 2; sex 0 keeps all users.
                if (this.sex == 0 || user.getGender() == this.sex) {
                    resultList.add(data);
                }
            }

            if (page == 1) {
                adapter.setItemsAndNotify(resultList);
            } else {
                //分页
                if (resultList.size() > 0) {
                    // Example: with 20 rows shown and 5 kept, rows 20 to 24 are inserted and only
                    // that range is notified.
                    int insertIndex = adapter.getItemCount();
                    adapter.addAll(resultList);
                    adapter.notifyItemRangeInserted(insertIndex, resultList.size());
                }
            }
        }
        // Advances even when nothing was kept or the list was null, so the next load-more asks for
        // the following page.
        page++;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
