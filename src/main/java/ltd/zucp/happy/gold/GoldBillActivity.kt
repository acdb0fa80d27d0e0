/*
 * Shows the user's gold income history as a paged pull-to-refresh list. Refresh and load-more both
 * go through loadData, which fetches the page held in page. A successful response replaces
 * billList on page 1 or appends to it otherwise, records loadedPage and pushes the list to the
 * adapter. After the first response, updateEmptyView inflates a placeholder from a ViewStub when
 * the list is empty and hides it once there are rows.
 */
package ltd.zucp.happy.gold

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import kotlinx.android.synthetic.main.activity_gold_bill.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.NormalPageRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback
import ltd.zucp.happy.utils.RefreshUtils
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class GoldBillActivity : BaseActivity() {

    private val adapter: GoldBillAdapter by lazy { GoldBillAdapter() }
    private val billList = mutableListOf<GoldBillModel>()

    private var emptyView: View? = null
    /**
     * Stays false until a response arrives, so the empty placeholder is not shown while the first
     * page is still loading.
     */
    private var dataLoaded: Boolean = false

    private fun updateEmptyView() {
        if (!dataLoaded) {
            return
        }
        // The stub is inflated at most once. Later empty results reuse emptyView and only make it
        // visible again.
        if (adapter.itemCount == 0) {
            if (emptyView == null) {
                try {
                    val emptyViewStub = findViewById<ViewStub>(R.id.empty_view)
                    emptyView = emptyViewStub.inflate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            emptyView?.findViewById<TextView>(R.id.tv)?.text = "您当前暂无金币收益"
            emptyView?.visibility = View.VISIBLE
        } else {
            try {
                // Hiding the stub covers the case where it was never inflated. If this lookup or
                // assignment throws, the catch hides the inflated emptyView instead.
                val emptyViewStub = findViewById<ViewStub>(R.id.empty_view)
                emptyViewStub.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                emptyView?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_gold_bill

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    private var page = 1
    /**
     * The last page that actually returned data. Only onData updates it, so a failed load-more
     * does not advance paging.
     */
    private var loadedPage = 0
    private fun loadData() {
        ApiClient.getApi().getGoldBillList(NormalPageRequest(page)).enqueue(object : HttpListCallback<GoldBillModel>() {
            override fun onFinish() {
                // Responses arriving while the activity is closing are dropped without touching
                // any views.
                if (isFinishing) {
                    return
                }
                dataLoaded = true
                RefreshUtils.finishLoadMore(smartRefreshView, page == 1)
                updateEmptyView()
            }

            override fun onData(data: Data<GoldBillModel>) {
                if (isFinishing) {
                    return
                }
                dataLoaded = true
                // Both this call and finishLoadMore in onFinish receive page == 1, which tells the
                // helper whether the request was a first-page reload.
                RefreshUtils.finishRefresh(smartRefreshView, page == 1, data.list)
                if (page == 1) {
                    billList.clear()
                }
                loadedPage = page
                billList.addAll(data.list)
                // billList is the same list that initView handed to the adapter, and it is passed
                // again after each change.
                adapter.setItemsAndNotify(billList)
                updateEmptyView()
            }

        })
    }

    override fun initView() {
        adapter.setItemsAndNotify(billList)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter

        val divider = ListDividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5")
        )
        findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(divider)

        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setRefreshFooter(ClassicsFooter(this))

        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

        })

        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Derived from loadedPage rather than page. With pages 1 and 2 loaded, loadedPage
                // is 2, so page 3 is requested. If that request fails, loadedPage stays 2 and the
                // next load-more asks for page 3 again.
                page = loadedPage + 1
                loadData()
            }

        })

        // Starts the refresh, which runs the refresh listener above and loads page 1 the same way
        // a manual pull does.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoRefresh()
    }
}
