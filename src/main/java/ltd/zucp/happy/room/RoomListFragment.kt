/*
 * Shows two horizontal room lists: a paged history of visited rooms and a three-row grid of
 * collected rooms. The presenter fetches both and returns results through the VisitorRoomView
 * callbacks onVisitorRoomsLoaded and onRoomsLoaded. The fields page, loading and hasMore decide
 * whether a visitor response replaces or extends the list, and whether scrolling asks for another
 * page. lazyLoad fetches only the lists that are still empty, while refresh reloads both. Removing
 * a collected room opens a confirmation dialog, goes to the presenter, and comes back as
 * onRoomStatusChanged, which drops the row and may show the empty-state stub.
 */
package ltd.zucp.happy.room

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.android.synthetic.main.fragment_room_list.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.RoomSimpleInfo
import ltd.zucp.happy.data.response.VisitorRoomListResponse
import ltd.zucp.happy.event.CounterEvent
import ltd.zucp.happy.room.mineroom.CancelCollectRoomDialog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.ViewUtils
import org.greenrobot.eventbus.EventBus

class RoomListFragment : LazyLoadFragment(), MainRoomFragment.RoomRefreshListener, VisitorRoomView {

    companion object {
        @JvmStatic
        fun newInstance(): RoomListFragment = RoomListFragment()
    }

    /**
     * Created in initData and handed to the base class as its lifecycle listener; every call goes
     * through ?., so calls made before initData do nothing.
     */
    private var presenter: RoomListPresenter? = null
    /**
     * Gates scroll paging. It is set by lazyLoad, refresh and the scroll load, and cleared only in
     * onVisitorRoomsLoaded, never by the collect-room load.
     */
    private var loading = false

    private var collectAdapter: RoomLikeCollectAdapter? = null
    private var historyAdapter: RoomHistoryAdapter? = null

    private var itemCallback: MainItemRoomFragment.OnRoomLoadListener? = null
    /**
     * Next visitor page to request; lazyLoad and refresh reset it to 1, and onVisitorRoomsLoaded
     * replaces the list while it is 1 and appends otherwise.
     */
    private var page = 1
    /**
     * Set from the size of each loaded page, so an empty later page stops the scroll listener from
     * requesting more.
     */
    private var hasMore: Boolean = true

    /**
     * Stays null until the empty stub is first inflated, after which updateEmptyState only toggles
     * its visibility.
     */
    private var emptyView: View? = null

    /**
     * Both lists live on the fragment instance, so lazyLoad can skip a reload when they already
     * hold data, and initData refills fresh adapters from them.
     */
    private val collectList = mutableListOf<RoomSimpleInfo>()
    private val historyList = mutableListOf<RoomSimpleInfo>()

    override fun getLayoutId() = R.layout.fragment_room_list

    override fun initView() {
    }

