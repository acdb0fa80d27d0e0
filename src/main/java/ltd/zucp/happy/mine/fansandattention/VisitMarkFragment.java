/*
 * Visitor-list screen. It binds a pull-to-refresh list, creates its VisitListPresenter in
 * initRefresh, and starts an automatic refresh that loads the first page (lastId 0) and calls
 * markVisitsRead. Loaded pages are merged into userList, the server's last id drives the next
 * load-more, and refreshList pushes userList to MineFansListAdapter and switches between the list
 * and an empty view. Clearing all records is confirmed through a PromptDialog, opened from the
 * title's right text or by a ClearEvent from EventBus, and onRecordsCleared then empties the list.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.TitleView;

import org.greenrobot.eventbus.ThreadMode;

public class VisitMarkFragment extends LifecycleFragment implements VisitListView {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.fans_list)
    RecyclerView fans_list;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    @BindView(R.id.title_view)
    TitleView title_view;

    /**
     * Backing list that refreshList hands to the adapter; it is emptied for a first-page result
     * and after records are cleared.
     */
    List<UserWrapInfo> userList = new ArrayList<>();
    MineFansListAdapter adapter;
    /**
     * Next-page id taken from the last successful response; onRefresh resets it to 0 to ask for a
     * first page.
     */
    private long lastId;
    /**
     * Created in initRefresh, so it is null until initView runs; clearVisitRecords checks for
     * that.
     */
    private VisitListPresenter presenter;
    /**
     * Inflated from empty_view on the first empty refresh and reused after that, because a
     * ViewStub can be inflated only once.
     */
    View emptyLayout;

    private void clearVisitRecords() {
        if (presenter != null) {
            presenter.clearRecords();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans_lsit;
    }

    /**
     * On confirm the adapter first starts the clear, then returns the default PromptClickAdapter
     * result, so the dialog behaves as any other confirm.
     */
    private void bindClearButton() {
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog dialog = new PromptDialog();
                dialog.setTitleText("提示");
                dialog.setMessageText("确认清空所有浏览记录吗？");
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog promptDialog, View view) {
                        clearVisitRecords();
                        return super.onConfirmRequested(promptDialog, view);
                    }
                });
                dialog.showDialog(getChildFragmentManager());

            }
        });
    }

    public static VisitMarkFragment newInstance() {
        Bundle args = new Bundle();

        VisitMarkFragment fragment = new VisitMarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EventBus delivers this on the main thread, so it may show a dialog; it only arrives between
     * onCreateView and onDestroyView, while the fragment is registered.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ClearCome(ClearEvent e) {
        PromptDialog dialog = new PromptDialog();
        dialog.setTitleText("提示");
        dialog.setMessageText("确认清空所有浏览记录吗？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
            @Override
            public boolean onConfirmRequested(PromptDialog promptDialog, View view) {
                clearVisitRecords();
                return super.onConfirmRequested(promptDialog, view);
            }
        });
        dialog.showDialog(getChildFragmentManager());

    }

    @Override
    protected void initView() {
        initRefresh();
        bindClearButton();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Null until initView has created the presenter.
        return presenter;
    }

    public void initRefresh() {
        presenter = new VisitListPresenter(this);
        // Load-more stays off until refreshList finds at least one item.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the stored server id; type 0 leaves the unread visitor counter
                // untouched.
                presenter.loadVisitList(lastId, 0);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A lastId of 0 makes onLoadSuccess treat the result as a first page and replace
                // userList instead of merging into it.
                lastId = 0;
                presenter.loadVisitList(lastId, 0);
                // markVisitsRead starts alongside the page load, not after it finishes.
                presenter.markVisitsRead();
            }
        });
        // autoRefresh triggers onRefresh, so the first page loads without a pull; refreshList then
        // builds the adapter while userList is still empty.
        smart_refresh_view.autoRefresh();
        refreshList();
    }


    public void refreshList() {
        // The first call only wires the adapter and layout manager; the empty-view switching is in
        // the else branch, so it applies from the second call on.
        if (adapter == null) {
            adapter = new MineFansListAdapter();
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is looked up by position in the adapter, which was last given
                    // userList.
                    IntentNavigator.openUserDetail(getActivity2(), adapter.getItem(position).getUserId());
                }
            });
            adapter.setItemsAndNotify(userList);
            ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(getActivity2(), RecyclerView.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
            itemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15.0f));
            fans_list.setLayoutManager(new LinearLayoutManager(getActivity2()));
            fans_list.setAdapter(adapter);
        } else {
            adapter.setItemsAndNotify(userList);
            // Example: after records are cleared userList has 0 items, so the stub is inflated
            // (first time only) and shown, and the list is hidden.
            if (0 == userList.size()) {
                if (emptyLayout == null) {
                    emptyLayout = empty_view.inflate();
                }
                emptyLayout.setVisibility(View.VISIBLE);
                ((TextView) emptyLayout.findViewById(R.id.text)).setText("~ 近30天没有任何浏览记录喔 ~");
                fans_list.setVisibility(View.GONE);
            } else {
                fans_list.setVisibility(View.VISIBLE);
                try {
                    // On an inflated stub, ViewStub.setVisibility hides the inflated empty layout;
                    // on a stub that was never inflated it does not inflate it.
                    empty_view.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        smart_refresh_view.setEnableLoadMore(userList.size() <= 0 ? false : true);
    }


    @Override
    public void onRecordsCleared() {
        // No reload happens: the adapter already exists from initRefresh, so refreshList goes
        // straight to the empty view.
        userList.clear();
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so ClearEvent is only handled while this
        // fragment's view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked first so unregister runs only for an instance that is still registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadSuccess(FansAndFollowListResponse response, long lastId) {
        // lastId here is the request's id, so lastId == 0 tells RefreshUtils whether a refresh or
        // a load-more is being finished.
        RefreshUtils.finishRefresh(smart_refresh_view, lastId == 0, response.getList());
        // The parameter hides the field: the field takes the server's next id, while the checks
        // below still use the request's id.
        this.lastId = response.getLastID();
        List<UserWrapInfo> list = response.getList();
        if (lastId == 0) {
            userList.clear();
        }
        // Example: userList holds A and B and the page brings B and C; only C is added, giving A,
        // B, C. The contains check relies on UserWrapInfo.equals.
        if (userList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!userList.contains(list.get(i))) {
                    userList.add(list.get(i));
                }
            }

        } else {
            // An empty userList takes the whole page, with no duplicate check.
            userList.addAll(list);
        }

        refreshList();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onLoadError(long lastId) {
        // Only stops the refresh or load-more indicator; userList and lastId keep their old
        // values.
        RefreshUtils.finishLoadMore(smart_refresh_view, lastId == 0);
    }
}
