/*
 * Screen listing official notices, with pull-to-refresh and load-more by page number. initView
 * clears the unread count, stores the notice id from the intent and seeds the list with any notice
 * passed in. setupRefresh then creates the presenter and starts an automatic refresh, and
 * setupRecyclerView attaches the adapter to the shared list. The presenter calls showNotices with
 * each page and onLoadError with the page number.
 */
package ltd.zucp.happy.message.officialnotice;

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
import ltd.zucp.happy.data.OfficeNoticeModel;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.RecyclerScrollHelper;
import ltd.zucp.happy.utils.RefreshUtils;

public class OfficialNoticeMessageActivity extends BaseActivity implements OfficialNoticeView {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.system_notice_rc)
    RecyclerView system_notice_rc;

    private OfficialMessageAdapter messageAdapter;
    /**
     * Backing list handed to the adapter through setItemsAndNotify; showNotices edits it in place
     * before each notify.
     */
    private List<OfficeNoticeModel> notices = new ArrayList<>();
    private OfficialNoticePresenter presenter;
    /**
     * Stays 0 until the first callback. onRefresh sets it to 1 and onLoadMore adds one per call.
     */
    private int page = 0;

    private void setupRecyclerView() {
        messageAdapter = new OfficialMessageAdapter();
        messageAdapter.setItemsAndNotify(notices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        system_notice_rc.setLayoutManager(layoutManager);
        system_notice_rc.setAdapter(messageAdapter);
        new RecyclerScrollHelper(system_notice_rc);
    }

    private void setupRefresh() {
        presenter = new OfficialNoticePresenter(this);
        smart_refresh_view.setRefreshHeader(new MaterialHeader(this));
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one requested, for example page 2 after the
                // first refresh.
                page++;
                presenter.loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which showNotices treats as the signal to replace
                // the list.
                page = 1;
                presenter.loadPage(page);
            }
        });
        // The adapter is only created after this refresh starts, which is why showNotices checks
        // messageAdapter for null.
        smart_refresh_view.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_notice;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Null until setupRefresh has run inside initView.
        return presenter;
    }

    @Override
    public void showNotices(List<OfficeNoticeModel> list, int page) {
        // The indicator is finished even for an empty reply; a null or empty list leaves the
        // current notices, including a seeded one, untouched.
        RefreshUtils.finishRefresh(smart_refresh_view, page == 1, list);
        if (list != null && list.size() > 0) {
            if (page == 1) notices.clear();
            notices.addAll(list);
            if (messageAdapter != null) {
                messageAdapter.setItemsAndNotify(notices);
            }
            if (notices.size() > 0) {
                // Stores the first notice's sid: after page 1 returns sids 30, 20 and 10, the
                // stored value is 30, and appended pages leave that head unchanged.
                PreferenceStore.getInstance().putLong("OFFICE_CHAT_SID", notices.get(0).getSid());
            }
        }
    }

    @Override
    protected void initView() {
        ConversationManager.getInstance().clearOfficeUnread();
        // Stored before any load, so the opened notice's id is kept even if no page arrives; it is
        // 0 when the intent lacks the extra.
        long sid = getIntent().getLongExtra("id", 0);
        PreferenceStore.getInstance().putLong("OFFICE_CHAT_SID", sid);
        OfficeNoticeModel noticeModel = getIntent().getParcelableExtra("data");
        if (noticeModel != null) {
            notices.add(noticeModel);
        }
        setupRefresh();
        setupRecyclerView();

    }

    @Override
    public void onLoadError(int page) {
        RefreshUtils.finishLoadMore(smart_refresh_view, page == 1);
        // Sets page one below the reported page, floored at 0, so the next load-more asks for the
        // reported page again: page 3 gives 2, and page 1 or 0 gives 0.
        this.page = Math.max(page - 1, 0);
    }

}
