/*
 * Shows a swipeable stack of voice cards fetched through AudioUserPresenter, plays the top card's
 * audio, and sends a like or dislike for each card that is swiped away or flung by the buttons.
 * Each load lands in onAudioListLoaded, which rebuilds the adapter with one trailing placeholder
 * card and sets threshold. Each removed card then runs refreshCardState and playTopVideo, and
 * calls loadData(false) once adapter.itemCount falls to threshold. remainingCount caps the number
 * of actions, and _loading and _reachedEnd gate paging. adapter and cardLayoutManager are lateinit
 * and set only in initCardView, so loadData and the click handlers depend on it having run.
 */
package ltd.zucp.happy.findfriend

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.fragment_find_by_volume.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.AudioListAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.request.AudioListRequest
import ltd.zucp.happy.data.request.LikeVolumeRequest
import ltd.zucp.happy.data.response.AudioListResponse
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.findfriend.listener.AudioListView
import ltd.zucp.happy.findfriend.presenter.AudioUserPresenter
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.view.CardLayoutManager
import ltd.zucp.happy.view.SpreadView

class FindFriendByVolumeFragment : LazyLoadFragment(), View.OnClickListener, AudioListView {

    /**
     * Starts at -1 and is set from the current user's gender in initCardView; it is sent as the
     * first argument of every AudioListRequest.
     */
    var genderFilter = -1

    private lateinit var adapter: AudioListAdapter

    /**
     * Actions left, as reported by the last load. Every audio-card swipe and every button
     * animation decrements it, and at zero or below refreshCardState disables swiping and shows
     * the limit dialog.
     */
    var remainingCount = 0

    /**
     * Floor of 30% of the adapter size after the last load. For example, 50 cards plus the
     * placeholder give floor(15.3) = 15, and falling to that size triggers the next page.
     */
    private var threshold = 0

    fun getThreshold(): Int = threshold

    /**
     * Taken from the last onAudioListLoaded and read by imgAdd, imgRank and refreshCardState.
     */
    private var audioId: Long = 0

    val loading: Boolean
        get() = _loading

    val reachedEnd: Boolean
        get() = _reachedEnd

    /**
     * The last swipe direction seen by onCardSwiping, or 0 when no swipe is in progress; it lets
     * the status icon image change only when the direction changes.
     */
    var currentPosition = 0

    /**
     * Stays true from loadData until onAudioListLoaded returns, so the paging checks do not start
     * a second request.
     */
    private var _loading = false

    /**
     * Starts true so nothing pages before lazyLoad clears it; a page of fewer than 50 items sets
     * it again.
     */
    private var _reachedEnd: Boolean = true

    /**
     * Subtracting remainingCount from it gives the actions already used, e.g. 50 - 45 = 5, which
     * is enough for the recording prompt.
     */
    private var totalCount = 50

    /**
     * Returned by getLifecycleListener, through which every like request is sent.
     */
    private var presenter: AudioUserPresenter? = null

    override fun getLifecycleListener(): AudioUserPresenter? {
        return presenter
    }

    /**
     * Set by loadData and read by onAudioListLoaded to decide whether to clear the adapter and
     * autoplay.
     */
    private var isRefresh = true

    private lateinit var cardLayoutManager: CardLayoutManager

    private var videoPlayer: StandardGSYVideoPlayer? = null

