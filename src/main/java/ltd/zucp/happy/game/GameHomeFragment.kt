/*
 * Shows the game home list: lazyLoad and pull-to-refresh both call HomeGamePresenter.loadHomeList,
 * and the GameHomeView methods below receive the outcome. onHomeLoaded ends the refresh and fills
 * the adapter, while onHomeLoadFinished ends the refresh as unsuccessful. Tapping an item asks the
 * presenter for the game URL, and openGame opens it in a game web page. The presenter exists only
 * after initData, so clicks, lazyLoad and getLifecycleListener see null before then.
 */
package ltd.zucp.happy.game

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import ltd.zucp.happy.R
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.GameHomeModel
import ltd.zucp.happy.data.GameItemModel
import ltd.zucp.happy.utils.IntentNavigator

class GameHomeFragment : LazyLoadFragment(), GameHomeView {

    /**
     * Built on first use; the click listener reads presenter at click time, so a click before
     * initData is dropped by the ?. call.
     */
    private val adapter: GameHomeAdapter by lazy {
        val gameAdapter = GameHomeAdapter()
        gameAdapter.setItemClickListener(object : GameHomeAdapter.GameItemClickListener {
            override fun onItemClick(model: GameItemModel) {
                presenter?.loadGameUrl(model.gameId, model.gameType)
            }
        })
        gameAdapter
    }

    private var presenter: HomeGamePresenter? = null

    companion object {
        fun newInstance(): GameHomeFragment {
            return GameHomeFragment()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_home
    }

    override fun initView() {

    }

    override fun initData() {
        // Created before the refresh listener is wired, so a pull-to-refresh always finds a
        // presenter.
        presenter = HomeGamePresenter(this)
        requireView().findViewById<RecyclerView>(R.id.recycleView).setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.recycleView).setAdapter(adapter)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.loadHomeList()
            }
        })
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun lazyLoad() {
        presenter?.loadHomeList()
    }

    override fun onHomeLoaded(list: List<GameHomeModel>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh()
        adapter.setItemsAndNotify(list)
    }

    override fun onGameUrlLoadFinished() {
    }

    override fun onHomeLoadFinished() {
        // false stops the refresh indicator and marks the refresh as failed; the list already
        // shown is left as it is.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh(false)
    }

    override fun openGame(url: String) {
        IntentNavigator.openGameWebFromFragment(this, url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
