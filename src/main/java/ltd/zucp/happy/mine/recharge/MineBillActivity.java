/*
 * Screen listing the user's bills page by page in a RecyclerView with pull-to-refresh and
 * load-more. Refresh resets page to 1, load-more increments it, and both call
 * RechargePresenter.loadDiBillList. The presenter answers through showBillList or
 * onBillLoadFailed, the only RechargeView callbacks here with bodies. Loaded pages accumulate in
 * bills, which the adapter displays, and a ViewStub-based empty view appears once a load has
 * finished with no items.
 */
package ltd.zucp.happy.mine.recharge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.response.PayTypeResponse;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineBillActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.bill_rc)
    RecyclerView bill_rc;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    MineBillAdapter adapter;
    View emptyView;
    /**
     * False until the first load result arrives, so the empty placeholder is not shown while the
     * first request is still running.
     */
    private boolean hasLoaded;
    private RechargePresenter presenter;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    /**
     * Backing list for the adapter: page 1 replaces its contents and later pages append to it.
     */
    List<BillInfoModel> bills = new ArrayList<>();
    /**
     * Page last requested, starting at 1; rolled back when a page fails or comes back empty.
     */
    private int page = 1;

    private void updateEmptyView() {
        if (!this.hasLoaded) {
            return;
        }
        // With items present the stub is hidden; if that throws, the already inflated empty view
        // is hidden instead.
        if (this.adapter != null && this.adapter.getItemCount() != 0) {
            try {
                this.empty_view.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                this.emptyView.setVisibility(View.GONE);
            }
        } else {
            // A ViewStub can be inflated only once, so the inflated view is cached in emptyView
            // and reused on later calls.
            if (this.emptyView == null) {
                try {
                    this.emptyView = this.empty_view.inflate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((TextView) this.emptyView.findViewById(R.id.tips_tv)).setText("~ 你暂时还没有账单哦 ~");
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        this.smart_refresh_view.setRefreshHeader(new ClassicsHeader(this));
        this.smart_refresh_view.setRefreshFooter(new ClassicsFooter(this));
        this.smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one requested; the result callbacks
                // roll it back on failure or an empty page.
                MineBillActivity.this.page++;
                MineBillActivity.this.presenter.loadDiBillList(MineBillActivity.this.page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MineBillActivity.this.page = 1;
                MineBillActivity.this.presenter.loadDiBillList(MineBillActivity.this.page);
            }
        });
        // autoRefresh fires onRefresh, so the first page-1 request starts here rather than through
        // a direct presenter call.
        this.smart_refresh_view.autoRefresh();
        this.adapter = new MineBillAdapter();
        this.adapter.setItemsAndNotify(this.bills);
        this.bill_rc.setLayoutManager(new LinearLayoutManager(this));
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(this, RecyclerView.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15.0f));
        this.bill_rc.addItemDecoration(itemDecoration);
        this.bill_rc.setAdapter(this.adapter);
        // hasLoaded is false at this point unless a result has already arrived, in which case this
        // returns without touching the empty view.
        updateEmptyView();
    }

    /**
     * The bill screen makes no use of these RechargeView callbacks, so they are left empty.
     */
    @Override
    public void onRechargeVerified() {
    }

    @Override
    public void onPaymentReturned() {
    }

    @Override
    public void onPaymentFailed() {
    }

    @Override
    public void onOrderCreated() {
    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void onBillLoadFailed(int loadedPage) {
        this.hasLoaded = true;
        // Stops the refresh or load-more indicator, passing whether the failed load was page 1.
        RefreshUtils.finishLoadMore(this.smart_refresh_view, loadedPage == 1);
        // Rolls page back so the next load-more retries the same page: a failed page 3 sets page
        // to 2, and the floor keeps it at 1 when page 1 fails.
        this.page = Math.max(loadedPage - 1, 1);
        updateEmptyView();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return this.presenter;
    }

    @Override
    protected void initView() {
        this.presenter = new RechargePresenter(this);
        setupViews();
    }

    @Override
    public void showPayTypes(PayTypeResponse payTypeResponse) {
    }

    @Override
    public void showBillList(List<BillInfoModel> list, int loadedPage) {
        this.hasLoaded = true;
        // RefreshUtils receives the list and whether this was page 1.
        RefreshUtils.finishRefresh(this.smart_refresh_view, loadedPage == 1, list);
        // Page 1 means a refresh, so earlier pages are discarded before the new items go in.
        if (loadedPage == 1) {
            this.bills.clear();
        }
        if (list == null || list.size() == 0) {
            // A null or empty page rolls the counter back, e.g. an empty page 4 leaves page at 3,
            // so the next load-more asks for page 4 again.
            this.page = Math.max(loadedPage - 1, 1);
        } else {
            this.bills.addAll(list);
        }
        // adapter is null only if a result arrives before setupViews has created it.
        if (this.adapter != null) {
            this.adapter.setItemsAndNotify(this.bills);
        }
        updateEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bill;
    }
}