    /**
     * Keeps the top card's spread animation in step with playback: it turns on when the player is
     * prepared and off on a playback error.
     */
    private val videoCallBack by lazy {
        object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            override fun onPlayError(url: String?, vararg objects: Any) {
                setVideoSpread(false)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any) {

            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                setVideoSpread(true)
            }
        }
    }

    companion object {
        fun create(): FindFriendByVolumeFragment {
            return FindFriendByVolumeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCardView()
    }

    /**
     * Creates the presenter, adapter, player and swipe callback and sets the click listeners;
     * every other method reads the objects created here.
     */
    private fun initCardView() {

        presenter = AudioUserPresenter(this)

        adapter = AudioListAdapter()

        videoPlayer = StandardGSYVideoPlayer(this.context)

        // Maps the user's gender 1 to filter 2 and gender 2 to filter 1, and keeps 0; any other
        // value leaves -1.
        when (UserManager.getInstance().user.gender.toInt()) {
            0 -> genderFilter = 0
            1 -> genderFilter = 2
            2 -> genderFilter = 1
        }

        card_view.adapter = adapter

        adapter.setListener(object : AudioListAdapter.OnAudioItemListener {
            override fun onSpreadStateChanged(playing: Boolean) {
                toggleVideoPlayback(playing)
            }

            // The chat button shows only while the top card is an audio card of view type 0.
            override fun onTopCardBound(data: AudioListResponse.ListBean) {
                imgChat.visibility = if (data.itemViewType == 0) View.VISIBLE else View.GONE
            }
        })

        val callback = CardLayoutManager.CardSwipeCallback<AudioListResponse.ListBean>(adapter)
            .also {
                it.setListener(object : CardLayoutManager.CardSwipeListener<AudioListResponse.ListBean> {
                    override fun onCardSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int) {
                        // Dims the card by up to a fifth, e.g. a ratio of 0.5 gives an alpha of
                        // 0.9.
                        viewHolder.itemView.alpha = 1f - Math.abs(ratio) * 0.2f
                        var hasAction = true
                        // Both holder types share the img_like_status id; any other holder gets no
                        // icon.
                        val statusIcon: ImageView? = viewHolder.let {
                            when (it) {
                                is AudioListAdapter.AudioViewHolder -> {
                                    it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                }

                                is AudioListAdapter.RoomViewHolder -> {
                                    it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                        // The icon image is set only when no direction is stored yet or the
                        // direction changes. Direction 8 shows the like icon, 4 shows the hate
                        // icon and 1 hides the icon.
                        if (currentPosition == 0 || currentPosition != direction) {
                            when (direction) {
                                8 -> {
                                    hasAction = true
                                    statusIcon?.visibility = View.VISIBLE
                                    statusIcon?.setImageResource(R.drawable.ic_like_live)
                                }
                                4 -> {
                                    hasAction = true
                                    statusIcon?.visibility = View.VISIBLE
                                    statusIcon?.setImageResource(R.drawable.ic_hate_live)
                                }
                                1 -> {
                                    hasAction = false
                                    statusIcon?.alpha = 0f
                                    statusIcon?.visibility = View.GONE
                                }
                            }
                            currentPosition = direction
                        }
                        if (hasAction) {
                            // The icon fades in three times as fast as the swipe: a ratio of 0.2
                            // gives 0.6, and any ratio from a third up gives full opacity.
                            var alpha = 3 * Math.abs(ratio)
                            if (alpha > 1f) {
                                alpha = 1f
                            }
                            statusIcon?.alpha = Math.abs(alpha)
                        }

                    }

                    override fun onCardSwiped(viewHolder: RecyclerView.ViewHolder, user: AudioListResponse.ListBean
                                              , direction: Int, position: Int) {
                        // Audio cards send a LikeVolumeRequest with 1 for direction 4 and 2
                        // otherwise, and use up one of remainingCount. Other cards only enter a
                        // room on direction 4 and cost nothing.
                        if (user.itemViewType == 0) {
                            getLifecycleListener()?.likeAudioUser(LikeVolumeRequest(user.audio_id, if (direction == 4) 1 else 2), user.user_id)
                            remainingCount--
                            viewHolder.itemView.alpha = 1f
                            val statusIcon: ImageView? = viewHolder.let {
                                when (it) {
                                    is AudioListAdapter.AudioViewHolder -> {
                                        it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                    }

                                    is AudioListAdapter.RoomViewHolder -> {
                                        it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }
                            // The view holder may be reused for a later card, so the status icon
                            // is cleared and currentPosition reset before the next card shows.
                            statusIcon?.alpha = 0f
                            statusIcon?.visibility = View.GONE
                            statusIcon?.setImageDrawable(null)

                            currentPosition = 0

                            refreshCardState(direction == 4)

                            playTopVideo()

                            if (isEmptyOrPlaceholder()) {
                                setActionButtonsVisible(false)
                            }

                            // Pages only when the stack has shrunk to threshold, no request is
                            // running and the last page was full.
                            if (adapter.itemCount <= threshold && !this@FindFriendByVolumeFragment.loading && !this@FindFriendByVolumeFragment.reachedEnd)
                                this@FindFriendByVolumeFragment.loadData(false)
                        } else {
                            // For non-audio cards, a RoomBean swiped in direction 4 enters its
                            // chat room.
                            user.let {
                                if (direction == 4) {
                                    if (it is AudioListResponse.RoomBean) {
                                        ChatRoomManager.enterRoom(activity, it.roomId)
                                    }
                                }
                            }
                            viewHolder.itemView.alpha = 1f
                            val statusIcon: ImageView? = viewHolder.let {
                                when (it) {
                                    is AudioListAdapter.AudioViewHolder -> {
                                        it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                    }

                                    is AudioListAdapter.RoomViewHolder -> {
                                        it.itemView.findViewById<ImageView>(R.id.img_like_status)
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }
                            statusIcon?.alpha = 0f
                            statusIcon?.visibility = View.GONE
                            statusIcon?.setImageDrawable(null)

                            currentPosition = 0

                            refreshCardState(direction == 4)

                            playTopVideo()

                            if (isEmptyOrPlaceholder()) {
                                setActionButtonsVisible(false)
                            }

                            if (adapter.itemCount <= threshold && !this@FindFriendByVolumeFragment.loading && !this@FindFriendByVolumeFragment.reachedEnd)
                                this@FindFriendByVolumeFragment.loadData(false)
                        }
                    }

                    // An emptied stack reloads without clearing the adapter.
                    override fun onCardsEmpty() {
                        loadData(false)
                    }
                })
            }

        // The CardLayoutManager is given the same ItemTouchHelper that is attached to card_view
        // once the layout manager is set.
        val itemTouchHelper = ItemTouchHelper(callback)

        this.cardLayoutManager = CardLayoutManager(card_view, itemTouchHelper)
        card_view.layoutManager = this.cardLayoutManager
        itemTouchHelper.attachToRecyclerView(card_view)

        imgFilter.setOnClickListener(this)
        imgUnLike.setOnClickListener(this)
        imgLike.setOnClickListener(this)
        imgChat.setOnClickListener(this)
        imgAdd.setOnClickListener(this)
        imgRank.setOnClickListener(this)
        tvTitle.setOnClickListener(this)
    }

    /**
     * True when there are no items or the first item is the view type 1 placeholder, which
     * onAudioListLoaded always leaves last.
     */
    private fun isEmptyOrPlaceholder(): Boolean {
        if (adapter.itemCount > 0) {
            return adapter.getItemViewType(0) == 1
        }
        return true
    }

    private var expireTime = 0L

    /**
     * Reloads only after expireTime has passed; it is set 30 seconds ahead on each load and zeroed
     * in onDestroyView. It also clears the paging flags so the refresh can run.
     */
    override fun lazyLoad() {
        if (expireTime < System.currentTimeMillis()) {
            _loading = false
            _reachedEnd = false
            loadData(true)
        }
    }

    /**
     * Always asks for the first 50 items with the current genderFilter, and _loading stays true
     * until onAudioListLoaded clears it. Swiping is re-enabled at once.
     */
    fun loadData(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        _loading = true
        presenter?.fetchAudioUserList(AudioListRequest(genderFilter, 0, 50), null)
        cardLayoutManager.setSwipeEnabled(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Choosing a gender replaces genderFilter and reloads from scratch.
            R.id.imgFilter -> {
                val filterDialog = GenderPopupWindow(context!!)
                filterDialog.setListener(object : GenderPopupWindow.OnGenderSelectListener {
                    override fun onSelected(gender: Int) {
                        genderFilter = gender
                        loadData(true)
                    }
                })
                filterDialog.showSelected(genderFilter, v)
            }
            R.id.imgUnLike -> {
                playLikeAnimation(false)
            }
            R.id.imgLike -> {
                playLikeAnimation(true)
            }
            // Opens the like list for the stored audioId.
            R.id.imgRank -> {
                //喜欢列表
                IntentNavigator.openLikeList(this, audioId)
            }
            R.id.imgAdd -> {
                // An audioId of zero or less is treated as having no recording yet, so this
                // opens the recording screen instead of the result.
                if (audioId <= 0L) {
                    IntentNavigator.openAddVolumeFromFragment(this)
                } else {
                    activity?.let {
                        IntentNavigator.openVoiceResult(it, UserManager.getInstance().userId, audioId)
                    }
                }
            }

            // The title closes the whole activity.
            R.id.tvTitle -> {
                activity?.finish()
            }
            // Opens a chat with the first adapter item, but only when it is an audio card.
            R.id.imgChat -> {
                if (adapter.itemCount <= 0) {
                    ToastUtils.showShort("未找到数据源!")
                    return
                }
                val item = adapter.getItem(0)
                if (item.itemViewType == 0) {
                    activity?.let {
                        IntentNavigator.openChat(it, item.user_id, item.nick_name, item.avatar_url)
                    }
                }
            }
        }
    }


    /**
     * Releases the player only if it is playing, then drops it; zeroing expireTime makes the next
     * lazyLoad fetch again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (videoPlayer?.isInPlayingState == true) {
            videoPlayer?.release()
        }
        videoPlayer = null
        expireTime = 0L
    }

    /**
     * Hiding stops playback, and showing restarts it from the current top card.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopVideo()
        } else {
            playTopVideo()
        }
    }

    /**
     * Pausing and stopping both end playback through stopVideo.
     */
    override fun onPause() {
        super.onPause()
        stopVideo()
    }

    override fun onStop() {
        super.onStop()
        stopVideo()
    }

    /**
     * Releases any running playback and resets the spread display first. It then starts looping
     * audio for the top card only if that card is view type 0 with a non-empty audio_url, reading
     * the card view's tag as its adapter position.
     */
    private fun playTopVideo() {
        if (videoPlayer?.isInPlayingState == true) {
            videoPlayer?.release()
        }
        setVideoSpread(false)
        val topCardView = getTopCardView()
        topCardView?.let {
            val position = it.tag as Int
            val item = adapter.getItem(position)
            if (item != null
                    && item.itemViewType == 0
                    && !TextUtils.isEmpty(item.audio_url)) {
                videoPlayer?.setUp(item.audio_url, true, "")
                videoPlayer?.isLooping = true
                videoPlayer?.setVideoAllCallBack(videoCallBack)
                videoPlayer?.setReleaseWhenLossAudio(false)
                videoPlayer?.startPlayLogic()
            }
        }
    }

    private fun stopVideo() {
        if (videoPlayer?.isInPlayingState == true) {
            videoPlayer?.release()
        }
        setVideoSpread(false)
    }

    /**
     * With two or more children the second child counts as the top card, otherwise the first;
     * returns null when card_view is gone.
     */
    private fun getTopCardView(): View? {
        val cardView = card_view ?: return null
        return if (cardView.childCount > 1) {
            cardView.getChildAt(1)
        } else {
            cardView.getChildAt(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_by_volume
    }


    override fun initView() {

    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * 今日次数达到上限时的提示框
     */
    private fun showLimitDialog() {
        // Confirming is handled by RecordGuideListener, and the dialog also closes on an outside
        // touch.
        val promptDialog = PromptDialog()
        promptDialog.setTitleText("上限提示")
        promptDialog.setMessageText("今日次数已达上限，去其它分类看看吧～明天可以继续哦～")
        promptDialog.setConfirmText("去看看")
        promptDialog.setClickListener(RecordGuideListener())
        promptDialog.setCancelOnTouchOutside(true)
        promptDialog.showDialog(fragmentManager)
    }

    /**
     * Runs after each removed card and each load. At zero remainingCount it disables swiping,
     * shows the limit dialog and returns false. Otherwise it re-enables swiping and, for a like or
     * hate, asks a user with no recording (audioId <= 0) to record once at least five actions are
     * used, e.g. totalCount 50 and remainingCount 45.
     */
    private fun refreshCardState(isLikeOrHate: Boolean): Boolean {
        if (remainingCount <= 0) {
            cardLayoutManager.setSwipeEnabled(false)
            showLimitDialog()
            return false
        }
        cardLayoutManager.setSwipeEnabled(true)
        if (isLikeOrHate) {
            if (audioId <= 0 && totalCount - remainingCount >= 5) {
                val promptDialog = PromptDialog()
                promptDialog.setTitleText("")
                promptDialog.setMessageText("想要继续寻找你的缘分，需要先录制一个声音哦～")
                promptDialog.setConfirmText("去录制")
                promptDialog.setCancelText("取消")
                promptDialog.setClickListener(object : PromptDialog.PromptClickListener {
                    override fun onConfirmRequested(dialog: PromptDialog?, view: View?): Boolean {
                        activity?.let {
                            IntentNavigator.openAddVolume(it)
                        }
                        return false
                    }

                    override fun onCancelRequested(dialog: PromptDialog?, view: View?): Boolean {
                        return false
                    }
                })
                promptDialog.setCancelOnTouchOutside(true)
                promptDialog.showDialog(fragmentManager)
            }
        }
        return true
    }

    /**
     * Only view type 0 cards held by an AudioViewHolder react. true starts the SpreadView if it is
     * idle and shows the pause icon; false stops it and shows the play icon.
     */
    private fun setVideoSpread(spread: Boolean) {
        val topCardView = getTopCardView()
        topCardView?.let {
            val viewHolder = card_view.getChildViewHolder(it)

            val position = it.tag as Int

            val item = adapter.getItem(position)

            if (item != null && item.itemViewType == 0) {
                viewHolder.let {
                    when (it) {
                        is AudioListAdapter.AudioViewHolder -> {
                            if (spread) {
                                if (!it.itemView.findViewById<SpreadView>(R.id.spread_view).isRunning()) {
                                    it.itemView.findViewById<SpreadView>(R.id.spread_view).start()
                                }
                                it.itemView.findViewById<ImageView>(R.id.volume_play)
                                    .setImageResource(R.drawable.icon_volume_pause)
                            } else {
                                if (it.itemView.findViewById<SpreadView>(R.id.spread_view).isRunning()) {
                                    it.itemView.findViewById<SpreadView>(R.id.spread_view).stopSpread()
                                }
                                it.itemView.findViewById<ImageView>(R.id.volume_play)
                                    .setImageResource(R.drawable.icon_volume_play)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes a paused player, and from any other state restarts playback of the top card; false
     * pauses.
     */
    private fun toggleVideoPlayback(playing: Boolean) {
        if (playing) {
            // 5: 暂停状态
            if (videoPlayer?.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                videoPlayer?.onVideoResume()
            } else {
                playTopVideo()
            }
        } else {
            videoPlayer?.onVideoPause()
        }
    }

    /**
     * imgUnLike's visibility stands for all three buttons, so they change only when it differs
     * from the requested state.
     */
    private fun setActionButtonsVisible(visible: Boolean) {
        if (visible) {
            if (imgUnLike.visibility == View.GONE) {
                imgUnLike.visibility = View.VISIBLE
                imgChat.visibility = View.VISIBLE
                imgLike.visibility = View.VISIBLE
            }
        } else {
            if (imgUnLike.visibility == View.VISIBLE) {
                imgUnLike.visibility = View.GONE
                imgChat.visibility = View.GONE
                imgLike.visibility = View.GONE
            }
        }
    }

    /**
     * 点击喜欢按钮的时候
     */
    private fun playLikeAnimation(isLike: Boolean) {
        // Checked before anything moves, so at zero no animation starts.
        if (remainingCount <= 0) {
            showLimitDialog()
            return
        }
        val cardView = card_view

        if (cardView.childCount <= 0) {
            return
        }

        // Buttons and swiping stay disabled until the animation ends, so a second action cannot
        // start on the same card.
        imgLike.isEnabled = false
        imgUnLike.isEnabled = false
        cardLayoutManager.setSwipeEnabled(false)
        val nextView: View
        var topView: View? = null
        // The second child is the card that flies off, and the first is the card behind it that
        // grows into place; with one child there is nothing behind.
        if (card_view.childCount > 1) {
            nextView = card_view.getChildAt(1)
            topView = card_view.getChildAt(0)
        } else {
            nextView = card_view.getChildAt(0)
        }
        val top = nextView.tag as Int
        // The view type 1 placeholder cannot be liked, so everything is re-enabled and nothing
        // moves.
        if (this.adapter.getItemViewType(top) == 1) {
            imgLike.isEnabled = true
            imgUnLike.isEnabled = true
            cardLayoutManager.setSwipeEnabled(true)
            return
        }

        // Runs progress from 0 to 1 over 500 ms; ItemFlyUpdateListener turns it into movement of
        // up to one screen width.
        val moveXTo = ValueAnimator.ofFloat(0f, 1f)
        moveXTo.duration = 500
        val maxTranslate = ScreenUtil.screenWidth

        val statusImg = nextView.findViewById<ImageView>(R.id.img_like_status)
        statusImg.visibility = View.VISIBLE
        statusImg.setImageResource(if (isLike) R.drawable.ic_like_live else R.drawable.ic_hate_live)

        moveXTo.addUpdateListener(ItemFlyUpdateListener(nextView, isLike, maxTranslate, topView, statusImg))


        moveXTo.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                val item = this@FindFriendByVolumeFragment.adapter.getItem(top)
                // View type 0 sends a LikeVolumeRequest with 1 for like and 2 otherwise; view type
                // 2 enters the room, but only on a like.
                if (this@FindFriendByVolumeFragment.adapter.getItemViewType(top) == 0) {
                    this@FindFriendByVolumeFragment.getLifecycleListener()?.likeAudioUser(LikeVolumeRequest(item.audio_id, if (isLike) 1 else 2), item.user_id)
                } else if (this@FindFriendByVolumeFragment.adapter.getItemViewType(top) == 2) {
                    item.let {
                        if (isLike) {
                            if (it is AudioListResponse.RoomBean) {
                                ChatRoomManager.enterRoom(activity, it.roomId)
                            }
                        }
                    }
                }

                // Unlike a swipe, a button action costs one of remainingCount whatever the card
                // type.
                remainingCount--

                this@FindFriendByVolumeFragment.cardLayoutManager.setSwipeEnabled(true)
                // When imgLike resolves to null, the item is not removed and nothing further runs.
                if (imgLike == null) {
                    return
                }
                imgLike.isEnabled = true
                imgUnLike.isEnabled = true
                // Removes the animated card by its adapter position, then resets the view's motion
                // because the view may be reused for a later card.
                this@FindFriendByVolumeFragment.adapter.removeItemAt(top)
                this@FindFriendByVolumeFragment.adapter.notifyDataSetChanged()

                nextView.alpha = 1f
                nextView.rotation = 0f
                nextView.translationX = 0f
                nextView.setOnTouchListener(null)


                statusImg.visibility = View.GONE
                statusImg.alpha = 0f
                statusImg.setImageDrawable(null)

                refreshCardState(isLike)

                playTopVideo()
                if (isEmptyOrPlaceholder()) {
                    setActionButtonsVisible(false)
                }
                if (adapter.itemCount <= threshold && !loading && !reachedEnd)
                    this@FindFriendByVolumeFragment.loadData(false)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        moveXTo.start()
    }

    /**
     * A null list only clears _loading. Otherwise it stores audioId, remainingCount and
     * totalCount, clears the adapter on a refresh, and sets expireTime 30 seconds ahead.
     */
    override fun onAudioListLoaded(beanList: MutableList<AudioListResponse.ListBean>?, remainingCount: Int, audioId: Long, totalCount: Int) {
        beanList?.let {
            expireTime = System.currentTimeMillis() + 30 * 1000L

            this.audioId = audioId

            if (isRefresh) {
                adapter.clear()
            }

            this.remainingCount = remainingCount

            this.totalCount = totalCount

            refreshCardState(true)

            // A page shorter than the 50 items requested marks the end of the data.
            if (beanList.size < 50)
                _reachedEnd = true
            else
                _reachedEnd = false
            if (!beanList.isEmpty()) {
                adapter.addAll(beanList)
            }
            // Removes every placeholder, iterating from the end so removals do not shift indices
            // still to be visited, then appends exactly one at the end.
            if (adapter.itemCount > 0) {
                for (pos in adapter.itemCount - 1 downTo 0) {
                    val item = adapter.getItem(pos)
                    if (item.itemViewType == 1)
                        adapter.removeItemAt(pos)
                }
            }
            adapter.addItem(AudioListResponse.ListBean().also {
                it.itemViewType = 1
            })
            setActionButtonsVisible(!isEmptyOrPlaceholder())
            adapter.notifyDataSetChanged()
            // Recomputed from the new size, e.g. 21 cards give floor(6.3) = 6.
            threshold = Math.floor((0.3f * adapter.itemCount).toDouble()).toInt()
            if (isRefresh) {
                // Posted so the card views exist before playTopVideo looks up the top card.
                card_view?.post(object : Runnable {
                    override fun run() {
                        playTopVideo()
                    }
                })
            }
        }
        _loading = false
    }

    /**
     * Mixes moreList into the current list, taking items from the end of moreList and removing
     * each from it. Lists with fewer than two items are left unchanged.
     */
    override fun onAudioListMore(moreList: MutableList<AudioListResponse.ListBean>) {
        val currentData = adapter.data
        if (currentData.size < 2) {
            return
        }
        //从后往前每隔5个位置插入一条,不插到第0个
        val maxInsertNum = Math.min(moreList.size * 5, currentData.size - 1)

        // Inserting from high positions to low keeps the lower insert positions valid. For
        // example, 12 current items and 3 new ones give maxInsertNum = min(15, 11) = 11, with
        // inserts at 11, 6 and 1. An empty moreList gives maxInsertNum 0, so the loop does not
        // run.
        for (index in (maxInsertNum downTo 1) step 5) {
            currentData.add(index, moreList.removeAt(moreList.size - 1))
            if (moreList.isEmpty()) {
                break
            }
        }
        adapter.setItemsAndNotify(currentData)
    }

    override fun onUserInfo(likeFlag: Int, userDetails: MiniUser?) {
        // A likeFlag above 1, a missing user or a non-positive userId shows no match dialog.
        if (likeFlag > 1 || userDetails == null || userDetails.userId <= 0) {
            return
        }
        MatchLikeDialog.newInstance(userDetails.userId, userDetails.avatarUrl, userDetails.nickName).showDialog(fragmentManager)
    }
}
