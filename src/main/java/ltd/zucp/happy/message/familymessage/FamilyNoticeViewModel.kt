/*
 * Loads a family's notices page by page into LiveData and sends read and audit updates to the
 * server. getMessageList fetches 20 notices per page, moves pageIndex on, and replaces or extends
 * messageList. A refresh also clears unread state up to the newest notice through clearRead.
 * handlerApplyMessage sends an audit decision and, on success, updates the matching notices in
 * messageList.
 */
package ltd.zucp.happy.message.familymessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.FamilyNoticeModel
import ltd.zucp.happy.data.request.FamilyAuditRequest
import ltd.zucp.happy.data.request.FamilyIdPageRequest
import ltd.zucp.happy.data.request.FamilyReadRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.helper.ConversationManager
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

class FamilyNoticeViewModel : ViewModel() {

    val messageList = MutableLiveData<List<FamilyNoticeModel>>()

    /**
     * Next page to request. It starts at 1, is reset to 1 on a refresh, goes up by one after each
     * non-empty page, and is set to -1 when a page comes back empty.
     */
    val pageIndex = MutableLiveData(1)

    val loading = MutableLiveData(false)

    /**
     * With isRefresh, page 1 is fetched and replaces the list; otherwise the current pageIndex
     * page is appended. Example: a refresh that returns 20 notices leaves pageIndex at 2 and marks
     * them read up to the first notice's auditTimes.
     */
    fun getMessageList(fId: Long, isRefresh: Boolean = false) {
        viewModelScope.launch {
            if (isRefresh) pageIndex.value = 1

            loading.value = true

            ApiClient.getApi().getFamilyMessageList(FamilyIdPageRequest(fId, pageIndex.value ?: 1, 20))
                .enqueue(object : HttpListCallback<FamilyNoticeModel>() {
                    override fun onData(data: ltd.zucp.happy.data.response.Data<FamilyNoticeModel>) {
                        loading.value = false

                        if (data.list.isEmpty()) {
                            pageIndex.value = -1
                        } else {
                            pageIndex.value = (pageIndex.value ?: 1) + 1
                        }

                        if (isRefresh) {
                            messageList.value = data.list
                            if (data.list.isNotEmpty()) {
                                clearRead(fId, data.list[0].auditTimes)
                            }
                        } else {
                            // Copies the current list before adding, so observers receive a new
                            // List instance.
                            messageList.value = (messageList.value?.toMutableList() ?: mutableListOf()).apply { addAll(data.list) }
                        }
                    }

                    override fun onFinish() {
                        loading.value = false
                    }
                })
        }
    }

    /**
     * Marks notices read only when at least one is loaded; an empty or unset list sends no
     * request.
     */
    fun clearReadUpToLatest(fId: Long) {
        val items = messageList.value
        if (!items.isNullOrEmpty()) {
            clearRead(fId, items[0].auditTimes)
        }
    }

    /**
     * Clears the local family unread count first, then sends the read mark for fId and the current
     * user up to time. The reply is ignored, and shouldShowMessage returns false for every
     * response.
     */
    private fun clearRead(fId: Long, time: Long) {
        ConversationManager.instance.clearFamilyUnread()
        // 标记家族消息已读
        ApiClient.getApi().clearFamilyMessageRead(
            FamilyReadRequest(fId, UserManager.getInstance().userId, time)
        ).enqueue(object : HttpCallback2<ltd.zucp.happy.data.response.Empty>() {
            override fun onData(data: ltd.zucp.happy.data.response.Empty) {}
            override fun shouldShowMessage(response: HttpResponse<ltd.zucp.happy.data.response.Empty>): Boolean = false
            override fun onFinish() {}
        })
    }

    /**
     * 处理加入家族申请
     * @param fid 家族ID
     * @param auditId 申请记录ID
     * @param status 处理结果
     * @param userId 被审核用户ID
     */
    fun handlerApplyMessage(fid: Long, auditId: Long, status: Int, userId: Long) {
        viewModelScope.launch {
            ApiClient.getApi().onFamilyAudit(
                FamilyAuditRequest(fid, status, userId)
            ).enqueue(object : HttpCallback2<ltd.zucp.happy.data.response.Empty>() {
                override fun onData(data: ltd.zucp.happy.data.response.Empty) {
                    // Only notices whose auditId matches are changed. These are the same objects
                    // the old list holds; the copied list is posted to notify observers.
                    val items = messageList.value?.toMutableList() ?: mutableListOf()
                    items.forEach {
                        if (it.auditId == auditId) {
                            it.status = status
                            it.handleUserName = UserManager.getInstance().user.nickName
                        }
                    }

                    messageList.value = items
                }

                override fun onFinish() {}
            })
        }
    }
}
