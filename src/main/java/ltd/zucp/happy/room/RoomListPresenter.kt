/*
 * Fetches room lists and un-collects rooms through ApiClient, pushing each result back to a
 * VisitorRoomView. Every call is asynchronous: enqueue returns at once, and the callback later
 * checks isFragmentActive before touching the view, so results that arrive after the fragment is
 * gone are dropped. The view is the only shared state, and release clears it, after which the
 * view?. calls in pending callbacks do nothing.
 */
package ltd.zucp.happy.room

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.RoomSimpleInfo
import ltd.zucp.happy.data.request.RoomCollectSetRequest
import ltd.zucp.happy.data.request.VisitorRoomRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.VisitorRoomListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2

/**
 * Holds the view both as the callback target and as the FragmentProvider host that the base
 * presenter reads through getHost.
 */
class RoomListPresenter(view: VisitorRoomView?) : BaseFragmentPresenter() {

    private var view: VisitorRoomView? = view

    /**
     * page is passed unchanged into VisitorRoomRequest, and on success the whole response body,
     * not just a list, reaches the view.
     */
    fun loadVisitorRooms(page: Int) {
        ApiClient.getApi().getUserVisitorRoomList(VisitorRoomRequest(page))
            .enqueue(object : HttpCallback<HttpResponse<VisitorRoomListResponse>>() {
                override fun onSuccess(data: HttpResponse<VisitorRoomListResponse>) {
                    if (isFragmentActive) {
                        // A failed server response shows its message and hands null to the
                        // view.
                        if (data.isSuccess) {
                            view?.onVisitorRoomsLoaded(data.data)
                        } else {
                            ToastUtils.showShort(data.msg)
                            view?.onVisitorRoomsLoaded(null)
                        }
                    }
                }

                // Transport errors hand null to the view, like the server-failure branch above.
                override fun onError(error: Throwable) {
                    if (isFragmentActive) {
                        view?.onVisitorRoomsLoaded(null)
                    }
                }
            })
    }

    fun loadMyCollectRooms() {
        ApiClient.getApi().getMyCollectRoom(Empty()).enqueue(object : HttpCallback<HttpListResponse<RoomSimpleInfo>>() {
            override fun onSuccess(data: HttpListResponse<RoomSimpleInfo>) {
                if (isFragmentActive) {
                    // Unlike loadVisitorRooms, a server-side failure here only shows the message
                    // and does not call the view, while a transport error in onError does hand it
                    // null.
                    if (data.isSuccess) {
                        view?.onRoomsLoaded(data.data.list)
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }
            }

            override fun onError(error: Throwable) {
                if (isFragmentActive) {
                    view?.onRoomsLoaded(null)
                }
            }
        })
    }

    override fun getHost(): FragmentProvider? {
        return view
    }

    fun getView(): VisitorRoomView? {
        return view
    }

    /**
     * Detaches the view, so getHost and getView return null from then on.
     */
    override fun release() {
        view = null
    }

    fun cancelCollectRoom(roomId: Long, position: Int) {
        // roomId is narrowed with toInt, which keeps only its low 32 bits, and only onData calls
        // the view here.
        ApiClient.getApi().roomCollectSet(RoomCollectSetRequest(roomId.toInt(), 2)).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(empty: Empty) {
                if (isFragmentActive) {
                    // The position argument is echoed to the view only after the request succeeds;
                    // onFinish does nothing.
                    view?.onRoomStatusChanged(roomId, position)
                }
            }

            override fun onFinish() {
            }
        })
    }
}
