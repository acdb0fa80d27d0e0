/*
 * Loads a family's room bill list one page at a time and exposes the list, the next page number
 * and a loading flag as LiveData. Each loadBills call requests a page of 30, either page 1 on
 * refresh or the stored page. The callback then advances or resets the page number and either
 * replaces the list or appends to it.
 */
package ltd.zucp.happy.family.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.FamilyBillDetailModel
import ltd.zucp.happy.data.request.FamilyRoomBillDetailRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class FamilyDetailBillViewModel : ViewModel() {
    private val billList = MutableLiveData<List<FamilyBillDetailModel>>()
    /**
     * Starts false. Set true when a load starts, false when the callback runs.
     */
    private val loading = MutableLiveData<Boolean>(false)

    fun getBillList(): LiveData<List<FamilyBillDetailModel>> {
        return billList
    }

    /**
     * Next page to request, starting at 1.
     */
    private val page = MutableLiveData<Int>(1)

    fun getPage(): MutableLiveData<Int> {
        return page
    }


    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }


    /**
     * Sets LiveData values with setValue and launches on viewModelScope, so it is meant to be
     * called from the main thread.
     */
    fun loadBills(isRefresh: Boolean, fId: Long) {
        loading.value = true
        viewModelScope.launch {
            if (isRefresh) {
                page.value = 1
            }
            ApiClient.getApi().getPayRoomFamilyBillList(
                FamilyRoomBillDetailRequest(
                    fId,
                    if (isRefresh) 1 else page.value ?: 1,
                    30,
                    1
                )
            )
                .enqueue(object : HttpListCallback<FamilyBillDetailModel>() {
                    override fun onFinish() {
                        loading.value = false
                        if (isRefresh)
                            billList.value = listOf()
                    }

                    override fun onData(data: Data<FamilyBillDetailModel>) {
                        loading.value = false
                        // An empty page resets page to 1, so the next load-more starts again from
                        // the first page. A non-empty page moves the counter on, for example 2 to
                        // 3.
                        if (data.list.isEmpty()) {
                            page.value = 1
                        } else {
                            page.value = (page.value ?: 1) + 1
                        }
                        if (isRefresh) {
                            billList.value = data.list
                        } else {
                            // Copies the current list before appending, so a new list instance is
                            // posted to observers.
                            val list = billList.value?.toMutableList() ?: mutableListOf()
                            list.addAll(data.list)
                            billList.value = list
                        }
                    }
                })
        }

    }


}
