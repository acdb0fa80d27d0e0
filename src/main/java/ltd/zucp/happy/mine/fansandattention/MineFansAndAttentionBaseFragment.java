/*
 * Shared base for a refreshable user list with an all/online filter and an empty-state view.
 * initView runs the subclass's initData2 first, then initSmartRefresh creates the
 * FansListPresenter and starts an automatic refresh. A refresh resets the lastId cursor to 0 and
 * asks the presenter for the count and the first list; results come back through onLoadSuccess or
 * onLoadError, carrying the cursor that was requested. onLoadSuccess replaces or extends users and
 * calls updateList, which builds the adapter on first use and toggles the empty view and
 * load-more. The page field goes to the presenter and serves as the adapter mode.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public abstract class MineFansAndAttentionBaseFragment extends LifecycleFragment implements FansAndFollowView {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.fans_list)
    RecyclerView fans_list;

    @BindView(R.id.num_title_tv)
    TextView num_title_tv;

    @BindView(R.id.all_user_select_tv)
    TextView all_user_select_tv;

    @BindView(R.id.online_user_select_tv)
    TextView online_user_select_tv;

    /**
     * Inflated at most once; after that the stub has no parent, so later empty results reuse
     * emptyInflated instead.
     */
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    View emptyInflated;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_fans_and_attention;
    }

    @OnClick({R.id.all_user_select_tv, R.id.online_user_select_tv})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.all_user_select_tv:
                selectFilter(R.id.all_user_select_tv);
                break;
            case R.id.online_user_select_tv:
                selectFilter(R.id.online_user_select_tv);
                break;
        }
    }

    /**
     * Created in initSmartRefresh, so getLifecycleListener returns null until then, including
     * while initData2 runs.
     */
    protected FansListPresenter presenter;
    /**
     * Grows across load-more pages and is emptied when a response for lastId 0 arrives.
     */
    List<UserWrapInfo> users = new ArrayList<>();

    private MineFansListAdapter adapter;

    /**
     * Starts on the all filter, so a first tap on the all label does nothing.
     */
    private int selectedFilterId = R.id.all_user_select_tv;

    @Override
    protected void initView() {
        initData2();
        initSmartRefresh();
    }

    /**
     * Cursor taken from the last response and sent with the next load-more; 0 means a fresh first
     * page.
     */
    protected long lastId = 0;
    protected int page = 1;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }


    protected void initSmartRefresh() {

        presenter = new FansListPresenter(this);

        activity = getActivity();

        //禁用上拉加载
        smart_refresh_view.setEnableLoadMore(false);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadFansList(lastId, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the matching onLoadSuccess clear users instead of
                // appending.
                lastId = 0;
                presenter.loadCount(page);
                presenter.loadFansList(lastId, page);
            }
        });

        // Triggers onRefresh, so the first load takes the same path as a pull-down refresh.
        smart_refresh_view.autoRefresh();
    }

    private Activity activity;

    protected void updateList() {
        // The adapter is made only on the first call; its item click opens the clicked user's
        // detail, and it reports to the presenter, which is non-null once initSmartRefresh has
        // run.
        if (adapter == null) {
            adapter = new MineFansListAdapter();
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPostion, long id) {
                    IntentNavigator.openUserDetail(getActivity(), adapter.getItem(itemPostion).getUserId());
                }
            });
            adapter.setListener(presenter);
            adapter.setMode(page);
            ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(
                    getActivity(),
                    1,
                    ScreenUtils.dpToPx(0.5f),
                    Color.parseColor("#E5E5E5")
            );
            itemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
            fans_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            fans_list.setAdapter(adapter);
        }

        // Example: page 1 with no users inflates the stub and shows the no-fans text; any other
        // page shows the not-following text. Later empty results only make the inflated view
        // visible again.
        if (users.size() == 0) {
            if (empty_view != null && empty_view.getParent() != null) {
                emptyInflated = empty_view.inflate();
                ((TextView) emptyInflated.findViewById(R.id.empty_text_tv)).setText(page == 1 ? "您当前暂无粉丝～" : "您尚未关注其他人～");
            } else {
                ViewUtils.setViewVisible(emptyInflated, true);
            }
        } else {
            ViewUtils.setViewVisible(emptyInflated, false);
        }

        adapter.setItemsAndNotify(users);

        // Load-more stays off while the list is empty.
        smart_refresh_view.setEnableLoadMore(users.size() > 0 ? true : false);
    }

    protected void selectFilter(int id) {

        // Tapping the filter that is already selected is ignored, so no reload starts.
        if (selectedFilterId == id) {
            return;
        }

        selectedFilterId = id;

        // The chosen label gets the light text and the checked background, and the other is reset,
        // before the subclass loads.
        if (id == R.id.all_user_select_tv) {
            online_user_select_tv.setTextColor(Color.parseColor("#8A8A8A"));
            all_user_select_tv.setTextColor(Color.parseColor("#F5F5F5"));
            all_user_select_tv.setBackgroundResource(R.drawable.bg_rect_filter_checked_corner);
            online_user_select_tv.setBackground(null);
            loadAllUsers();
        } else {
            all_user_select_tv.setBackground(null);
            all_user_select_tv.setTextColor(Color.parseColor("#8A8A8A"));
            online_user_select_tv.setTextColor(Color.parseColor("#F5F5F5"));
            online_user_select_tv.setBackgroundResource(R.drawable.bg_rect_filter_checked_corner);
            loadOnlineUsers();
        }
    }

    public abstract void loadOnlineUsers();

    public abstract void loadAllUsers();

    @Override
    public void onFollowChanged(int position) {
        // Calls that arrive before the adapter exists are dropped.
        if (adapter != null) {
            adapter.markFollowed(position);
        }
    }

    @Override
    public void onLoadSuccess(FansAndFollowListResponse response, long lastId) {

        // lastId == 0 tells RefreshUtils this was a first-page load.
        RefreshUtils.finishRefresh(smart_refresh_view,
                lastId == 0,
                response.getList());

        // The field takes the new cursor for the next load-more, while the parameter lastId still
        // holds the requested one and drives the checks below.
        this.lastId = response.getLastID();

        List<UserWrapInfo> items = response.getList();

        // Example: a refresh requests 0 and gets lastID 40, so users is replaced; load-more then
        // requests 40 and its items are appended.
        if (lastId == 0) {
            users.clear();
        }

        if (items != null) {
            // Appending skips items already in users via List.contains, which compares with
            // UserWrapInfo.equals, so an item repeated in a later page is not shown twice.
            if (users.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (!users.contains(items.get(i))) {
                        users.add(items.get(i));
                    }
                }
            } else {
                users.addAll(items);
            }
        }
        updateList();
    }

    @Override
    public void onLoadError(long lastId) {
        // Only ends the refresh or load-more animation; users and the cursor are left as they
        // were.
        RefreshUtils.finishLoadMore(smart_refresh_view, lastId == 0);
    }

    /**
     * Runs before initSmartRefresh, so presenter is still null here, while fields such as page can
     * still be set for the first load.
     */
    public abstract void initData2();
}
