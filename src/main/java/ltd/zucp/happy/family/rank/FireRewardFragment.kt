/*
 * Shows the fire reward list from FireRewardViewModel in a pull-to-refresh RecyclerView. initData
 * sets up the list, observes rewardList, installs RewardRefreshListener and makes the first
 * getFireReward call. Each emission, null included, closes the refresh header.
 */
package ltd.zucp.happy.family.rank

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FireRewardFragment : BaseFragment(){

    override fun initData() {
        super.initData()

        val itemDecoration = ListDividerItemDecoration(activity, RecyclerView.VERTICAL, ScreenUtils.dpToPx(10f), 0)
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10f))
        itemDecoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(20f))
        // requireView throws IllegalStateException if the fragment has no view yet, so initData
        // must run after the layout is inflated.
        requireView().findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(itemDecoration)

        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = rewardAdapter

        val model = ViewModelProvider(this).get(FireRewardViewModel::class.java)
        model.rewardList.observe(this, Observer<List<FireRewardModel>?> { list ->
            list?.let {
                rewardAdapter.setItemsAndNotify(it)
            }
            // Runs even for a null emission, so the header still stops while the previous items
            // stay on screen.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(RewardRefreshListener(model))

        // This only animates the header; the explicit getFireReward call below starts the load.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefreshAnimationOnly()

        model.getFireReward()
    }


    /**
     * Created with the fragment, before initData attaches it to the list.
     */
    private val rewardAdapter = FireRewardAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_fire_reward
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
