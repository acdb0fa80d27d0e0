/*
 * Lists more games in a 4-column grid with pull-to-refresh and load-more paging. page is the
 * paging state: refresh sets it to 1, load-more increments it, and both pass it to
 * MoreGamePresenter.loadMoreGames with the action read from the intent. Results come back through
 * onItemsLoaded or onPageLoadFinished, which merge pages into gameList or step page back. gameList
 * is also what the adapter shows, so a click position indexes straight into it, and the game URL
 * from the presenter is opened by openGame.
 */
package ltd.zucp.happy.game

import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.GameItemModel
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.RefreshUtils
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.GridSpacingItemDecoration
import ltd.zucp.happy.view.TitleView

class MoreGameActivity : BaseActivity(), GameItemView {
    private var page = 1
    /**
     * Passed unchanged to every loadMoreGames call; initView sets it from the "action" extra, with
     * 1 as the default.
     */
    private var action = 1
    /**
     * Holds the items the adapter was last given; each change assigns a new list rather than
     * editing this one.
     */
    private var gameList = listOf<GameItemModel>()

    private val presenter: MoreGamePresenter by lazy { MoreGamePresenter(this) }

    private val adapter: GameItemAdapter by lazy {
        val adapterTmp = GameItemAdapter()
        adapterTmp.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position outside gameList is ignored instead of throwing.
                if (position in 0 until gameList.size) {
                    val model = gameList[position]
                    presenter.loadGameUrl(model.gameId, model.gameType)
                }
            }
        })
        adapterTmp
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_game
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun initView() {
        // A fixed title is used when no "data" extra is given.
        val title = intent.getStringExtra("data") ?: "更多好玩"
        action = intent.getIntExtra("action", 1)
        findViewById<TitleView>(R.id.gameTitle).setTitle(title)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is advanced before the request. onItemsLoaded and onPageLoadFinished step it
                // back when nothing new arrives.
                page += 1
                presenter.loadMoreGames(page, action)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                presenter.loadMoreGames(page, action)
            }
        })
        val spacingItemDecoration = GridSpacingItemDecoration(ScreenUtils.dpToPx(17f), -1)
        spacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(20f))
        spacingItemDecoration.setBottomSpacing(ScreenUtils.dpToPx(10f))
        findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(spacingItemDecoration)
        findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(GridLayoutManager(this, 4))
        findViewById<RecyclerView>(R.id.recycleView).setAdapter(adapter)
        // Triggers the onRefresh set above, so the first page is loaded; the listener has to be
        // set before this call.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoRefresh()
    }

    override fun openGame(url: String) {
        IntentNavigator.openGameWeb(this, url)
    }

    override fun onItemsLoaded(list: List<GameItemModel>, pageNo: Int) {
        RefreshUtils.finishRefresh(findViewById<SmartRefreshLayout>(R.id.smartRefreshView), pageNo == 1, list)
        // Only items not already held (by equals) are appended. Example: held [A,B], received
        // [B,C]; only C is appended, giving [A,B,C]. If nothing is new, page drops back one but
        // never below 1: pageNo 3 gives 2, and pageNo 1 stays 1.
        // A first page replaces the held list.
        if (pageNo == 1) {
            // Clearing first makes the whole first page count as new. Example: an empty first page
            // leaves the grid empty and page at 1.
            gameList = listOf()
            adapter.setItemsAndNotify(gameList)
        }
        // Kotlin's minus drops every element of list that equals one in gameList and keeps the
        // order of list.
        val differentList = list - gameList
        if (differentList.isEmpty()) {
            page = Math.max(pageNo - 1, 1)
            return
        }
        gameList = gameList + differentList
        adapter.setItemsAndNotify(gameList)
        findViewById<RecyclerView>(R.id.recycleView).setAdapter(adapter)
    }

    override fun onPageLoadFinished(pageNo: Int) {
        RefreshUtils.finishLoadMore(findViewById<SmartRefreshLayout>(R.id.smartRefreshView), pageNo == 1)
        // Example: a finished load of pageNo 4 sets page to 3, so the next load-more asks for page
        // 4 again.
        page = Math.max(pageNo - 1, 1)
    }

    override fun onGameUrlLoadFinished() {
    }

}