    override fun initData() {
        presenter = RoomListPresenter(this)
        recyHistory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        historyAdapter = RoomHistoryAdapter()
        historyAdapter?.addAll(historyList)
        historyAdapter?.setOnItemClickListener { adapterView, view, position, id ->
            val roomInfo = historyAdapter?.getItem(position)
            // A missing item or a rid of 0 or less is ignored instead of entering a room.
            val roomId = roomInfo?.rid ?: 0
            if (roomId > 0) {
                ChatRoomManager.enterRoom(activity, roomId.toLong())
            }
        }
        recyHistory.adapter = historyAdapter
        recyHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled fires many times during one swipe, so this flag keeps a single page
                // request in flight until onVisitorRoomsLoaded clears it.
                if (!loading) {
                    if (hasMore) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // With 10 items, a last visible position of 8 meets 8 >= 10 - 2 and
                        // requests the current page.
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // 滑到倒数第二项时加载下一页
                        if (lastVisibleItemPosition >= historyAdapter?.itemCount!! - 2) {
                            loading = true
                            presenter?.loadVisitorRooms(page)
                        }
                    }
                }
            }
        })
        collectAdapter = RoomLikeCollectAdapter()
        collectAdapter?.addAll(collectList)
        collectAdapter?.setListener(object : RoomLikeCollectAdapter.RemoveListener {
            override fun onRemove(id: Long, position: Int) {
                val dialog = getDialog()
                dialog.setContent("确定要取消收藏该房间吗？")
                dialog.setActionType(1)
                // The room id is narrowed to Int for the dialog and widened back to Long in
                // getDialog's cancel callback.
                dialog.setRoomInfo(id.toInt(), position)
                dialog.showDialog(childFragmentManager)
            }
        })
        collectAdapter?.setOnItemClickListener { adapterView: AdapterView<*>, view: View, position: Int, id: Long ->
            val roomInfo = collectAdapter?.getItem(position)
            val roomId = roomInfo?.rid ?: 0
            if (roomId > 0) {
                ChatRoomManager.enterRoom(activity, roomId.toLong())
            }
        }
        recyCollect.adapter = collectAdapter
        // Three rows laid out side by side, scrolling horizontally like the history list.
        recyCollect.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
    }

    override fun getLifecycleListener(): LifecycleListener? = presenter

    override fun lazyLoad() {
        // Runs when the fragment first becomes visible; a list that already has items is not
        // fetched again.
        if (historyList.size == 0) {
            page = 1
            loading = true
            presenter?.loadVisitorRooms(1)
        }
        if (collectList.size == 0) {
            presenter?.loadMyCollectRooms()
        }
    }

    /**
     * Called by MainRoomFragment; resetting page to 1 sends the visitor response down the replace
     * path.
     */
    override fun refresh() {
        page = 1
        loading = true
        presenter?.loadVisitorRooms(1)
        presenter?.loadMyCollectRooms()
    }

    /**
     * A new dialog each time; the adapter position given to setRoomInfo comes back in onCancel and
     * reaches onRoomStatusChanged through the presenter.
     */
    fun getDialog(): CancelCollectRoomDialog {
        val dialog = CancelCollectRoomDialog()
        dialog.setOnCancelListener(object : CancelCollectRoomDialog.OnCancelListener {
            override fun onCancel(type: Int, id: Int, position: Int) {
                presenter?.cancelCollectRoom(id.toLong(), position)
            }
        })
        return dialog
    }

    fun setItemCallback(callback: MainItemRoomFragment.OnRoomLoadListener) {
        this.itemCallback = callback
    }

    override fun onVisitorRoomsLoaded(response: VisitorRoomListResponse?) {
        // Example: refresh sets page 1, a response with 5 visitors replaces the list, and page
        // becomes 2 for the next scroll request.
        if (page == 1) {
            itemCallback?.onRefreshFinished()
            if (response != null && response.visitor != null && response.visitor.size != 0) {
                ViewUtils.setViewVisible(imgHistoryTitle, true)
                ViewUtils.setViewVisible(nsHistory, true)
                historyList.clear()
                historyList.addAll(response.visitor)
                historyAdapter?.setItemsAndNotify(historyList)
                hasMore = response.visitor.size > 0
                page++
            } else {
                ViewUtils.setViewVisible(imgHistoryTitle, false)
                ViewUtils.setViewVisible(nsHistory, false)
            }
        } else {
            if (response != null) {
                // The old count is taken before adding, so 10 existing items plus 5 new ones
                // notify an insert at positions 10 to 14.
                val pos = historyAdapter?.itemCount ?: 0
                historyList.addAll(response.visitor)
                historyAdapter?.addAll(response.visitor)
                historyAdapter?.notifyItemRangeInserted(pos, response.visitor.size)
                hasMore = response.visitor.size > 0
                page++
            }
        }
        // Cleared on every response, null included, so a failed page does not block later scroll
        // loads.
        loading = false

    }

    /**
     * A null result leaves the old items in the adapter but still reaches updateEmptyState, which
     * treats null as empty.
     */
    override fun onRoomsLoaded(rooms: List<RoomSimpleInfo>?) {
        if (rooms != null) {
            collectList.clear()
            collectList.addAll(rooms)
            collectAdapter?.setItemsAndNotify(rooms)
        }
        updateEmptyState(rooms)
    }

    override fun onRoomStatusChanged(id: Long, position: Int) {
        collectAdapter?.removeItemAt(position)
        collectAdapter?.notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward so they no longer show their old
        // positions.
        collectAdapter?.notifyItemRangeChanged(position, collectAdapter?.itemCount as Int)
        val data = collectAdapter?.itemCount
        // The empty state is checked only when the last collected room has been removed.
        if (data == 0) {
            updateEmptyState(collectAdapter?.items)
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    private fun updateEmptyState(rooms: List<RoomSimpleInfo>?) {
        if (rooms == null || rooms.isEmpty()) {
            val stub = stubEmpty
            // A ViewStub loses its parent once inflated, so only the first call inflates it and
            // later calls just show the view again.
            if (stub != null && stub.parent != null) {
                emptyView = stubEmpty.inflate().findViewById(R.id.layoutEmpty)
                emptyView?.apply {
                    this.findViewById<TextView>(R.id.tvTips)?.text = "您尚未收藏房间，先去推荐派对看看吧"
                }
                emptyView?.findViewById<TextView>(R.id.btnConfirm)
                    ?.setOnClickListener(EmptyStateClickListener)
            } else {
                ViewUtils.setViewVisible(emptyView, true)
            }
        } else {
            ViewUtils.setViewVisible(emptyView, false)
        }
    }

    /**
     * Posts CounterEvent(1), which RoomTabFragment2 handles by switching to the party tab and then
     * to inner tab 1.
     */
    private object EmptyStateClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(CounterEvent(1))
        }
    }
}
