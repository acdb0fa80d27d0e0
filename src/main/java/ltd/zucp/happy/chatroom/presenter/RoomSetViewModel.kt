/*
 * Sends a room setting change and reports success through a LiveData created fresh for each call.
 */
package ltd.zucp.happy.chatroom.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.data.request.RoomSetRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomSetResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback

class RoomSetViewModel : ViewModel() {
    fun setRoomConfig( maleScreen: Int, incrId: Long): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        val request = RoomSetRequest()
        request.incrId = incrId
        request.maleScreen = maleScreen
        ApiClient.getApi().roomSet(request).enqueue(RoomSetCallback(liveData))
        return liveData
    }

    /**
     * Emits true only on a successful reply. A server failure shows its message as a toast and a
     * network error is ignored, so in both cases the LiveData never emits. Setting value needs
     * onSuccess to run on the main thread.
     */
    class RoomSetCallback(private val liveData: MutableLiveData<Boolean>)
        : HttpCallback<HttpResponse<RoomSetResponse>>() {
        override fun onSuccess(data: HttpResponse<RoomSetResponse>) {
            if (data.isSuccess) {
                liveData.value = true
            }else ToastUtils.showShort(data.msg)

        }

        override fun onError(e: Throwable) {

        }

    }
}
