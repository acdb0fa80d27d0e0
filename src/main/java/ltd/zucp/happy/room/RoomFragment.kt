/*
 * Builds the room tab: a horizontal strip of games fetched from the server, a shortcut into the
 * user's own room, and a two-page ViewPager2 with a MagicIndicator tab bar. initData wires up the
 * views and pages, and lazyLoad starts the game-list request separately. The tab bar and the pager
 * are kept in step in both directions: tapping a title sets the pager item, and the pager's page
 * callbacks are forwarded to the indicator so that its highlight follows swipes. Tapping my-room
 * or a game enters a chat room through ChatRoomManager with the current user's id and a game id.
 */
package ltd.zucp.happy.room

import android.content.Context
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.base.PageStateAdapter
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GameInfo
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.findfriend.FindExpandFriendFragment
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.home.GameRoomFragment
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.view.tab.RoomTabIndicator
import ltd.zucp.happy.view.tab.RoomTabTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 房间页：游戏列表，以及小屋交友/游戏对战两个分页
 */
class RoomFragment : LazyLoadFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_room
    }

    override fun initView() {}
    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Holds the two-page adapter created in initData; it stays null until then.
     */
    private var pagerAdapter: PageStateAdapter? = null

    override fun initData() {
        // Only the layout manager is set here. The adapter is attached when the game list loads,
        // so the strip stays empty until then.
        requireView().findViewById<RecyclerView>(R.id.recyGames).setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

        //点击我的房间
        requireView().findViewById<ConstraintLayout>(R.id.cyMyRoom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes 0 as the game id here, whereas a tapped game passes its sid.
                ChatRoomManager.enterRoomWithGid(activity, UserManager.getInstance().userId, 0)
            }
        })

        // The order of these titles must match the fragments added to docFragments below, because
        // a tab's index is used directly as the pager position.
        val titles = listOf("小屋交友", "游戏对战")
        val commonNavigator = CommonNavigator(activity)
        // adjustMode spreads the two titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.adjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val roomTabWidget = RoomTabTitleView(context)
                roomTabWidget.text = titles[index]
                roomTabWidget.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The pager is looked up again on every tap rather than held in a field.
                        requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index)
                    }
                })
                return roomTabWidget
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return RoomTabIndicator(context, true)
            }
        })

        requireView().findViewById<MagicIndicator>(R.id.indicator_view).setNavigator(commonNavigator)
        val docFragments = ArrayList<BaseFragment>()
        docFragments.add(FindExpandFriendFragment.newInstance())
        docFragments.add(GameRoomFragment.newInstance())
        pagerAdapter = PageStateAdapter(this, docFragments)
        requireView().findViewById<ViewPager2>(R.id.viewPager).setAdapter(pagerAdapter)
        // Every pager event is relayed by hand to the indicator. Scroll offsets drive the sliding
        // indicator, selection drives the highlighted title, and scroll state tells it when
        // dragging starts and settles.
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(@IntRange(from = 0) position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<MagicIndicator>(R.id.indicator_view).onPageSelected(position)
            }
            override fun onPageScrollStateChanged(@ViewPager2.ScrollState state: Int) {
                super.onPageScrollStateChanged(state)
                requireView().findViewById<MagicIndicator>(R.id.indicator_view).onPageScrollStateChanged(state)
            }
            override fun onPageScrolled(@IntRange(from = 0) position: Int, @FloatRange(from = 0.0, to = 1.0) positionOffset: Float, @androidx.annotation.Px positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                requireView().findViewById<MagicIndicator>(R.id.indicator_view).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

        })
    }

    /**
     * The game-list fetch runs from lazyLoad, not from initData, so its timing is left to
     * LazyLoadFragment.
     */
    override fun lazyLoad() {
        loadGameList()
    }

    private fun loadGameList() {
        ApiClient.getApi().getGameList(Empty()).enqueue(object : HttpCallback<HttpListResponse<GameInfo>>() {
            override fun onSuccess(data: HttpListResponse<GameInfo>) {
                // onSuccess can still carry a failed result; in that case the server's msg is
                // shown as a toast and the strip is left unchanged.
                if (data.isSuccess) {
                    // Skips the UI update if the host activity is missing or finishing, or if this
                    // fragment is detached or not added.
                    if (isActivityAlive) {
                        // A new adapter is built and set on every successful load, which replaces
                        // any earlier adapter together with its click listener.
                        val roomGameAdapter = RoomGameAdapter()
                        roomGameAdapter.setOnItemClickListener { adapter, view, position, id ->
                            val gameInfo = roomGameAdapter.getItem(position) as GameInfo
                            // The tapped game's sid is passed as the game id, in contrast with the
                            // 0 used for the user's own room.
                            ChatRoomManager.enterRoomWithGid(activity, UserManager.getInstance().userId, gameInfo.sid)
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyGames).setAdapter(roomGameAdapter)
                        roomGameAdapter.setItemsAndNotify(data.data.list)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                // Every request error shows the same fixed toast, whatever the cause.
                ToastUtils.showShort("获取游戏列表失败!")
            }
        })
    }

    /**
     * This is true only when all four conditions hold: an activity exists, it is not finishing,
     * and the fragment is added and not detached.
     */
    val isActivityAlive: Boolean
        get() = activity != null && !activity!!.isFinishing && !isDetached && isAdded

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RoomFragment {
            return RoomFragment()
        }
    }
}
