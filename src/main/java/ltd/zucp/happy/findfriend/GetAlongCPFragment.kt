/*
 * Runs the home "get along / CP" tab. It loads banner, header and voice-card data through a
 * presenter and binds each result into the views, then keeps one shared audio player in step with
 * a swipeable voice-card pager. initData builds the presenter, adapters, player and click
 * listeners. lazyLoad resets the playback state, picks the target gender and asks for data, and
 * the presenter answers through the HomeCPView callbacks. playingIndex (a real list index) and
 * playingPage (a pager position) are shared state and change together. Audio stops on refresh,
 * pause, stop and hide. EventBus registration is tied to the view's lifetime.
 */
package ltd.zucp.happy.findfriend

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_home_cp.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.dialog.UserNewDialog
import ltd.zucp.happy.chatroom.dialog.UserNewLingQuDialog
import ltd.zucp.happy.chatroom.dialog.UserNewOverDialog
import ltd.zucp.happy.data.HomeCPDataModel
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.request.HomeCpAudioListRequest
import ltd.zucp.happy.data.request.LikeVolumeRequest
import ltd.zucp.happy.data.response.HallTopMessageResponse
import ltd.zucp.happy.event.HallTopEvent
import ltd.zucp.happy.findfriend.listener.HomeCPView
import ltd.zucp.happy.findfriend.presenter.FindFriendPresenter
import ltd.zucp.happy.helper.ActionCallback
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.home.NearbyUserActivity
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.TimeFormatUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.ZoomOutPage2Transformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements HomeCPView so the presenter can call onHomeCPData, onHallTopMessage and onUserInfo
 * back into this fragment.
 */
class GetAlongCPFragment : LazyLoadFragment(), HomeCPView, View.OnClickListener {

    companion object {
        fun create(): GetAlongCPFragment = GetAlongCPFragment()

        @JvmStatic
        fun newInstance(): GetAlongCPFragment = create()
    }

    /**
     * Readable from outside but set only in setupViews, so it stays null until initData has run;
     * the refresh listener checks it for that reason.
     */
    var presenter: FindFriendPresenter? = null
        private set
    private lateinit var bannerAdapter: GetLoveBannerAdapter
    private var runHorseAdapter: CycleListAdapter? = null
    private var adapter: VoiceItemAdapter? = null

    private var videoPlayer: StandardGSYVideoPlayer? = null
    private var targetGender = 1
    /**
     * A value of 1 means no voice card is bound yet: love_message only opens a chat when this is
     * greater than 1.
     */
    private var targetUserId: Long = 1
    private var audioId: Long = 1
    private var appreciateAudioId: Long = 1
    /**
     * The starting value 5 matches none of the onClick branches (0, 3, 1, 2), so the relationship
     * card does nothing until home data or a FriendLuckEvent sets it.
     */
    private var newFriendLuck = 5
    /**
     * -1 means nothing is selected. playingIndex indexes the real list, while playingPage is the
     * pager position, which can be far larger in infinite mode.
     */
    private var playingIndex = -1
    private var playingPage = -1
    private var nickName: String? = null
    private var avatarUrl: String? = null

    private val voiceList: MutableList<HomeCPDataModel.VoiceList> = mutableListOf()

