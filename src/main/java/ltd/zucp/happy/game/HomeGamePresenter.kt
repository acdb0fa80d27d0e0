/*
 * Loads the data for the game home screen and the launch URL of a chosen game, passing the results
 * back to a GameHomeView. Each request is enqueued asynchronously. Every callback checks that the
 * view has not been released and that isActivityActive() still holds before touching it, so
 * results that arrive after release are dropped. For the home list, the server's recently played
 * games become an extra section placed first.
 */
package ltd.zucp.happy.game

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.GameHomeModel
import ltd.zucp.happy.data.request.GameUrlRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GameHomeResponse
import ltd.zucp.happy.data.response.GameUrlResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class HomeGamePresenter(view: GameHomeView?) : BaseActivityPresenter() {
    /**
     * Cleared by release(), after which every callback finds a null view and does nothing.
     */
    private var view: GameHomeView? = view

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    val homeView: GameHomeView?
        get() = view

    fun loadHomeList() {
        ApiClient.getApi().getGameHomeList(Empty())
            .enqueue(object : HttpCallback2<GameHomeResponse>() {
                override fun onFinish() {
                    homeView?.let { activeView ->
                        if (isActivityActive()) {
                            activeView.onHomeLoadFinished()
                        }
                    }
                }

                override fun onData(data: GameHomeResponse) {
                    homeView?.let { activeView ->
                        if (isActivityActive()) {
                            val historyList = data.historyList
                            // An empty history adds no section; otherwise a type 0 section with
                            // hasMore set to 0 is inserted at index 0, so the horizontal history
                            // row appears above the server's sections.
                            if (historyList.size > 0) {
                                val model = GameHomeModel()
                                model.type = 0
                                model.title = "最近玩过"
                                model.hasMore = 0
                                model.list = historyList
                                data.list.add(0, model)
                            }
                            // The server's list is passed on with the history section already
                            // added in place.
                            activeView.onHomeLoaded(data.list)
                        }
                    }
                }
            })
    }

    fun loadGameUrl(gameId: Int, type: Int) {
        ApiClient.getApi().getGameUrl((GameUrlRequest(gameId, type)))
            .enqueue(object : HttpCallback2<GameUrlResponse>() {
                override fun onFinish() {
                    homeView?.let { activeView ->
                        if (isActivityActive()) {
                            activeView.onGameUrlLoadFinished()
                        }
                    }
                }

                override fun onData(data: GameUrlResponse) {
                    homeView?.let { activeView ->
                        if (isActivityActive()) {
                            // The returned game_url is passed unchanged to openGame.
                            activeView.openGame(data.game_url)
                        }
                    }
                }
            })
    }
}
