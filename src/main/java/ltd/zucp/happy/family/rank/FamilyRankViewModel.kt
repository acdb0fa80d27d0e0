/*
 * Pages family ranking lists from the API into a LiveData list that the UI observes. Both ranking
 * kinds share one page counter, one load state and one list. Each load method moves the page,
 * marks the state as loading and enqueues the request. On data it either replaces the list (page
 * 1) or appends only entries not yet present. Because the state is shared, calling the two load
 * methods on one instance continues the same page count and list.
 */
package ltd.zucp.happy.family.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.FamilyFireRankRequest
import ltd.zucp.happy.data.request.NormalPageRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class FamilyRankViewModel : ViewModel() {
    private val mutableRankList = MutableLiveData<List<FamilyRankModel>>()
    val rankList: LiveData<List<FamilyRankModel>>
        get() = mutableRankList

    /**
     * Page sent with the next request; it is moved before the request is made, so after a refresh
     * it is 1 and each later non-refresh call adds one, e.g. 1 then 2 then 3.
     */
    var page = 1

    /**
     * 0还没加载, 1加载中, 2加载结束, 3加载成功, 4没有更多
     */
    val loadState = MutableLiveData<Int>(0)

    fun loadFireRankList(refresh: Boolean = false, cate: Int = 2) {
        // While a request is in flight (state 1) the call returns before touching page, so
        // repeated scroll triggers don't skip pages.
        if (loadState.value == 1) return
        if (refresh) {
            page = 1
        } else {
            page++

        }

        // The state is checked again inside the coroutine and set to 1 before enqueuing, which
        // closes the guard until onFinish sets it to 2.
        viewModelScope.launch {
            if (loadState.value != 1) {
                loadState.value = 1
                ApiClient.getApi().getFamilyFireFamilyRanking(
                    FamilyFireRankRequest(
                        0L,
                        page,
                        50,
                        cate
                    )
                ).enqueue(object : HttpListCallback<FamilyRankModel>() {
                    // Moving the state to 2 here is what lets the next load call pass the guard at
                    // the top of the method.
                    override fun onFinish() {
                        loadState.value = 2
                        if (page == 1) {
                            mutableRankList.value = ArrayList()
                            page--
                        }
                    }

                    override fun onData(data: Data<FamilyRankModel>) {
                        // Page 1 replaces the whole list, so a refresh drops earlier pages instead
                        // of appending to them.
                        if (page == 1) {
                            //当前为第一页
                            loadState.value = 3
                            mutableRankList.value = data.list
                        } else {
                            // An empty later page is marked 4 so the UI can tell there is nothing
                            // more; the list itself is left unchanged.
                            loadState.value = if (data.list.isEmpty()) {
                                4
                            } else {
                                3
                            }
                            // Copies the current list, adds only items it doesn't already contain
                            // (by FamilyRankModel equality) and publishes the copy; e.g. 50 held
                            // plus 50 received with 3 repeats gives 97. With no list yet, the
                            // received page is used as is.
                            mutableRankList.value = (mutableRankList.value?.toMutableList()
                                ?.also { current ->
                                    current.addAll(data.list.filter { !current.contains(it) })
                                } ?: data.list)
                        }
                    }

                })
            }
        }
    }

    /**
     * Same flow as loadFireRankList but for the total ranking, with no cate and a page size of 50.
     */
    fun loadFamilyBillRankList(
        refresh: Boolean
    ) {
        if (loadState.value == 1) return
        if (refresh) {
            page = 1
        } else {
            page++

        }

        viewModelScope.launch {
            if (loadState.value != 1) {
                loadState.value = 1
                ApiClient.getApi().getFamilyTotalRanking(
                    NormalPageRequest(
                        pageNum = page,
                        pageSize = 50
                    )
                ).enqueue(object : HttpListCallback<FamilyRankModel>() {
                    override fun onFinish() {
                        loadState.value = 2
                        if (page == 1) {
                            mutableRankList.value = ArrayList()
                            page--
                        }
                    }

                    override fun onData(data: Data<FamilyRankModel>) {
                        if (page == 1) {
                            //当前为第一页
                            loadState.value = 3
                            mutableRankList.value = data.list
                        } else {
                            loadState.value = if (data.list.isEmpty()) {
                                4
                            } else {
                                3
                            }
                            mutableRankList.value = (mutableRankList.value?.toMutableList()
                                ?.also { current ->
                                    current.addAll(data.list.filter { !current.contains(it) })
                                } ?: data.list)
                        }
                    }

                })
            }
        }
    }

}
