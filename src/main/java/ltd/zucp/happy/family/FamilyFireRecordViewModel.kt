/*
 * Pages through one of three family rank lists and publishes the merged result for the UI.
 * loadRank is the only public entry: it sets the page number and then hands off to one of three
 * private loaders that all follow the same flow. Each loader checks and updates the shared
 * loadState, requests the page with a size of 30, and writes the response into records. All three
 * loaders share page, loadState and records, so they cannot run side by side. Page 1 replaces the
 * list, and later pages append only entries not already present.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.FamilyIdPageRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class FamilyFireRecordViewModel : ViewModel() {

    /**
     * Progress code as set in this class: 0 at start, 1 while a request is in flight, 2 from
     * onFinish, 3 after data arrives, 4 when a later page comes back empty.
     */
    val loadState = MutableLiveData<Int>(0)

    /**
     * loadRank resets or increments this before each request, and onFinish steps it back on pages
     * after the first.
     */
    var page = 1

    private val records = MutableLiveData<List<FireRecordModel>>()

    /**
     * Read-only view of records, so only this class can change the list.
     */
    val recordList: LiveData<List<FireRecordModel>>
        get() = records

    /**
     * Loads the message rank for family fid at the current page; the reset argument is not read
     * here.
     */
    private fun loadMsgRank(reset:Boolean,fid:Long){
        viewModelScope.launch {
            val value=loadState.value
            // A second guard inside the coroutine, so a request already in flight is never
            // doubled.
            if (value != null&&value==1){
                return@launch
            }
            loadState.value = 1
            ApiClient.getApi().getFamilyMsgRank(FamilyIdPageRequest(fid,page, 30)).enqueue(
                object : HttpListCallback<FireRecordModel>() {
                    override fun onFinish() {
                        loadState.value = 2
                        // When onFinish runs on page 1 the list becomes empty, and on later pages
                        // page goes back by one so the next non-reset call asks for the same page
                        // again.
                        if (page == 1) {
                            records.value = mutableListOf()
                        } else {
                            page--
                        }
                    }

                    override fun onData(data: Data<FireRecordModel>) {
                        if (page == 1) {
                            loadState.value = 3
                            records.value = data.list.toMutableList()
                        } else {
                            // An empty later page sets state 4 and leaves the list unchanged.
                            if (data.list.isEmpty()) {
                                // 没有更多数据了
                                loadState.value = 4
                            } else {
                                loadState.value = 3
                            }
                            val oldData = records.value
                            val mutList = oldData?.toMutableList()

                            // Appends the new page minus items the old list already contains. For
                            // example, old [A, B] plus page [B, C] gives [A, B, C]. If records was
                            // still null, the page alone is used.
                            val newData = mutList?.apply {
                                addAll(data.list.filterNot {
                                    this.contains(
                                        it
                                    )
                                })
                            } ?: data.list.toMutableList()

                            records.value = newData
                        }
                    }

                }
            )
        }
    }
    /**
     * Same flow as loadMsgRank, but requests the contribution rank.
     */
    private fun loadContributeRank(reset:Boolean,fid:Long){
        viewModelScope.launch {
            val value=loadState.value
            if (value != null&&value==1){
                return@launch
            }
            loadState.value = 1
            ApiClient.getApi().getFamilyContributeRank(FamilyIdPageRequest(fid,page, 30)).enqueue(
                object : HttpListCallback<FireRecordModel>() {
                    override fun onFinish() {
                        loadState.value = 2
                        if (page == 1) {
                            records.value = mutableListOf()
                        } else {
                            page--
                        }
                    }

                    override fun onData(data: Data<FireRecordModel>) {
                        if (page == 1) {
                            loadState.value = 3
                            records.value = data.list.toMutableList()
                        } else {
                            if (data.list.isEmpty()) {
                                // 没有更多数据了
                                loadState.value = 4
                            } else {
                                loadState.value = 3
                            }
                            val oldData = records.value
                            val mutList = oldData?.toMutableList()

                            val newData = mutList?.apply {
                                addAll(data.list.filterNot {
                                    this.contains(
                                        it
                                    )
                                })
                            } ?: data.list.toMutableList()

                            records.value = newData
                        }
                    }

                }
            )
        }
    }
    /**
     * Same flow as loadMsgRank, but requests the sign-in rank.
     */
    private fun loadSignRank(reset:Boolean,fid:Long){
        viewModelScope.launch {
            val value=loadState.value
            if (value != null&&value==1){
                return@launch
            }
            loadState.value = 1
            ApiClient.getApi().getFamilySignRank(FamilyIdPageRequest(fid,page, 30)).enqueue(
                object : HttpListCallback<FireRecordModel>() {
                    override fun onFinish() {
                        loadState.value = 2
                        if (page == 1) {
                            records.value = mutableListOf()
                        } else {
                            page--
                        }
                    }

                    override fun onData(data: Data<FireRecordModel>) {
                        if (page == 1) {
                            loadState.value = 3
                            records.value = data.list.toMutableList()
                        } else {
                            if (data.list.isEmpty()) {
                                // 没有更多数据了
                                loadState.value = 4
                            } else {
                                loadState.value = 3
                            }
                            val oldData = records.value
                            val mutList = oldData?.toMutableList()

                            val newData = mutList?.apply {
                                addAll(data.list.filterNot {
                                    this.contains(
                                        it
                                    )
                                })
                            } ?: data.list.toMutableList()

                            records.value = newData
                        }
                    }

                }
            )
        }
    }
    /**
     * 类型:1=签到榜，2=消息榜，3=贡献榜
     * */
    fun loadRank(fid:Long,type:Int,reset:Boolean = false){
        // A call made while a request is still in progress leaves the counter as it is.
        if (loadState.value == 1){
            return
        }
        // The page starts at 1, so a call without reset asks for page 2; loading from the first
        // page needs reset = true.
        if (reset){
            page = 1
        }else{
            page++
        }
        // Any type other than 1, 2 or 3 still changes page but sends no request.
        if (type==1){
            loadSignRank(reset,fid)
        }else if (type==2){
            loadMsgRank(reset,fid)
        }else if (type==3){
            loadContributeRank(reset,fid)
        }
    }
}
