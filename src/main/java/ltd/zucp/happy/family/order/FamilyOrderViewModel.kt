/*
 * Holds two LiveData values for a room's bill screen: the basic order model and a turnover count.
 * getOrderById requests the basic bill for fid and posts the returned model. getOrderByTime sets
 * the count to -1, requests the total count for the start-to-end range, posts it on data and sets
 * -2 in onFinish. Both launch a coroutine in viewModelScope that only enqueues a callback-based
 * request.
 */
package ltd.zucp.happy.family.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.FamilyOrderModel
import ltd.zucp.happy.data.request.FamilyRoomBillDateRequest
import ltd.zucp.happy.data.request.FamilyRoomBillRequest
import ltd.zucp.happy.data.response.TurnoverResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class FamilyOrderViewModel : ViewModel() {
    private val orderData = MutableLiveData<FamilyOrderModel>()
    /**
     * Starts at -1 so observers see the querying state before any request is made.
     */
    private val countData = MutableLiveData<Long>(-1L)

    val orderLiveData: LiveData<FamilyOrderModel>
        get() = orderData
    
    /**
     * count = -1 时为查询中
     * count = -2 时为查询完成或查询失败
     * count > 0 时有内容
     */
    val countLiveData : LiveData<Long>
        get() = countData
    
    /**
     * onFinish leaves state unchanged, so a request that returns no data keeps whatever model was
     * posted before.
     */
    fun getOrderById(fid : Long) {
        viewModelScope.launch { 
            ApiClient.getApi().getRoomFamilyBillBasic(FamilyRoomBillRequest(fid, 1)).enqueue(object : HttpCallback2<FamilyOrderModel>() {
                override fun onData(data: FamilyOrderModel) {
                    orderData.value = data
                }

                override fun onFinish() {
                }

            })
        }
    }
    
    fun getOrderByTime(fid : Long, start : Long, end : Long) {
        // Reset before launching so each new range query reads as in progress, even if an earlier
        // one ended at -2.
        countData.value = -1L
        viewModelScope.launch {
            ApiClient.getApi().getRoomBillTotalCount(FamilyRoomBillDateRequest(fid, start, end, 1)).enqueue(object : HttpCallback2<TurnoverResponse>() {
                override fun onData(data: TurnoverResponse) {
                    countData.value = data.count
                }

                override fun onFinish() {
                    countData.value = -2
                }
            })
        }
    }
}
