/*
 * Holds the state of a family detail screen as LiveData fields that the UI observes, each filled
 * by one load method. Every method enqueues a call on ApiClient.getApi() and writes to its
 * LiveData from the callback's onData. onFinish does nothing except in signIn. signIn and
 * loadActiveData share mutableActiveData, so a successful sign-in edits the loaded daily
 * statistics in place. applyJoin and quitFamily also report results through toasts and posted
 * events.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.launch

import ltd.zucp.happy.data.FamilyGroupChatModel
import ltd.zucp.happy.data.FamilyGroupChatResult
import ltd.zucp.happy.data.FamilyRoomInfo
import ltd.zucp.happy.data.request.FamilyAuditRequest
import ltd.zucp.happy.data.request.FamilyFidRequest
import ltd.zucp.happy.data.request.FamilyIdPageRequest
import ltd.zucp.happy.data.request.FamilyIdRequest
import ltd.zucp.happy.data.request.JoinFamilyRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.FamilyDayActiveModel
import ltd.zucp.happy.data.response.FamilyUserResponse
import ltd.zucp.happy.event.DownloadEvent
import ltd.zucp.happy.event.TokenEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

import org.greenrobot.eventbus.EventBus

class FamilyDetailViewModel : ViewModel() {

    val roomInfoList = MutableLiveData<List<FamilyRoomInfo>>()
    val familyMembers = MutableLiveData<List<UserFamilyWarpModel>>()
    /**
     * Starts at 0 so observers have a value before loadFamilyMembers returns, then takes the
     * response's total_count, which is kept apart from the list itself.
     */
    val memberCount = MutableLiveData<Int>(0)

    val quitState = MutableLiveData<Boolean>(false)
    val groupChat = MutableLiveData<FamilyGroupChatModel>()

    /**
     * Only this ViewModel writes the daily statistics, and outside code reads them through
     * activeData. signIn changes the same object after a successful sign.
     */
    private val mutableActiveData = MutableLiveData<FamilyDayActiveModel>()
    val activeData: LiveData<FamilyDayActiveModel>
        get() = mutableActiveData

    fun loadActiveData(fid: Long) {
        // The coroutine only enqueues the request, and the result arrives later through the
        // callback, not inside this launch block.
        viewModelScope.launch {
            ApiClient.getApi().getFamilyDayStatistics(FamilyFidRequest(fid))
                .enqueue(object : HttpCallback2<FamilyDayActiveModel>() {
                    override fun onData(data: FamilyDayActiveModel) {
                        mutableActiveData.value = data
                    }

                    override fun onFinish() {
                    }
                })
        }
    }

    fun loadGroupChat(fid: Long, type: Int) {
        ApiClient.getApi().getFamilyOrRoomChatGroup(FamilyGroupChatResult(fid))
            .enqueue(object : HttpCallback2<FamilyGroupChatModel>() {
                override fun onFinish() {
                }

                override fun onData(data: FamilyGroupChatModel) {
                    groupChat.value = data
                }
            })
    }

    fun loadFamilyMembers(fid: Long) {
        ApiClient.getApi().getFamilyMemberInfo(FamilyIdPageRequest(fid))
            .enqueue(object : HttpCallback2<FamilyUserResponse>() {
                override fun onFinish() {
                }

                override fun onData(data: FamilyUserResponse) {
                    // The list and the count come from the same response, so each call refreshes
                    // both.
                    familyMembers.value = data.list
                    memberCount.value = data.total_count
                }
            })
    }

    fun loadRoomInfo(fid: Long) {
        ApiClient.getApi().getFamilyRoomInfo(FamilyIdRequest(fid))
            .enqueue(object : HttpListCallback<FamilyRoomInfo>() {
                override fun onData(data: Data<FamilyRoomInfo>) {
                    roomInfoList.value = data.list
                }

                override fun onFinish() {
                }
            })
    }

    /**
     * 0 means no request is running, 1 means a sign-in is in flight, and 2 means the last request
     * succeeded. onFinish puts it back to 0.
     */
    val signState = MutableLiveData<Int>(0)
    fun signIn(fid: Long) {
        // Only state 1 blocks a new request, so repeated taps while waiting send nothing. A state
        // of 0 or 2 lets another sign-in go out.
        if (signState.value != 1) {
            signState.value = 1
            ApiClient.getApi().doFamilySign(FamilyFidRequest(fid))
                .enqueue(object : HttpCallback2<Empty>() {
                    override fun onFinish() {
                        signState.value = 0
                    }

                    override fun onData(data: Empty) {
                        signState.value = 2

                        // 更新活跃值
                        mutableActiveData.value?.let {
                            // The object is changed in place and then reassigned so observers are
                            // notified. For example, signCount 5 becomes 6 and isSign becomes
                            // true. If no statistics were loaded yet, nothing changes.
                            it.signCount += 1
                            it.isSign = true
                            mutableActiveData.value = it
                        }
                    }
                })
        }
    }

    fun applyJoin(fid: Long) {
        ApiClient.getApi().applyJoinFamily(JoinFamilyRequest(fid))
            .enqueue(ApplyJoinCallback(fid))
    }

    /**
     * A nested rather than inner class, so it keeps no reference to the ViewModel. It carries only
     * fid, which it posts through TokenEvent once the join application succeeds.
     */
    class ApplyJoinCallback(private val fid: Long) : HttpCallback2<Empty>() {
        override fun onFinish() {
        }

        override fun onData(data: Empty) {
            TokenEvent.post(fid)
            ToastUtils.showShort("申请成功，待管理员同意后可加入")
        }
    }

    // 退出公会
    fun quitFamily(familyId: Long, userId: Long) {
        // The request carries the user id, the constant 4 and 0L. familyId is not sent and is used
        // only in the event posted on success.
        ApiClient.getApi().onFamilyAudit(
            FamilyAuditRequest(
                userId,
                4,
                0L
            )
        ).enqueue(object : HttpCallback2<Empty>() {
            override fun onFinish() {
            }

            override fun onData(data: Empty) {
                // The cached family info is cleared before quitState is set, so observers reacting
                // to true see the user already without a family.
                UserManager.getInstance().clearFamilyInfo()
                quitState.value = true
                ToastUtils.showShort("你已退出公会")
                EventBus.getDefault().post(
                    DownloadEvent(
                        3,
                        familyId,
                        userId,
                        null
                    )
                )
            }
        })

    }


}
