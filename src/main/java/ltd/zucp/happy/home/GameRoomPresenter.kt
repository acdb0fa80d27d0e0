/*
 * Loads the game room list through ApiClient and hands it to a GameRoomListView, which also serves
 * as this presenter's activity provider. release() drops the view reference, so every callback
 * first checks isActivityActive and that view is still set before calling it.
 */
package ltd.zucp.happy.home

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.GameRoomModel
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class GameRoomPresenter(var view: GameRoomListView?) : BaseActivityPresenter() {

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun loadGameRooms() {
        ApiClient.getApi().getGameRoomList(Empty()).enqueue(object :
            HttpListCallback<GameRoomModel>() {
            override fun onData(data: Data<GameRoomModel>) {
                // Skips the update once the screen is gone or release() has run.
                if (!isActivityActive || view == null) return
                view?.showRoomList(data.list)
                view?.showEmptyView()
            }

            override fun onFinish() {
                if (!isActivityActive || view == null) return
                view?.showRoomList(listOf())
                view?.showEmptyView()
            }
        })
    }

}
