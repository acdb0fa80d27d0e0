/*
 * Shows a paged list of moments for one topic, with pull-to-refresh and load-more, and starts a
 * video in the item found visible once scrolling stops. initViews reads the type and topic id from
 * the arguments, binds the adapter to the moments list and calls autoRefresh, whose listener
 * drives fetchTopics. fetchTopics sends the lastId cursor and, on success, replaces or extends
 * moments and stores the returned cursor for the next load-more. The scroll listener and the
 * lifecycle callbacks share videoPlayer so that one player at a time is started, and it is
 * released and hidden on pause or when no matching item is visible.
 */
package ltd.zucp.happy.discover.topic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.MomentsAdapter
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BasePresenter
import ltd.zucp.happy.log.LogUtils
import ltd.zucp.happy.data.Moment
import ltd.zucp.happy.data.request.TopicTrendsListRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.video.player.CoverHolder
import ltd.zucp.happy.view.video.player.RecyclerViewGSYVideoPlayer

class TopicListFragment : BaseFragment() {

    private var topicId: Int = 0
    /**
     * Paging cursor sent as lastid; 0 asks for the first page, and each successful response
     * overwrites it.
     */
    private var lastId: Long = 0
    /**
     * Defaults to 1 when the arguments carry no "action" value.
     */
    private var type: Int = 1
    /**
     * Player last started by the scroll listener; stays null until an item with tag 2 is reached.
     */
    var videoPlayer: RecyclerViewGSYVideoPlayer? = null

    /**
     * Item list owned by this fragment and handed to the adapter; a refresh clears it and a
     * load-more appends to it.
     */
    private val moments = mutableListOf<Moment>()

    private val adapter by lazy {
        MomentsAdapter(this).apply { setCompact(true) }
    }

    override fun getFragment() = this

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initViews() {
        super.initViews()
        // Missing keys keep the field defaults, so a fragment without arguments queries topic 0
        // with type 1.
        arguments?.let {
            type = it.getInt("action", type)
            topicId = it.getInt("data", topicId)
        }
        LogUtils.log("TopicListFragment", " type : $type, topicId:$topicId")

        adapter.setData(moments)
        requireView().findViewById<RecyclerView>(R.id.recycleView).run {
            layoutManager = LinearLayoutManager(this@TopicListFragment.context)
            adapter = this@TopicListFragment.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resets the cursor so a load-more after this refresh cannot reuse a cursor
                    // left by an older page.
                    lastId = 0
                    fetchTopics(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    fetchTopics(false)
                }
            })
            // Fires onRefresh, which makes the first request without waiting for a user pull.
            autoRefresh()
        }

        val coverHolder = CoverHolder(R.id.video_view)
        // Work is done only when scrolling settles to idle, not on every scrolled pixel.
        requireView().findViewById<RecyclerView>(R.id.recycleView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        // When no item view is returned, any running player is released and the
                        // handler stops.
                        val tempView = ViewUtils.findVisibleItemView(recyclerView, true)
                        if (tempView == null) {
                            releaseVideoPlayer()
                            return
                        }

                        // A tag that is not an Int becomes -1, which falls through to releasing
                        // the player.
                        val position = tempView.tag as? Int ?: -1
                        if (position >= 0) {
                            // Only an item tagged 2 gets a player started; any other non-negative
                            // tag releases the current one.
                            if (position == 2) {
                                val player =
                                        tempView.findViewById<View>(R.id.video_view) as RecyclerViewGSYVideoPlayer
                                coverHolder.player = player

                                if (videoPlayer != null) {
                                    // Moving to a different item's player releases and hides the
                                    // old one before adopting the new one, so two players never
                                    // run side by side.
                                    if (videoPlayer != player) {
                                        videoPlayer?.release()
                                        videoPlayer?.visibility = View.GONE

                                        videoPlayer = player
                                    }

                                    // 检查播放状态
                                    if (videoPlayer != null && videoPlayer!!.currentState == RecyclerViewGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                                        // 如果正在播放, 不做任何操作
                                        return
                                    }

                                    videoPlayer?.visibility = View.VISIBLE
                                    // Playback starts only while the host activity exists and is
                                    // not finishing.
                                    if (activity != null && !activity!!.isFinishing) {
                                        videoPlayer?.startPlayLogic()
                                    }
                                } else {
                                    videoPlayer = player
                                    videoPlayer?.gsyVideoManager
                                    videoPlayer?.visibility = View.VISIBLE
                                    if (activity != null && !activity!!.isFinishing) {
                                        videoPlayer?.startPlayLogic()
                                    }
                                }
                            } else {
                                releaseVideoPlayer()
                            }
                        } else {
                            releaseVideoPlayer()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    private fun fetchTopics(refresh: Boolean) {
        // On refresh the cursor is forced to 0, whatever lastId currently holds.
        val request = TopicTrendsListRequest(
            uuid = "0,1,2,3",
            lastid = if (refresh) 0 else lastId,
            topicid = topicId,
            type = type
        )
        ApiClient.getApi().queryTopicTrendsList(request)
                .enqueue(object : HttpCallback<Moment>() {
                    override fun onFailure() {
                        // The view is gone after the fragment's view is destroyed, so the callback
                        // returns without touching the layout.
                        if (this@TopicListFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshView) == null) return
                        if (refresh) requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh() else requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishLoadMore()
                    }

                    override fun onSuccess(data: Data<Moment>) {
                        if (this@TopicListFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshView) == null) return
                        // For example, a response with lastid 57 makes the next load-more ask for
                        // lastid 57.
                        lastId = data.lastid
                        if (refresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh()
                            // The list is cleared only after a successful refresh, so a failed
                            // refresh leaves the old items on screen.
                            moments.clear()
                        } else requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishLoadMore()

                        moments.addAll(data.list)
                        // The adapter is given the list again after every change so it redraws the
                        // new contents.
                        adapter.setData(moments)
                    }
                })
    }

    override fun onLazyLoad() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_list
    }

    /**
     * Stops the tracked player and pauses the shared video manager.
     */
    private fun releasePlayers() {
        releaseVideoPlayer()

        GSYVideoManager.onPause()
    }

    private fun releaseVideoPlayer() {
        videoPlayer?.run {
            release()
            visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared manager, not only the tracked player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Stops any fling first so it cannot settle into the idle state afterwards and start a
        // player again after the release.
        requireView().findViewById<RecyclerView>(R.id.recycleView).stopScroll()
        releasePlayers()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()

        // Items loaded before are kept across pause and resume. autoRefresh() is repeated only when
        // nothing has loaded yet.
        if (moments.isEmpty()) {
            // Runs the same refresh path as a pull, so the first page is requested again when it
            // has not arrived yet.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoRefresh()
        }
    }
}
