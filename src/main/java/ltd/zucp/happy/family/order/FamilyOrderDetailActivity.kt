/*
 * Shows a paged list of daily bill rows for the id passed in the intent, backed by
 * FamilyDetailBillViewModel. initView checks the id, then wires three LiveData observers. The page
 * value toggles load-more, the loading signal closes whichever pull animation matches the current
 * page, and the bill list replaces the adapter's items. Pull-to-refresh and load-more listeners
 * call loadBills with true or false respectively. Rows are drawn by BillAdapter and
 * BillViewHolder, which highlight the first row.
 */
package ltd.zucp.happy.family.order

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.family_bill_detail_activity.*
import kotlinx.android.synthetic.main.family_bill_detail_item.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyBillDetailModel
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyOrderDetailActivity : BaseActivity() {
    override fun initView() {
        // A missing extra falls back to 0, so both an absent id and a non-positive id end the
        // screen before any view model is created.
        val id = intent.getLongExtra("id", 0L)
        if (id <= 0L) {
            ToastUtils.showShort("公会 ID 错误")
            finish()
            return
        }
        val viewModel = ViewModelProvider(this)[FamilyDetailBillViewModel::class.java]
        viewModel.getPage().observe(this) {
            if (it != null) {
                // Load-more stays enabled only while the page value is above 1; for example a page
                // of 1 disables it and a page of 3 enables it.
                smartRefreshView.setEnableLoadMore(it > 1)
            }
        }
        viewModel.getLoading().observe(this) {
            if (it != null) {
                // Any non-null loading value closes one animation. With page 2 or more it ends
                // load-more; otherwise it ends refresh, and a null page counts as 1.
                if ((viewModel.getPage().value ?: 1) > 1) {
                    smartRefreshView.finishLoadMore()
                } else {
                    smartRefreshView.finishRefresh()
                }
            }
        }
        viewModel.getBillList().observe(this) {
            if (it != null) {
                obtainAdapter().setItemsAndNotify(it)
            }
            // A null list is forwarded as null too, so the adapter still gets an update instead of
            // keeping the previous rows untouched by this observer.
            if (it == null) {
                obtainAdapter().setItemsAndNotify(null)
            }
        }
        // Enabled up front; the page observer can switch it off once a page value arrives.
        smartRefreshView.setEnableLoadMore(true)
        // Both listeners capture the same view model and id. Refresh passes true to loadBills and
        // load-more passes false.
        smartRefreshView.setOnRefreshListener(RefreshListener(viewModel, id))
        smartRefreshView.setOnLoadMoreListener(LoadMoreListener(viewModel, id))
        recycleView.addItemDecoration(
            ListDividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                ScreenUtils.dpToPx(1f),
                Color.parseColor("#F0F0F0")
            )
        )
        // Starts the refresh animation so the loading observer later has an animation to close,
        // while loadBills requests the first data.
        smartRefreshView.autoRefresh()
        viewModel.loadBills(true, id)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = obtainAdapter()
    }

    /**
     * Created on first use and shared by the list observer and the RecyclerView, so updates
     * arriving before the adapter is attached land in the same instance.
     */
    private val adapter: BillAdapter by lazy {
        BillAdapter()
    }

    private fun obtainAdapter(): BillAdapter {
        return adapter
    }

    internal class RefreshListener(private val viewModel: FamilyDetailBillViewModel, private val id: Long) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            viewModel.loadBills(true, id)
        }
    }

    internal class LoadMoreListener(private val viewModel: FamilyDetailBillViewModel, private val id: Long) : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            viewModel.loadBills(false, id)
        }
    }

    class BillAdapter : BaseRecyclerAdapter<FamilyBillDetailModel, BillViewHolder>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
            return BillViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_bill_detail_item, parent, false))
        }

        /**
         * A null holder skips binding, while a null model is still passed on to bindData.
         */
        override fun bindItemViewHolder(viewHolder: BillViewHolder?, model: FamilyBillDetailModel?, position: Int) {
            viewHolder?.bindData(model, position)
        }
    }

    class BillViewHolder(override val containerView: View) : BaseViewHolder<FamilyBillDetailModel>(containerView), LayoutContainer {
        /**
         * A null model leaves the row's views as they were. The per-person figure divides totalDi
         * by userCount and shows "0" when userCount is zero or negative, which avoids a division
         * by zero; for example 300 over 4 users shows 75.
         */
        override fun onBind(model: FamilyBillDetailModel?, position: Int) {
            model?.apply {
                timeTv.text = date
                personMemberTv.text = userCount.toString()
                BillTv.text = totalDi.toString()
                personDIBillTv.text = if (userCount > 0L) {
                    (totalDi / userCount).toString()
                } else {
                    "0"
                }
                // Position 0 gets the accent color and every other row the gray. All four texts
                // are recolored on each bind because a recycled holder otherwise keeps the color
                // of its previous row.
                val color = if (position == 0) {
                    Color.parseColor("#FE4371")
                } else {
                    Color.parseColor("#666666")
                }
                timeTv.setTextColor(color)
                personMemberTv.setTextColor(color)
                BillTv.setTextColor(color)
                personDIBillTv.setTextColor(color)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.family_bill_detail_activity

    override fun getLifecycleListener(): LifecycleListener? = null

}
