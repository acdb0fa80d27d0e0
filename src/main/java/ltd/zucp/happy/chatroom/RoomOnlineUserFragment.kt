/*
 * Shows the current room's online users in a paged list with pull-to-refresh. Loading starts in
 * lazyLoad, a refresh resets page to 1, and load-more reuses the current page. The presenter
 * answers through showMicUsers, which ends the refresh or load-more animation, fills or extends
 * the adapter and moves page forward.
 */
package ltd.zucp.happy.chatroom

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_room_online.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.OnLineUserAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.contract.RoomInfoView
import ltd.zucp.happy.chatroom.presenter.RoomInfoPresenter
import ltd.zucp.happy.data.response.GiftWallResponse
import ltd.zucp.happy.data.response.LineMicUserResponse
import ltd.zucp.happy.data.response.RoomBaseInfoResponse
import ltd.zucp.happy.service.ChatRoomManager

class RoomOnlineUserFragment : LazyLoadFragment(), RoomInfoView {
    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_online
    }

    var roomId: Long = 0L
        private set
    /**
     * Created along with the fragment, so it is already set whenever getLifecycleListener or the
     * refresh listeners read it.
     */
    val presenter: RoomInfoPresenter? = RoomInfoPresenter(this)
    private var adapter: OnLineUserAdapter? = null
    override fun initData() {
        roomId = ChatRoomManager.getInstance().roomId
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, rows appear without the default change animations when pages are
        // replaced or appended.
        mRecyclerView.itemAnimator = null
        mRefreshLayout.setEnableLoadMore(true)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setOnRefreshListener(OnRefreshListener {
            // Reset before the request so that showMicUsers treats the answer as a first page and
            // replaces the list.
            page = 1
            presenter?.loadOnlineMicUsers(roomId, page)
        })
        mRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            presenter?.loadOnlineMicUsers(roomId, page)
        })

    }

    override fun initView() {

    }

    override fun lazyLoad() {
        presenter?.loadOnlineMicUsers(roomId, page)
    }

    /**
     * Next page to request. It starts at 1 and goes up after each non-null answer, e.g. 2 after
     * the first load and 3 after one load-more.
     */
    var page = 1

    override fun showRoomInfo(data: RoomBaseInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun showGiftWall(data: GiftWallResponse) {
        TODO("Not yet implemented")
    }

    override fun showMicUsers(list: List<LineMicUserResponse.UserBean>?) {
        // Runs before the null check, so the animation ends even when list is null.
        updateRefreshState()
        list?.let {
            // The first answer creates the adapter with its list and does not look at page.
            if (adapter == null) {
                adapter = OnLineUserAdapter(context, 1, it, false, null, null, 0)
                mRecyclerView.adapter = adapter
            } else {
                if (page == 1) {
                    adapter?.setItemsAndNotify(list)
                } else {
                    // Appended rows start at the old item count; with 20 rows and 10 new ones,
                    // rows 20 to 29 are reported as inserted.
                    val start = adapter?.itemCount ?: 0
                    adapter?.addAll(list)
                    adapter?.notifyItemRangeInserted(start, it.size)
                }
            }
            // Moves to the next page; load-more stays on only while the latest answer had rows, so
            // an empty page turns it off.
            page++
            mRefreshLayout.setEnableLoadMore(it.isNotEmpty())
        }
    }

    override fun onRoomCollected() {
        TODO("Not yet implemented")
    }

    private fun updateRefreshState() {
        // Reads page before showMicUsers increments it, so page 1 means the answer belongs to a
        // refresh or the first load.
        if (page == 1) {
            mRefreshLayout.finishRefresh()
        } else {
            mRefreshLayout.finishLoadMore()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }


}
