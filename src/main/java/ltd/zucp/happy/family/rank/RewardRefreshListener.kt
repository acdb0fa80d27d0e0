/*
 * Pull-to-refresh listener that asks FireRewardViewModel for the reward list again; the fragment's
 * rewardList observer then closes the header.
 */
package ltd.zucp.happy.family.rank

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RewardRefreshListener(private val model: FireRewardViewModel) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        model.getFireReward()
    }
}
