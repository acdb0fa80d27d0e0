/*
 * Shows a paged list of bill entries from loadHiBillList, with pull-to-refresh, load-more and an
 * empty placeholder. The refresh layout's listener sets page and asks RechargePresenter for that
 * page. The presenter answers through showBillList or onBillLoadFailed, which merge the result
 * into billList, push it to MineBillAdapter and update the placeholder. Those callbacks share page
 * and dataLoaded: page is rolled back when a page comes back empty or fails, and dataLoaded keeps
 * the placeholder hidden until the first answer.
 */
package ltd.zucp.happy.mine.happymoney;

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

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.response.PayTypeResponse;
import ltd.zucp.happy.mine.recharge.MineBillAdapter;
import ltd.zucp.happy.mine.recharge.RechargePresenter;
import ltd.zucp.happy.mine.recharge.RechargeView;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class HappyMoneyBillActivity extends BaseActivity implements RechargeView {

    @BindView(R.id.bill_rc)
    RecyclerView bill_rc;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.empty_view)
    ViewStub empty_view;

    MineBillAdapter billAdapter;
    List<BillInfoModel> billList = new ArrayList<>();
    private RechargePresenter presenter;
    /**
     * Last requested page, starting at 1; load-more increments it before the request, and empty or
     * failed answers roll it back.
     */
    private int page = 1;
    /**
     * Stays false until the first answer, success or failure, so the placeholder never shows while
     * the first load is still running.
     */
    private boolean dataLoaded;
    View emptyView;

    @Override
    protected void initView() {
        // The presenter must exist before setupViews, because autoRefresh there can trigger
        // onRefresh, which calls it.
        presenter = new RechargePresenter(this);
        setupViews();
    }

    private void setupViews() {
        smart_refresh_view.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_view.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_view.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.loadHiBillList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadHiBillList(page);
            }
        });
        // autoRefresh runs before billAdapter is created below, so showBillList checks billAdapter
        // for null in case an answer arrives first.
        smart_refresh_view.autoRefresh();

        billAdapter = new MineBillAdapter();
        billAdapter.setShowDecimal(true);
        billAdapter.setItemsAndNotify(billList);
        bill_rc.setLayoutManager(new LinearLayoutManager(this));
        ListDividerItemDecoration itemDecoration =
                new ListDividerItemDecoration(this, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(0.5f),
                Color.parseColor("#E5E5E5"));
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15));
        bill_rc.addItemDecoration(itemDecoration);
        bill_rc.setAdapter(billAdapter);
        // dataLoaded is still false here, so this call returns at once and the first answer
        // decides the placeholder.
        updateEmptyView();
    }

    // Shows the empty placeholder once data has been requested and the list is still empty
    private void updateEmptyView() {
        if (!dataLoaded) {
            return;
        }
        if (billAdapter == null || billAdapter.getItemCount() == 0) {
            if (emptyView == null) {
                try {
                    emptyView = empty_view.inflate();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            TextView tv = emptyView.findViewById(R.id.title_tv);
            tv.setText("~ 你暂时还没有收支明细哦 ~");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // On a ViewStub, setVisibility(GONE) hides the inflated layout if it has been
            // inflated, and otherwise leaves it uninflated; the catch falls back to hiding
            // emptyView directly.
            try {
                empty_view.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
                emptyView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This screen reacts only to bill-list results, so the order and payment callbacks of
     * RechargeView do nothing here.
     */
    @Override
    public void onOrderCreated() {

    }


    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_bill_mine_income;
    }

    @Override
    public void showPayTypes(PayTypeResponse response) {

    }

    @Override
    public void onPaymentReturned() {
    }

    @Override
    public void onRechargeVerified() {
    }

    @Override
    public void onPaymentFailed() {
    }


    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void showBillList(List<BillInfoModel> billList, int pageIndex) {
        dataLoaded = true;
        RefreshUtils.finishRefresh(smart_refresh_view, pageIndex == 1, billList);
        // Page 1 is a refresh, so old entries are dropped before new ones are added; later pages
        // are appended.
        if (pageIndex == 1) {
            this.billList.clear();
        }
        if (billList == null || billList.size() == 0) {
            // An empty page is not kept as current: after page 3 comes back empty, page becomes 2,
            // so the next load-more asks for 3 again; for page 1 it stays at 1.
            page = Math.max(pageIndex - 1, 1);
        } else {
            this.billList.addAll(billList);
        }
        if (billAdapter != null) {
            billAdapter.setItemsAndNotify(this.billList);
        }
        updateEmptyView();
    }

    @Override
    public void onBillLoadFailed(int pageIndex) {
        dataLoaded = true;
        RefreshUtils.finishLoadMore(smart_refresh_view, pageIndex == 1);
        // A failed page is rolled back the same way so that the next load-more retries it; for
        // example, a failed page 2 sets page to 1.
        page = Math.max(pageIndex - 1, 1);
        updateEmptyView();
    }
}
