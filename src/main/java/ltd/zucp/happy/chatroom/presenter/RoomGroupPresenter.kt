/*
 * Loads a room's groups, and changes one group's status or gift, reporting each result to the
 * GroupGiftView. The callbacks are HttpListCallback and HttpCallback2, whose onData receives the
 * payload type directly. This class therefore never checks a success flag or shows an error
 * itself, and all three onFinish overrides are empty. Each onData is gated only by isHostAlive,
 * with no fragment check, and release nulls the view so later results reach nothing.
 */
package ltd.zucp.happy.chatroom.presenter

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.chatroom.contract.GroupGiftView
import ltd.zucp.happy.data.RoomGroupItem
import ltd.zucp.happy.data.request.GroupGiftChangeRequest
import ltd.zucp.happy.data.request.GroupListRequest
import ltd.zucp.happy.data.request.GroupStatusRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

class RoomGroupPresenter : MainThreadBase {
    private var view: GroupGiftView?

    constructor(view: GroupGiftView?) {
        this.view = view
    }

    override fun getHost(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun getGroupView(): GroupGiftView? {
        return view
    }


    fun loadGroupList(roomId: Long) {
        ApiClient.getApi().getRoomGroupList(GroupListRequest(roomId))
            .enqueue(object : HttpListCallback<RoomGroupItem>() {
                override fun onData(data: Data<RoomGroupItem>?) {
                    if (isHostAlive) {
                        // data may be null, in which case showGroupItems receives null rather than
                        // an empty list.
                        getGroupView()?.showGroupItems(data?.list)
                    }
                }

                override fun onFinish() {
                }

            })
    }

    fun changeStatus(status: Int, groupId: Long, position: Int) {
        // Only groupId and status go to the server. position is captured and returned to
        // onGroupStatusChanged together with both of those values.
        ApiClient.getApi().changeGroupStatus(GroupStatusRequest(groupId, status))
            .enqueue(object : HttpCallback2<Empty>() {
                override fun onData(empty: Empty?) {
                    if (isHostAlive) {
                        getGroupView()?.onGroupStatusChanged(status, groupId, position)
                    }
                }

                override fun onFinish() {
                }

            })
    }

    fun changeGift(request: GroupGiftChangeRequest, position: Int) {
        ApiClient.getApi().changeGroupGift(request).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(empty: Empty?) {
                if (isHostAlive) {
                    // The same request object that was sent is handed back with position when
                    // onData runs. Nothing from the Empty payload is used.
                    getGroupView()?.submitGroupGiftChange(request, position)
                }
            }

            override fun onFinish() {

            }

        })
    }
}
