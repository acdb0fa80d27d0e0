/*
 * Loads a family's manager roster through ApiClient and publishes it in LiveData that the list
 * screen observes. cancelVicePresident calls the dismissal endpoint. On success it drops the user
 * from the cached vice-president list, republishes that list, then fetches the full roster again
 * so the view ends up with server data.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.FamilyIdRequest
import ltd.zucp.happy.data.request.FamilyUserRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.FamilyManagerListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class ManagerMemberViewModel : ViewModel() {

    private val membersLiveData = MutableLiveData<FamilyManagerListResponse?>()

    fun getMembersLiveData(): MutableLiveData<FamilyManagerListResponse?> {
        return membersLiveData
    }

    fun getAllMember(fId: Long) {
        viewModelScope.launch {
            // The coroutine only starts the request. The result arrives in the enqueue callback,
            // where onData replaces the published value.
            ApiClient.getApi().getFamilyManagerList(FamilyIdRequest(fId)).enqueue(object : HttpCallback2<FamilyManagerListResponse>() {
                override fun onData(data: FamilyManagerListResponse) {
                    membersLiveData.setValue(data)
                }

                override fun onFinish() {
                }
            })
        }
    }

    fun cancelVicePresident(id: Long, fId: Long) {
        viewModelScope.launch {
            ApiClient.getApi().cancelFamilyVicePresident(FamilyUserRequest(fId, id)).enqueue(object : HttpCallback2<Empty>() {
                public override fun onData(data: Empty?) {
                    // Edits the cached response in place so the dismissed user disappears before
                    // the new fetch returns. With no cached response, null is published, and the
                    // fragment's observer ignores it.
                    val response = membersLiveData.value
                    if (response != null) {
                        val users = response.fhz
                        if (users != null) {
                            val user = users.firstOrNull { it.userId == id }
                            if (user != null) {
                                users.remove(user)
                            }
                        }
                    }
                    membersLiveData.setValue(response)
                    // Fetches again so the remaining groups and counts match the server.
                    getAllMember(fId)
                    ToastUtils.showShort("取消成功")
                }

                override fun onFinish() {
                }
            })
        }
    }
}
