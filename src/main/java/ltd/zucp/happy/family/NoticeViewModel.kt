/*
 * Loads a family's notices page by page and publishes new notices, exposing results through
 * LiveData. getList requests 30 notices after the incrId of the last loaded item. On a first or
 * refreshed load it replaces the list; otherwise it appends unseen items, and loadState reports
 * progress. publish sends the text, keeps the pending call in publishCall and updates
 * publishContent and publishState unless the call was canceled. Both post a NoticeEvent.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.FamilyNoticePublishRequest
import ltd.zucp.happy.data.request.FamilyNoticeRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.NoticeModel
import ltd.zucp.happy.event.NoticeEvent
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback
import retrofit2.Call

class NoticeViewModel : ViewModel() {

    /**
     * Backing list, exposed read-only by notices; its last element's incrId is the paging cursor.
     */
    private val mutableNotices = MutableLiveData<List<NoticeModel>>()
    val notices: LiveData<List<NoticeModel>> = mutableNotices
    // 1 = loading, 2 = request finished, 3 = data loaded, 4 = no more data
    val loadState = MutableLiveData(0)

    val publishContent = MutableLiveData("")
    // 1 = publishing, 2 = publish finished
    val publishState = MutableLiveData(0)

    /**
     * Cursor sent with each list request, where 0 means the first page.
     */
    var lastIncrId = 0
        private set
    /**
     * Pending publish request, which its callbacks clear only while it is still the current one.
     */
    var publishCall: Call<HttpResponse<Empty>>? = null

    fun getList(fId: Long, refresh: Boolean = false) {
        viewModelScope.launch {
            // Ignores a call made while a page is still loading (state 1).
            if (loadState.value == 1) return@launch
            // With 30 notices loaded and the last one at incrId 812, a non-refresh call requests
            // from 812; a refresh or an empty list requests from 0.
            lastIncrId = if (refresh) 0 else if ((mutableNotices.value?.size ?: 0) > 0)
                mutableNotices.value?.lastOrNull()?.incrId ?: 0
            else 0
            loadState.value = 1
            ApiClient.getApi().getNoticeList(FamilyNoticeRequest(fId, lastIncrId, 30))
                .enqueue(object : HttpListCallback<NoticeModel>() {
                    override fun onFinish() {
                        loadState.value = 2
                    }

                    override fun onData(data: Data<NoticeModel>) {
                        // A cursor of 0 means a fresh load, so the page replaces the list and its
                        // first item is posted as the newest notice.
                        if (lastIncrId == 0) {
                            loadState.value = 3
                            mutableNotices.value = data.list
                            if (data.list.isNotEmpty()) {
                                NoticeEvent.post(data.list[0])
                            }
                        } else {
                            if (data.list.isEmpty()) {
                                loadState.value = 4
                            } else {
                                loadState.value = 3
                            }
                            // Copies the current list and appends only items it does not already
                            // contain, by equality; with no list loaded, the page alone is used.
                            val oldList = mutableNotices.value?.toMutableList()
                            mutableNotices.value = oldList?.run {
                                addAll(data.list.filterNot { contains(it) })
                                oldList
                            } ?: data.list
                        }
                    }
                })
        }
    }

    fun publish(fId: Long, content: String) {
        // An earlier request that was already enqueued is canceled before a new one starts.
        if (publishCall?.isExecuted == true) {
            publishCall?.cancel()
        }
        publishState.value = 1
        viewModelScope.launch {
            val call = ApiClient.getApi().publishNotice(FamilyNoticePublishRequest(fId, content))
            publishCall = call
            call.enqueue(object : HttpCallback2<Empty>() {
                override fun onFinish() {
                    if (!call.isCanceled) {
                        publishContent.value = ""
                        publishState.value = 2
                    }
                    // This identity check keeps a newer call in publishCall when an older call
                    // finishes late.
                    if (publishCall === call) publishCall = null
                }

                override fun onData(data: Empty) {
                    if (!call.isCanceled) {
                        publishContent.value = content
                        publishState.value = 2
                    }
                    NoticeEvent.post(content, fId)
                    if (publishCall === call) publishCall = null
                }
            })
        }
    }


}
