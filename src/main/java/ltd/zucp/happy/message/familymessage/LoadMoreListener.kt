/*
 * Loads the next page of notices for a fixed family id on pull-up, calling getMessageList without
 * the refresh flag.
 */
package ltd.zucp.happy.message.familymessage

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class LoadMoreListener(private val viewModel: FamilyNoticeViewModel, private val familyId: Long) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getMessageList(familyId)
    }

}
