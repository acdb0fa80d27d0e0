/*
 * Load-more listener that closes the footer at once without loading anything; FamilyRankFragment
 * uses it while load-more is disabled.
 */
package ltd.zucp.happy.family.rank

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

internal object FinishRefreshListener : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }
}
