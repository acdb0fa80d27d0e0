/*
 * Drives the more-games screen, fetching one page of games of a given type and the launch URL of a
 * selected game, then reporting each result to a GameItemView. Both requests run asynchronously.
 * Every callback is ignored once release() has cleared the view or isActivityActive() is false.
 * The requested page number is echoed back in both the data and finish callbacks, so the view
 * always receives the page each result belongs to.
 */
package ltd.zucp.happy.game

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.GameItemModel
import ltd.zucp.happy.data.request.GamePageRequest
import ltd.zucp.happy.data.request.GameUrlRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.GameUrlResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

/**
 * 更多游戏Presenter
 *
 */
class MoreGamePresenter(view: GameItemView?) : BaseActivityPresenter() {

    /**
     * Nulled in release(); every callback after that does nothing.
     */
    private var view: GameItemView? = view

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    val moreGameView: GameItemView?
        get() = view

    /**
     * page and gameType go into a GamePageRequest; the callbacks capture page from this call
     * rather than reading it from the response.
     */
    fun loadMoreGames(page: Int, gameType: Int) {
        ApiClient.getApi().getMoreGameList(GamePageRequest(page, gameType))
            .enqueue(object : HttpListCallback<GameItemModel>() {
                override fun onFinish() {
                    moreGameView?.let { activeView ->
                        if (isActivityActive()) {
                            // Signals the end of this page's request, separately from
                            // onItemsLoaded.
                            activeView.onPageLoadFinished(page)
                        }
                    }
                }

                override fun onData(data: Data<GameItemModel>) {
                    moreGameView?.let { activeView ->
                        if (isActivityActive()) {
                            // Only the list part of the response reaches the view, together with
                            // the page that was requested.
                            activeView.onItemsLoaded(data.list, page)
                        }
                    }
                }
            })
    }

    /**
     * Uses the same guard as loadMoreGames. The URL reaches the view through openGame, and
     * onFinish signals onGameUrlLoadFinished.
     */
    fun loadGameUrl(gameId: Int, type: Int) {
        // gameId and type are wrapped unchanged in a GameUrlRequest, as in the home presenter.
        ApiClient.getApi().getGameUrl(GameUrlRequest(gameId, type))
            .enqueue(object : HttpCallback2<GameUrlResponse>() {
                override fun onFinish() {
                    moreGameView?.let { activeView ->
                        if (isActivityActive()) {
                            activeView.onGameUrlLoadFinished()
                        }
                    }
                }

                override fun onData(data: GameUrlResponse) {
                    moreGameView?.let { activeView ->
                        if (isActivityActive()) {
                            activeView.openGame(data.game_url)
                        }
                    }
                }
            })
    }
}
