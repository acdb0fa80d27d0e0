/*
 * Shows one relation ranking list, chosen by the type and dataType passed in through arguments.
 * Pulling to refresh, or resuming with an empty list, asks RelationRankPresenter to load; results
 * come back through showRelationRanks or showEmpty. With dataType 0 the list uses
 * RelationWeekRankAdapter and groups the first three entries into a header row. Otherwise
 * RelationRankAdapter shows the entries as they are.
 */
package ltd.zucp.happy.home.relationrank

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.RelationRankModel
import ltd.zucp.happy.home.adapter.RelationRankAdapter
import ltd.zucp.happy.home.adapter.RelationWeekRankAdapter
import ltd.zucp.happy.home.presenter.RelationRankPresenter
import ltd.zucp.happy.home.view.RelationRankView
import ltd.zucp.happy.utils.RefreshUtils

class RelationRankFragment : LifecycleFragment(), RelationRankView {
    companion object Factory {
        /**
         * Both values go into arguments, so they survive the system recreating the fragment.
         */
        fun newInstance(type: Int, dataType: Int): RelationRankFragment {
            val bundle = Bundle()
            val fragment = RelationRankFragment()
            bundle.putInt("Type", type)
            bundle.putInt("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Bundle.getInt gives 0 for a missing key, so the fallback 1 applies only when no arguments
     * were set at all.
     */
    private val typeLazy = lazy {
        arguments?.getInt("Type") ?: 1
    }

    private val dataTypeLazy = lazy {
        arguments?.getInt("dataType") ?: 0
    }
    private val presenterLazy = lazy { RelationRankPresenter(this) }
    /**
     * Both adapters are lazy, but initData attaches only the one picked by isAllType.
     */
    private val adapterLazy = lazy { RelationRankAdapter(getType()) }
    private val weekAdapterLazy = lazy { RelationWeekRankAdapter(getType()) }

    private fun isAllType(): Boolean {
        return getDataType() == 0
    }

    private fun getType() = typeLazy.value

    private fun getPresenter() = presenterLazy.value
    private fun getDataType() = dataTypeLazy.value
    private fun getWeekAdapter() = weekAdapterLazy.value
    private fun getAdapter() = adapterLazy.value

    override fun initData() {
        (getViewById(R.id.smartRefreshView) as SmartRefreshLayout).setEnableLoadMore(false)
        (getViewById(R.id.smartRefreshView) as SmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            // The second argument is the same test as isAllType.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 刷新
                getPresenter().loadRelationRank(getType(), getDataType() == 0)
            }
        })
        with(getViewById(R.id.recycleView) as RecyclerView) {
            adapter = if (isAllType()) getWeekAdapter() else this@RelationRankFragment.getAdapter()
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun getLifecycleListener(): LifecycleListener {
        return getPresenter()
    }

    override fun showRelationRanks(relationUsers: List<RelationRankModel>) {
        RefreshUtils.finishRefresh(getViewById(R.id.smartRefreshView) as SmartRefreshLayout, true, relationUsers)
        // Caps the list: dataType 0 keeps at most 50 entries and any other value at most 100;
        // shorter lists pass through unchanged.
        var realUsers = relationUsers
        // 全部是50
        if (getDataType() == 0) {
            if (relationUsers.size > 50) {
                realUsers = realUsers.subList(0, 50)
            }
        } else {
            if (relationUsers.size > 100) {
                realUsers = realUsers.subList(0, 100)
            }
        }
        // A header row with dataType 1 comes first and holds the top three entries in topData,
        // followed by the rest. For example, 60 entries are capped to 50, giving a header with 3
        // entries and 47 plain rows, 48 rows in all.
        if (isAllType()) {
            val topRelationUser = RelationRankModel().apply { dataType = 1 }
            val items = arrayListOf<RelationRankModel>()
            val topItems = arrayListOf<RelationRankModel>()
            items.add(topRelationUser)
            realUsers.forEachIndexed { index, relationRankModel ->
                if (index < 3) {
                    topItems.add(relationRankModel)
                } else {
                    items.add(relationRankModel)
                }
            }
            topRelationUser.topData = topItems
            getWeekAdapter().setItemsAndNotify(items)
            getWeekAdapter().notifyDataSetChanged()
        } else {
            getAdapter().setItemsAndNotify(realUsers)
            getAdapter().notifyDataSetChanged()
        }

    }

    override fun onResume() {
        super.onResume()
        if (isAllType()) {
            // Loads only while nothing is shown, so returning to the tab keeps the current list.
            // In all mode, any finished load leaves at least the header row.
            if (getWeekAdapter().itemCount <= 0) {
                (getViewById(R.id.smartRefreshView) as SmartRefreshLayout).autoRefresh() //自动刷新
            }
        } else {
            if (getAdapter().itemCount <= 0) {
                (getViewById(R.id.smartRefreshView) as SmartRefreshLayout).autoRefresh() //自动刷新
            }
        }
    }

    /**
     * Passes the refresh layout to RefreshUtils.finishLoadMore with true when the presenter
     * reports no data.
     */
    override fun showEmpty() {
        RefreshUtils.finishLoadMore(getViewById(R.id.smartRefreshView) as SmartRefreshLayout, true)
    }

    override fun getLayoutId() = R.layout.fragment_relation_rank

    override fun initView() {
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getFragment(): Fragment = this
    fun getViewById(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            // Returns null without caching when the view is not created yet or lacks the id, so a
            // later call can still find it.
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache?.set(id, view)
        }
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed hierarchy being returned once the view is
        // recreated.
        clearViewCache()
    }
}
