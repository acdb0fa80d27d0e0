/*
 * Reloads notices for a fixed family id on pull-down, passing true to getMessageList just as the
 * initial load does.
 */
package ltd.zucp.happy.message.familymessage

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val viewModel: FamilyNoticeViewModel, private val familyId: Long) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getMessageList(familyId, true)
    }

}
