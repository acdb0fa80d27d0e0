/*
 * Shows a room's PK result history as a paged list that the user refreshes or extends by pulling.
 * lastCreatedTime is the paging cursor shared by these methods: 0 means the first page, otherwise
 * it holds the createdTmp of the last item shown. lazyLoad and onRefresh reset it before calling
 * loadPkHistory, while onLoadMore keeps it. The response handler then replaces or appends the list
 * and moves the cursor, using the adapter and refresh layout that initData sets up.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.PkDataResultAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.RoomPKResultModel
import ltd.zucp.happy.data.pk.PKHistoryRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class PkHistoryFragment : LazyLoadFragment() {
    private var roomId = 0L

    private var adapter: PkDataResultAdapter? = null
    private var lastCreatedTime = 0L

    /**
     * Checked before each callback touches views, since the reply can arrive after the host is
     * finishing or the fragment is detached.
     */
    private fun isActivityAlive(): Boolean {
        return activity?.let {
            !it.isFinishing && !isDetached && isAdded
        } ?: false
    }

    private fun loadPkHistory() {
        // Asks for 15 items after the cursor; the same 15 decides below whether more pages may
        // exist.
        ApiClient.getApi().getPKHistory(
            PKHistoryRequest(
                roomId,
                15, lastCreatedTime
            )
        ).enqueue(object : HttpListCallback<RoomPKResultModel.PkResultDTO>() {
            override fun onData(data: Data<RoomPKResultModel.PkResultDTO>?) {
                if (isActivityAlive()) {
                    // The cursor still holds the value the request was sent with, so it picks the
                    // spinner to stop: 0 for refresh, anything else for load more.
                    if (lastCreatedTime == 0L) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                            .finishRefresh()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                            .finishLoadMore()
                    }
                    if (lastCreatedTime == 0L) {
                        adapter?.setItemsAndNotify(data?.list)
                    } else {
                        // Appends after the current items. With 15 shown and a page of 15
                        // returned, index is 15 and positions 15 to 29 are reported as inserted.
                        val index = adapter?.itemCount ?: 0
                        adapter?.addAll(data?.list)
                        adapter?.notifyItemRangeInserted(
                            index,
                            data?.list?.size ?: 0
                        )
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                        .setEnableLoadMore(data?.list?.size == 15)
                    // Moves the cursor to the last item's createdTmp. An empty adapter or a null
                    // createdTmp sets it back to 0, so the next load starts from the first page.
                    lastCreatedTime =
                        adapter?.let { if (it.itemCount > 0) it.getItem(it.itemCount - 1)?.createdTmp else null } ?: 0L
                }
            }

            // Stops the spinner the cursor selects, as in onData, and shows a toast saying the
            // data could not be fetched.
            override fun onFinish() {
                if (isActivityAlive()) {
                    if (lastCreatedTime == 0L) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                            .finishRefresh()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                            .finishLoadMore()
                    }
                    ToastUtils.showShort("获取数据失败")
                }
            }

        })
    }

    override fun initData() {
        // A missing rid reads as 0, from Bundle.getLong's default or the null fallback.
        roomId = (arguments?.getLong("rid") ?: 0L)//房间rid

        requireView().findViewById<RecyclerView>(R.id.recy_gift).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recy_gift).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recy_gift).layoutManager =
            LinearLayoutManager(context)
        adapter = PkDataResultAdapter()
        requireView().findViewById<RecyclerView>(R.id.recy_gift).adapter = adapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    loadPkHistory()
                }

                override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    lastCreatedTime = 0L
                    loadPkHistory()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_gift
    }

    override fun lazyLoad() {
        lastCreatedTime = 0L
        loadPkHistory()
    }

    override fun initView() {

    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getFragment(): Fragment? {
        return null
    }

    companion object {
        fun newInstance(rid: Long): PkHistoryFragment {
            val pkHistoryFragment = PkHistoryFragment()
            val bundle = Bundle()
            bundle.putLong("rid", rid)
            pkHistoryFragment.arguments = bundle
            return pkHistoryFragment
        }
    }
}
