/*
 * Shows a lazily loaded, pull-to-refresh list of game rooms. Loading is driven by
 * GameRoomPresenter, which answers through the GameRoomListView methods. initData creates the
 * presenter, sets up the adapter and list, and connects refresh to presenter.loadGameRooms.
 * lazyLoad starts an automatic refresh, which runs that same listener. The presenter is also
 * returned as the lifecycle listener, so that value is null before initData.
 */
package ltd.zucp.happy.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.layout_frag_game_room.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.GameRoomModel
import ltd.zucp.happy.event.CounterEvent
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.ListDividerItemDecoration
import org.greenrobot.eventbus.EventBus

class GameRoomFragment : LazyLoadFragment(), GameRoomListView {

    private var presenter: GameRoomPresenter? = null
    /**
     * Created on first access through getGameAdapter, so the click listener and the RecyclerView
     * share one instance.
     */
    private val adapterLazy = lazy { GameRoomListAdapter() }
    /**
     * The adapter is handed this list, refilled on every result, rather than the list passed in by
     * the caller.
     */
    private val rooms: MutableList<GameRoomModel> = ArrayList()
    /**
     * Stays null until the first empty result inflates the stub.
     */
    private var emptyView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_frag_game_room;
    }

    override fun initView() {
    }

    override fun initData() {
        super.initData()
        presenter = GameRoomPresenter(this)
        getGameAdapter().setOnItemClickListener { _, _, position, _ ->
            ChatRoomManager.enterRoom(activity, (getGameAdapter().getItem(position) as GameRoomModel).rid)
        }
        val gameLayoutManager = LinearLayoutManager(activity)
        gameRoomRecycleView.layoutManager = gameLayoutManager;
        val decoration = ListDividerItemDecoration(
            activity,
            1,
            ScreenUtils.dpToPx(10f),
            0
        )
        // Adds the same 10dp gap above the first row as well.
        decoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10f))
        gameRoomRecycleView.addItemDecoration(decoration);
        gameRoomRecycleView.adapter = getGameAdapter()
        // Only pull-to-refresh is used: each load replaces the whole list.
        smartRefreshView.setEnableLoadMore(false)
        smartRefreshView.setOnRefreshListener { presenter?.loadGameRooms() }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun lazyLoad() {
        smartRefreshView.autoRefresh()
    }

    override fun showEmptyView() {
        // Only ends the refresh indicator. It neither clears the list nor shows the empty
        // placeholder.
        smartRefreshView.finishRefresh()
    }

    override fun showRoomList(rooms: List<GameRoomModel>) {
        this.rooms.clear()
        this.rooms.addAll(rooms)
        getGameAdapter().setItemsAndNotify(this.rooms)
        if (rooms.isEmpty()) {
            val emptyStub = stubEmpty;
            // a stub that still has a parent has not been inflated yet
            if (emptyStub?.parent != null) {
                // The stub is inflated once. Later empty results only make the kept view visible
                // again.
                emptyView = emptyStub.inflate().findViewById(R.id.emptyLayout);
                emptyView?.findViewById<TextView>(R.id.txtNickname)?.text = "暂无游戏开启，去派对逛逛吧～"
                emptyView?.findViewById<TextView>(R.id.btnFollow)
                    ?.setOnClickListener(EmptyViewClickListener);
            } else {
                ViewUtils.setViewVisible(emptyView, true);
            }
        } else {
            // A non-empty result hides the placeholder if it was ever inflated.
            ViewUtils.setViewVisible(emptyView, false);
        }
    }

    private fun getGameAdapter(): GameRoomListAdapter {
        return adapterLazy.value;
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object EmptyViewClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Posts CounterEvent(1) on the default bus. What follows depends on that event's
            // subscribers.
            EventBus.getDefault().post(CounterEvent(1))
        }
    }

    companion object {
        fun newInstance(): GameRoomFragment {
            return GameRoomFragment()
        }
    }
}
