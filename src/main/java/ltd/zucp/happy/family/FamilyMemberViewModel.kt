/*
 * Loads a family's member list page by page and runs two member actions, removal and
 * vice-president appointment, through ApiClient calls. Each method sets a LiveData flag (loading
 * or operating) to true before enqueuing its call, and the callback sets it back to false. A
 * screen can therefore observe progress, and results reach it only through the LiveData fields.
 * The page number advances after each successful load, and a removal also publishes the removed
 * ids and posts a ToggleEvent.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.launch

import ltd.zucp.happy.data.request.ApplyVicePresidentRequest
import ltd.zucp.happy.data.request.FamilyIdPageRequest
import ltd.zucp.happy.data.request.FamilyUserRemoveRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.event.ToggleEvent
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

class FamilyMemberViewModel : ViewModel() {

    /**
     * Replaced, not appended, with each loaded page's list.
     */
    val members = MutableLiveData<List<UserFamilyWarpModel>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Next page to request; it starts at 1 and is set to the requested page plus one after each
     * successful load, so loading page 1 leaves 2 here.
     */
    val page = MutableLiveData<Int>(1)
    val operating = MutableLiveData<Boolean>()
    val removedUserIds = MutableLiveData<List<Long>>()

    /**
     * Inside the callback the name page means this parameter, which is why the LiveData is reached
     * through this@FamilyMemberViewModel.
     */
    fun getMemberByPage(fId: Long, page: Int = this.page.value ?: 1, search: String? = null) {
        loading.value = true
        viewModelScope.launch {
            val call = ApiClient.getApi().getFamilyMemberPage(FamilyIdPageRequest(fId, page, 50, search))
            call.enqueue(object : HttpListCallback<UserFamilyWarpModel>() {
                override fun onFinish() {
                    loading.value = false
                }

                override fun onData(data: Data<UserFamilyWarpModel>) {
                    this@FamilyMemberViewModel.page.value = page + 1
                    loading.value = false
                    this@FamilyMemberViewModel.members.value = data.list
                }
            })
        }
    }

    fun removeMember(removeUserId: List<Long>, fId: Long) {
        operating.value = true
        viewModelScope.launch {
            val call = ApiClient.getApi().removeFamilyMember(FamilyUserRemoveRequest(fId, removeUserId.toMutableList(), 5))
            call.enqueue(object : HttpCallback2<Empty>() {
                override fun onFinish() {
                    operating.value = false
                }

                override fun onData(data: Empty) {
                    operating.value = false
                    // Set to exactly the list passed in, so observers can drop those users without
                    // reloading.
                    removedUserIds.value = removeUserId
                    ToastUtils.showShort("移除成功")
                    ToggleEvent.post(true)
                }
            })
        }
    }

    fun applyVicePresident(userIds: List<Long>, fId: Long) {
        operating.value = true
        viewModelScope.launch {
            val call =
                ApiClient.getApi().applyFamilyVicePresident(ApplyVicePresidentRequest(fId, userIds))
            call.enqueue(object : HttpCallback2<Empty>() {
                override fun onFinish() {
                    operating.value = false
                }

                override fun onData(data: Empty) {
                    operating.value = false
                    ToastUtils.showShort("任命成功")
                }
            })
        }
    }

}