    /**
     * Only a play error gets a response: it clears the playing flag on the current card so the
     * card stops showing as playing.
     */
    private val videoCallBack by lazy {
        object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                setVoicePlaying(false)
            }
        }
    }

    /**
     * Built when the fragment is constructed, with the time left until the next local midnight as
     * its total and one-second ticks. At 23:00 that is 3600 s, so 3,600,000 ms.
     * getSecondsUntilTomorrow always returns a value, so the timer is always created.
     */
    private val countDownTimer = getSecondsUntilTomorrow()?.let { VoiceCountDownTimer(it * 1000, 1000) }

    private fun initRefresh() {
        smart_refresh_view_cp.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A pull-to-refresh reloads everything and stops the current voice, because the voice
            // adapter is about to be rebuilt.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (presenter != null) {
                    requestData(true)
                    stopAudio()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_cp

    override fun initView() {

    }

    override fun getFragment(): Fragment = this

    override fun getLifecycleListener(): LifecycleListener? = presenter
    private fun setupViews() {
        // Everything the click handlers and callbacks use is created here, before any data request
        // can be made.
        presenter = FindFriendPresenter(this)
        bannerAdapter = GetLoveBannerAdapter()
        videoPlayer = StandardGSYVideoPlayer(context)

        initRefresh()
        // Load-more is turned off, so the empty onLoadMore handler is never triggered.
        smart_refresh_view_cp.setEnableLoadMore(false)

        rv_ban_one.layoutManager = LinearLayoutManager(activity)
        rv_ban_one.adapter = bannerAdapter

        head_img.setOnClickListener(this)
        voice_text.setOnClickListener(this)
        zhanwei.setOnClickListener(this)
        get_along_lovewall.setOnClickListener(this)
        get_along_nearby.setOnClickListener(this)
        get_along_relationship_rank.setOnClickListener(this)
        get_along_toutiao.setOnClickListener(this)
        get_tou_rob.setOnClickListener(this)
        love_voice_no.setOnClickListener(this)
        love_voice.setOnClickListener(this)
        four_relationship.setOnClickListener(this)
        four_like.setOnClickListener(this)
        four_interfere.setOnClickListener(this)
        love_message.setOnClickListener(this)
    }

    override fun initData() {
        setupViews()
    }

    override fun lazyLoad() {
        playingIndex = -1
        playingPage = -1
        targetUserId = 1
        // Targets the opposite gender: 1 gives 2, 2 gives 1, and any other or unset value falls
        // back to 1.
        targetGender = if (UserManager.getInstance().user.gender == 1) {
            2
        } else if (UserManager.getInstance().user.gender == 2) {
            1
        } else {
            1
        }
        requestData(true)
    }

    /**
     * Sends two requests; the results come back asynchronously through the HomeCPView callbacks,
     * not as return values.
     */
    fun requestData(refresh: Boolean) {
        presenter?.loadCpBannerList(HomeCpAudioListRequest(targetGender))
        presenter?.loadTopMessage()
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.four_relationship -> {
                HappyLog.logErrorTag("mengxin", "" + newFriendLuck)
                // 0 or 3 means the card shows the fire score and opens the family page; 1 shows
                // the new-user dialog; 2 shows the over dialog.
                when (newFriendLuck) {
                    0, 3 -> {
                        openFamilyPage()
                    }
                    1 -> {
                        UserNewDialog.newInstance().showDialog(childFragmentManager)
                    }
                    2 -> {
                        val dialog = UserNewOverDialog.newInstance()
                        UserNewLingQuDialog.newInstance()
                        dialog.showDialog(childFragmentManager)
                    }
                }
            }
            R.id.four_like -> {
                IntentNavigator.openLikeList(this, appreciateAudioId)
            }
            R.id.voice_text -> {
                // The label also acts as state: bindHomeData sets this text only when no recorded
                // voice exists. Otherwise the result page opens for appreciateAudioId.
                if (voice_text.text == "去录制") {
                    IntentNavigator.openAddVolumeFromFragment(this)
                } else {
                    IntentNavigator.openVoiceResult(requireActivity(), UserManager.getInstance().userId, appreciateAudioId)
                }
            }
            R.id.love_voice -> {
                // Rating needs a loaded card. Type 1 is like and 2 is dislike, matching the type
                // tested in onUserInfo. audioId and targetUserId come from the last bindVoiceInfo
                // call.
                if ((adapter?.itemCount ?: 0) > 0) {
                    presenter?.addLike(LikeVolumeRequest(audioId, 1), targetUserId)
                }
            }
            R.id.love_voice_no -> {
                if ((adapter?.itemCount ?: 0) > 0) {
                    presenter?.addLike(LikeVolumeRequest(audioId, 2), targetUserId)
                }
            }
            R.id.head_img -> {
                IntentNavigator.openUserDetail(requireActivity(), UserManager.getInstance().userId)
            }
            R.id.get_along_lovewall -> {
                IntentNavigator.openConfessionWall(requireActivity())
            }
            R.id.get_along_relationship_rank -> {
                IntentNavigator.openRelationRank(requireActivity())
            }
            R.id.get_along_nearby -> {
                startActivity(Intent(activity, NearbyUserActivity::class.java))
            }
            R.id.get_along_toutiao -> {
                IntentNavigator.openChatHall(requireActivity())
            }
            R.id.get_tou_rob -> {
                IntentNavigator.openChatHall(requireActivity())
            }
            R.id.four_interfere -> {
                ToastUtils.showShort("尚未开放，敬请期待~")
            }
            R.id.love_message -> {
                // Needs a voice card to have been bound by bindVoiceInfo, which fills all three
                // values.
                if (targetUserId > 1 && avatarUrl != null && nickName != null) {
                    IntentNavigator.openChat(requireActivity(), targetUserId, nickName!!, avatarUrl!!)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released only while it is playing, and then dropped. Polling stops before
        // the adapter reference is cleared. Unregistering mirrors the registration in
        // onViewCreated.
        videoPlayer?.let {
            if (it.isInPlayingState) {
                it.release()
            }
        }
        videoPlayer = null
        rv_run_horse.stopPolling()
        runHorseAdapter = null

        if (EventBus.getDefault().isRegistered(this@GetAlongCPFragment)) {
            EventBus.getDefault().unregister(this@GetAlongCPFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus does not allow the same subscriber to register twice, so it registers once per
        // view, and onDestroyView unregisters it.
        EventBus.getDefault().register(this@GetAlongCPFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendLuckEvent(event: FriendLuckEvent) {
        newFriendLuck = event.getLuck()
        updateRelationshipCard(newFriendLuck)
        HappyLog.logErrorTag("dev", "flag" + event.getLuck() + "  " + newFriendLuck)
        event.consume()
    }

    fun updateRelationshipCard(luck: Int) {
        // Values 0 and 3 show the fire score. Any other value shows the countdown and calls
        // startCountDown each time, which resets its tick listener.
        if (luck == 0 || luck == 3) {
            time_text_cp.visibility = View.INVISIBLE
            time_bg.visibility = View.INVISIBLE
            hot_text.visibility = View.VISIBLE

            four_relationship.setBackgroundResource(R.drawable.ic_send_amount)
            relationship_title.text = "今日火力值"
        } else {
            time_text_cp.visibility = View.VISIBLE
            time_bg.visibility = View.VISIBLE
            hot_text.visibility = View.INVISIBLE

            four_relationship.setBackgroundResource(R.drawable.ic_receive)
            relationship_title.text = "领关系卡"
            startCountDown()
        }
    }

    fun setPlayingPage(page: Int) {
        playingPage = page
    }

    fun setPlayingIndex(index: Int) {
        playingIndex = index
    }

    private fun showTopAvatar(response: HallTopMessageResponse?) {
        // Falls back to a bundled default icon when the response or its avatar is missing.
        if (response?.headInfo?.avatar_url != null) {
            GlideImageEngine.getInstance().loadImage(requireActivity(), response.headInfo!!.avatar_url, get_tou_rob)
        } else {
            Glide.with(requireActivity()).load(R.drawable.ic_default_topical_icon).into(get_tou_rob)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopMessage(event: HallTopEvent?) {
        HappyLog.logInfoTag("Home", "event bus message")
        showTopAvatar(event?.response)
    }

    override fun onPause() {
        super.onPause()
        stopAudio()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        stopAudio()
    }

    override fun onUserInfo(type: Int, user: MiniUser?) {
        if (type == 1) {
            ToastUtils.showShort("喜欢")
        } else {
            ToastUtils.showShort("不喜欢")
        }
    }

    override fun onHallTopMessage(response: HallTopMessageResponse?) {
        showTopAvatar(response)
    }

    override fun onHomeCPData(model: HomeCPDataModel?) {
        // The refresh spinner is stopped before the null checks so it also ends when the model is
        // null. The view check skips binding when the callback arrives after the view is gone.
        if (smart_refresh_view_cp != null)
            smart_refresh_view_cp.finishRefresh()
        if (model == null || smart_refresh_view_cp == null) {
            return
        }

        bindHomeData(model)
        voiceList.clear()
        setupVoiceAdapter(model.audioAppreciate?.list)
    }

    /**
     * bind voice play data
     */
    private fun bindVoiceInfo(vl: HomeCPDataModel.VoiceList) {
        // Stores the identifiers that the like, dislike and chat buttons use later; the text views
        // are hidden when their text is null or empty.
        targetUserId = vl.userId
        audioId = vl.audioId.toLong()
        avatarUrl = vl.avatarUrl
        nickName = vl.nickName
        ViewUtils.setViewVisible(user_name_voice, vl.audioTop != null && vl.audioTop!!.isNotEmpty())
        user_name_voice?.text = vl.audioTop
        ViewUtils.setViewVisible(tv_for_you, vl.audioToneText != null && vl.audioToneText!!.isNotEmpty())
        tv_for_you?.text = vl.audioToneText
    }

    /**
     * bind data
     */
    @SuppressLint("SetTextI18n")
    private fun bindHomeData(model: HomeCPDataModel) {
        // An empty banner list leaves the previous banners on screen.
        if (model.bannerList.isNotEmpty()) {
            bannerAdapter.setItemsAndNotify(model.bannerList)
            bannerAdapter.notifyDataSetChanged()
        }
        // auto-scrolling cycle list
        rv_run_horse.layoutManager = LinearLayoutManager(requireActivity())
        rv_run_horse.startPolling()
        // A new cycle adapter is built on every bind, replacing the previous one.
        runHorseAdapter = CycleListAdapter(requireActivity(), model.cycleList as ArrayList<HomeCPDataModel.CycleList>?)
        rv_run_horse.adapter = runHorseAdapter

        like_text.text = model.dailyLikedCount.toString()
        hot_text.text = "${model.fire_score}"
        interfere_text.text = "100"
        // appreciateAudioId feeds the four_like and voice_text handlers; it keeps its old value
        // when there is no appreciation data.
        model.audioAppreciate?.let { appreciateAudioId = it.audioId.toLong() }

        Glide.with(requireActivity()).load(UserManager.getInstance().user.avatarUrl).into(head_img)

        if (model.audioAppreciate != null && !TextUtils.isEmpty(model.audioAppreciate.audioTop)) {
            voice_text.text = model.audioAppreciate.audioTop
        } else {
            voice_text.text = "去录制"
        }

        // This dialog appears on every data load while the flag is 1, including after a
        // pull-to-refresh.
        if (model.newCanFriendLuck == 1) {
            UserNewDialog.newInstance().showDialog(childFragmentManager)
        }
        newFriendLuck = model.newCanFriendLuck
        updateRelationshipCard(model.newCanFriendLuck)

    }

    private fun setupVoiceAdapter(list: List<HomeCPDataModel.VoiceList>?) {
        // More than three cards turns on infinite scrolling: four cards scroll endlessly, three do
        // not.
        val shouldScroll = (list?.size ?: 0) > 3
        adapter = VoiceItemAdapter()
        adapter?.setInfiniteScroll(shouldScroll)

        adapter?.setPlayListener(object : OnVoicePlayListener {
            override fun onPlayStateChanged(playing: Boolean, page: Int) {
                setPlayingPage(page)
                // Maps the pager position to a list index before the player looks up the item.
                playingIndex = adapter!!.toRealPosition(page)
                controlVideoPlayback(playing)
            }
        })

        rv_voice.offscreenPageLimit = 3
        rv_voice.setPageTransformer(ZoomOutPage2Transformer())
        rv_voice.adapter = adapter

        rv_voice.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Acts only once a scroll settles, so a fling across several pages selects and
                // plays only the page where it stops.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    onVoicePageSelected(rv_voice.currentItem)
                }
            }

            override fun onPageSelected(position: Int) {
                // When the adapter reports Int.MAX_VALUE pages and the user reaches page 0, the
                // pager jumps back to the centre so scrolling can continue.
                if (position == 0) {
                    val realCount = adapter?.getItemCount() ?: 0
                    if (realCount == Int.MAX_VALUE) {
                        scrollToCenterItem()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        adapter?.setItemsAndNotify(list)

        if (shouldScroll) {
            // The pager starts at Int.MAX_VALUE / 2 = 1073741823, and playingIndex is that page's
            // real position. The first card is bound here, but nothing plays until a page is
            // selected or the play control is used.
            scrollToCenterItem()
            val centerPos = Int.MAX_VALUE / 2
            playingPage = centerPos
            playingIndex = adapter!!.toRealPosition(centerPos)
            val item = adapter!!.getItem(playingIndex)
            bindVoiceInfo(item)
        } else if ((list?.size ?: 0) > 0) {
            // With one to three cards, page and index are the same and start at 0. An empty or
            // null list binds nothing and leaves both at -1.
            playingPage = 0
            playingIndex = 0
            bindVoiceInfo(list!![0])
        }
    }

    private fun scrollToCenterItem() {
        val centerPos = Int.MAX_VALUE / 2
        rv_voice.setCurrentItem(centerPos, false)
    }

    fun startCountDown() {
        countDownTimer?.setTickListener(object : VoiceCountDownTimer.TickListener {
            override fun onCountDownTick(timeRemaining: Long) {
                // The text is worked out from the current clock, not from timeRemaining, so it
                // shows the true time left until midnight.
                val countDown = TimeFormatUtils.formatDuration((getSecondsUntilTomorrow() ?: 0) * 1000)
                time_text_cp?.let {
                    it.text = countDown
                }
            }
        })
        countDownTimer?.start()
    }

    /**
     * Moves a day ahead and clears the time of day, which gives the next midnight. At 22:30:00
     * this returns 5400. Integer division drops any leftover milliseconds.
     */
    fun getSecondsUntilTomorrow(): Long? {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, 1)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return (cal.timeInMillis - System.currentTimeMillis()) / 1000
    }

    private fun playAudio() {
        // Releases any playing stream first so only one voice plays at a time. It starts only
        // while the view exists and the item has a non-empty URL. Playback loops, and the card is
        // marked as playing.
        videoPlayer?.let {
            if (it.isInPlayingState) {
                it.release()
            }
        }
        if (view != null) {
            val currentItem = adapter?.getItem(playingIndex)
            if (!TextUtils.isEmpty(currentItem?.audioUrl)) {
                videoPlayer?.setUp(currentItem?.audioUrl, true, "")
                videoPlayer?.isLooping = true
                videoPlayer?.setVideoAllCallBack(videoCallBack)
                videoPlayer?.setReleaseWhenLossAudio(false)
                videoPlayer?.startPlayLogic()
                setVoicePlaying(true)
            }
        }
    }

    private fun stopAudio() {
        // Leaves a paused player unreleased, but always clears the card's playing flag.
        videoPlayer?.let {
            if (it.isInPlayingState) {
                it.release()
            }
        }
        setVoicePlaying(false)
    }

    /* Opens the user's family page, or the family search when there is none */
    private fun openFamilyPage() {
        UserManager.getInstance().loadFamilyInfo(object : ActionCallback {
            override fun onSuccess() {
                // The callback is asynchronous. If the fragment has been hidden or detached by
                // then, navigation is skipped.
                if (isHidden || !isAdded) return

                // A positive id means the user already belongs to a family.
                val familyId = UserManager.getInstance().relation.mineFamilyId
                if (familyId > 0) {
                    IntentNavigator.openFamilyDetail(activity!!, familyId)
                } else {
                    IntentNavigator.openFindFamily(activity!!)
                }
            }

            override fun onFailure() {}
        })
    }

    private fun onVoicePageSelected(page: Int) {
        // Selecting the card that is already current does nothing. Otherwise the old card's flag
        // is cleared and its page refreshed with payload 0 while playingPage still holds the old
        // page. Then the new card is bound and played.
        val realIndex = adapter!!.toRealPosition(page)
        if (playingIndex == realIndex) return
        if (playingIndex >= 0) {
            adapter?.getItem(playingIndex)?.isPlay = false
            adapter?.refreshItemPayload(0, playingPage)
        }
        val targetSource = adapter?.getItem(realIndex)
        if (targetSource != null) {
            bindVoiceInfo(targetSource)
            playingIndex = realIndex
            playingPage = page
            playAudio()
        }
    }

    private fun setVoicePlaying(playing: Boolean) {
        // Payload 1 marks the page as playing and 0 as stopped. Nothing happens before a card is
        // selected, that is, while playingIndex is -1.
        if (adapter != null && playingIndex >= 0 && adapter != null) {
            val targetSource = adapter!!.getItem(playingIndex)
            if (targetSource != null) {
                targetSource.isPlay = playing
                adapter?.refreshItemPayload(if (playing) 1 else 0, playingPage)
            }
        }
    }

    private fun controlVideoPlayback(playing: Boolean) {
        // Resumes a paused stream from its current position; in any other state playback starts
        // again from the beginning through playAudio.
        if (playing) {
            val currentPlayer = videoPlayer
            // 5: player is paused
            if (currentPlayer != null && currentPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                currentPlayer.onVideoResume()
            } else {
                playAudio()
            }
        } else {
            videoPlayer?.onVideoPause()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the tab stops audio; showing it again does not restart it.
        if (hidden) {
            stopAudio()
        }
    }

}
