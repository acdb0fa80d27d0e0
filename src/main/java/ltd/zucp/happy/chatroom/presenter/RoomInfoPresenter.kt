/*
 * Loads the data for a room info screen: the online users list, the room's base info and its gift
 * wall, and lets the user add the current room to their collection. Each request is sent
 * asynchronously, and its reply goes to the RoomInfoView, normally only while isFragmentActive
 * holds. Server failures show the returned message as a toast. Collecting a room also updates
 * ChatRoomManager, and the gift wall reply is split into gifts with and without a count before it
 * is shown.
 */
package ltd.zucp.happy.chatroom.presenter

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.chatroom.contract.RoomInfoView
import ltd.zucp.happy.data.request.GiftWallRequest
import ltd.zucp.happy.data.request.LineMicUserRequest
import ltd.zucp.happy.data.request.RoomCollectRequest
import ltd.zucp.happy.data.request.RoomToneRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GiftWallResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomBaseInfoResponse
import ltd.zucp.happy.data.response.SortMicListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.service.ChatRoomManager

/**
 * 描述：房间信息
 */
class RoomInfoPresenter(view: RoomInfoView?) : BaseFragmentPresenter() {

    var view: RoomInfoView? = view
        private set

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    /**
     * 加载房间人员
     */
    fun loadOnlineMicUsers(roomId: Long, page: Int) {
        // Each page holds up to 20 users with type fixed at 1, and page is passed through as
        // given.
        val request = LineMicUserRequest()
        request.limit = 20
        request.page = page
        request.rid = roomId
        request.type = 1
        ApiClient.getApi().getOnlineUserMicList(request).enqueue(object :
            HttpCallback<HttpResponse<SortMicListResponse>>() {
            override fun onSuccess(data: HttpResponse<SortMicListResponse>) {
                if (!isFragmentActive) return
                if (data.isSuccess) {
                    view?.showMicUsers(data.data.list)
                } else ToastUtils.showShort(data.msg)

            }

            override fun onError(e: Throwable) {
                // Unlike the success path, this runs without the isFragmentActive check and passes
                // null, so showMicUsers must accept a null list.
                view?.showMicUsers(null)
                ToastUtils.showShort("获取用户列表失败:" + e.message)
            }

        })
    }

    /**
     * 加载房间信息
     */
    fun loadRoomInfo(roomId: Long) {
        ApiClient.getApi().getRoomBaseInfo(RoomToneRequest(roomId)).enqueue(object :
            HttpCallback<HttpResponse<RoomBaseInfoResponse>>() {
            override fun onSuccess(data: HttpResponse<RoomBaseInfoResponse>) {
                if (!isFragmentActive) return
                if (data.isSuccess) {
                    view?.showRoomInfo(data.data)
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort("获取房间信息失败:" + e.message)
            }

        })
    }

    /**
     * 房间收藏
     */
     fun collectRoom() {
        val request = RoomCollectRequest()
        // The room comes from ChatRoomManager's current room rather than a parameter, and mode is
        // fixed at 1.
        request.rid = ChatRoomManager.getInstance().roomId
        request.mode=1
        ApiClient.getApi().roomCollectSet(request).enqueue(object :
            HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (data.isSuccess) {
                    // The shared room state is updated before the active check, so it stays in
                    // step with the server even if the fragment has gone.
                    ChatRoomManager.getInstance().collectRoom(false)

                    if (isFragmentActive)
                        view?.onRoomCollected()
                }else ToastUtils.showShort("收藏失败:"+data.msg)
            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort("收藏失败:"+e.message)
            }

        })
    }

    /**
     * 加载礼物墙
     */
    fun loadGiftWall(roomId: Long) {
        ApiClient.getApi().getGiftWallList(GiftWallRequest(roomId)).enqueue(object :
            HttpCallback<HttpResponse<GiftWallResponse>>() {
            override fun onSuccess(data: HttpResponse<GiftWallResponse>) {
                if (!isFragmentActive) return
                if (data.isSuccess) {
                    // Both lists are created fresh before filling, so they hold only this reply's
                    // gifts, each kept in server order.
                    data.data.noUserGifts = arrayListOf()
                    data.data.hasUserGifts = arrayListOf()
                    data.data.gifts.forEach {
                        // A gift counts as owned when map_count has the key built from its id, so
                        // gift 7 is looked up as "7_count". Gifts without that key go to
                        // noUserGifts.
                        val key = "${it.giftId}_count"
                        if (!data.data.map_count.containsKey(key)) {
                            data.data.noUserGifts.add(it)
                        } else {
                            data.data.hasUserGifts.add(it)
                        }
                    }
                    view?.showGiftWall(data.data)
                } else ToastUtils.showShort(data.msg)

            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort("获取礼物墙失败:" + e.message)
            }

        })
    }
}
