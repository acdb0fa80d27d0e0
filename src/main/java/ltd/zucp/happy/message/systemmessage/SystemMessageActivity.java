/*
 * Screen listing system notices, with pull-to-refresh and cursor-based load-more, where the cursor
 * is the sid of the last notice received. initView clears the system unread count and seeds the
 * list with any notice from the intent. setupRefresh then creates the presenter and starts an
 * automatic refresh, and setupRecyclerView attaches the adapter to the shared list. The presenter
 * reports each page to onSuccess, and the finished request to updatePageState, each with the sid
 * it sent.
 */
package ltd.zucp.happy.message.systemmessage;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.SystemNoticeModel;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.RecyclerScrollHelper;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class SystemMessageActivity extends BaseActivity implements SystemMessageView {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.system_notice_rc)
    RecyclerView system_notice_rc;
    @BindView(R.id.empty_stub)
    ViewStub empty_stub;
    /**
     * Null until the empty stub is first inflated; after that it is shown or hidden instead of
     * being inflated again.
     */
    View emptyView;

    private SystemMessageAdapter adapter;
    private List<SystemNoticeModel> notices = new ArrayList<>();
    private SystemMessagePresenter presenter;
    /**
     * Cursor for the next request; 0 asks for the first page, and onSuccess replaces the list for
     * a reply to sid 0.
     */
    private long lastSid = 0;

    private void setupRecyclerView() {
        adapter = new SystemMessageAdapter();
        adapter.setItemsAndNotify(notices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        system_notice_rc.setLayoutManager(layoutManager);
        system_notice_rc.setAdapter(adapter);
        new RecyclerScrollHelper(system_notice_rc);
    }

    private void setupRefresh() {
        presenter = new SystemMessagePresenter(this);
        smart_refresh_view.setRefreshHeader(new MaterialHeader(this));
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the sid of the last notice received, for example 70 after a page ending
                // with sid 70.
                presenter.loadPage(lastSid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor here also makes onSuccess run its empty-state check for
                // this reply.
                lastSid = 0;
                presenter.loadPage(lastSid);
            }
        });
        smart_refresh_view.autoRefresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView() {
        ConversationManager.getInstance().clearSystemUnread();
        SystemNoticeModel noticeModel = getIntent().getParcelableExtra("data");
        if (noticeModel != null) {
            notices.add(noticeModel);
        }
        setupRefresh();
        setupRecyclerView();

    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onSuccess(List<SystemNoticeModel> notices, long sid) {
        RefreshUtils.finishRefresh(smart_refresh_view, sid == 0, notices);
        // The empty state is decided only while lastSid is still 0, that is, before any page has
        // moved the cursor.
        if (lastSid == 0) {
            if (notices == null || notices.size() == 0) {
                // A stub that still has a parent has not been inflated yet; inflating removes it
                // from the layout, so later empty replies take the else branch and just show
                // emptyView.
                if (empty_stub != null && empty_stub.getParent() != null) {
                    emptyView = empty_stub.inflate();
                    ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无任何系统通知～");
                } else ViewUtils.setViewVisible(emptyView, true);
            } else {
                ViewUtils.setViewVisible(emptyView, false);
            }
        }
        if (notices != null && notices.size() > 0) {
            // A reply to an sid 0 request replaces the list; any other reply is appended.
            if (sid == 0) this.notices.clear();
            this.notices.addAll(notices);
            if (adapter != null) {
                adapter.setItemsAndNotify(this.notices);
            }
            // A page of sids 90, 80 and 70 leaves lastSid at 70; an empty page leaves the cursor
            // where it was.
            lastSid = notices.get(notices.size() - 1).getSid();
        }
    }

    @Override
    public void updatePageState(long sid) {
        // Ends the load indicator, passing whether the finished request was the sid 0 one.
        RefreshUtils.finishLoadMore(smart_refresh_view, sid == 0);
    }
}
