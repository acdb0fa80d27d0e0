/*
 * Loads the family fire ranking page by page and exposes it as LiveData. getRankList picks the
 * page, marks loadState busy and sends a 30-item request. The callback then updates loadState and
 * either replaces the list with the first page or appends later pages.
 */
package ltd.zucp.happy.family.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.FamilyFireRankRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.FamilyFireRankModel
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class FireRankViewModel : ViewModel() {

    private val mutableRankList = MutableLiveData<List<FamilyFireRankModel>>()

    val rankList: LiveData<List<FamilyFireRankModel>> = mutableRankList

    var page: Int = 1

    // 1 while a request is running, 3 after data arrived, 4 when a further page came back empty
    val loadState = MutableLiveData(0)

    /**
     * A call made while loadState is 1 returns before the page changes; refresh restarts at page
     * 1, otherwise the counter advances, so a second call without refresh asks for page 2.
     */
    fun getRankList(fId: Long, cate: Int, refresh: Boolean = false) {
        if (loadState.value == 1) return
        if (refresh) {
            page = 1
        } else {
            page++
        }
        viewModelScope.launch {
            if (loadState.value == 1) return@launch
            loadState.value = 1
            ApiClient.getApi().getFamilyFireRanking(FamilyFireRankRequest(fId, page, 30, cate)).enqueue(object : HttpListCallback<FamilyFireRankModel>() {

                // Sets loadState to 2; if page is still 1, it also publishes an empty list and
                // lowers page to 0.
                override fun onFinish() {
                    loadState.value = 2
                    if (page == 1) {
                        mutableRankList.value = ArrayList()
                        page--
                    }
                }

                override fun onData(data: Data<FamilyFireRankModel>) {
                    if (page == 1) {
                        loadState.value = 3
                        mutableRankList.value = data.list
                    } else {
                        if (data.list.isEmpty()) {
                            loadState.value = 4
                        } else {
                            loadState.value = 3
                        }
                        // Later pages are merged into a copy of the current list, skipping entries
                        // equal to ones already present, and the copy is published so observers
                        // get a new list.
                        val list = mutableRankList.value?.toMutableList()
                        if (list == null) {
                            mutableRankList.value = data.list
                        } else {
                            list.addAll(data.list.filter { !list.contains(it) })
                            mutableRankList.value = list
                        }
                    }
                }
            })
        }
    }
}
