package ltd.zucp.happy.family.rank

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Each pull reloads the full list through the same call as the initial load.
 */
internal class RewardRefreshListener(private val model: FireRewardViewModel) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        model.loadFireReward()
    }
}
