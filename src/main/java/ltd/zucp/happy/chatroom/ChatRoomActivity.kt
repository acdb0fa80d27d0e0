/*
 * Drives the voice chat room screen. It takes a RichChatRoom from the launching intent or from
 * saved state, asks ChatRoomPresenter to join it, and then redraws the header, host seat, mic
 * grid, chat list, banners and the PK and game panels as the presenter and ChatRoomManager call
 * back through the ChatRoomView methods. Many methods read two pieces of shared state, the room
 * object chatRoom and the host seat currentMic, so chatRoom must be assigned before initView or
 * any callback runs. Mode changes go through updateSeatPosition, which compares an old and a new
 * mode (1 when isPkActive, 2 when pkInfo exists, otherwise 0). Game panels move between states 0
 * to 3 in updateGameState, and cachedStatus remembers the previous state so layout work runs only
 * on a real transition.
 */
package ltd.zucp.happy.chatroom

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.android.synthetic.main.activity_chat_room.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.GameListAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.chatroom.dialog.GameEndDialog
import ltd.zucp.happy.chatroom.dialog.PkRuleDialog
import ltd.zucp.happy.chatroom.dialog.RoomPKOpenDialog
import ltd.zucp.happy.chatroom.games.VolumeChangeReceiver
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.ChatRoomSendDialog
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import com.zhengsr.viewpagerlib.view.BannerViewPager
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator
import android.Manifest
import android.content.IntentFilter
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.PermissionUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import ltd.zucp.happy.chatroom.dialog.EmptyContentDialog
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.utils.TextFormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zhengsr.viewpagerlib.callback.PageHelperListener
import ltd.zucp.happy.data.pk.PkModel
import ltd.zucp.happy.utils.GlideImageEngine
import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import ltd.zucp.happy.chatroom.dialog.GuardSortMic
import ltd.zucp.happy.chatroom.games.GameJsCaller
import ltd.zucp.happy.data.BasicRoomInfo
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.helper.AccountGuard
import ltd.zucp.happy.service.AgoraVoiceManager
import ltd.zucp.happy.service.AnimationService
import ltd.zucp.happy.view.VerticalTextview
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import ltd.zucp.happy.chatroom.dialog.ChatRoomExpressionDialog
import ltd.zucp.happy.chatroom.dialog.GiftHistoryDialog
import ltd.zucp.happy.chatroom.dialog.MoreDialog
import ltd.zucp.happy.chatroom.dialog.PlayMusicDialog
import ltd.zucp.happy.chatroom.dialog.RoomEditDescDialog
import ltd.zucp.happy.chatroom.dialog.RoomEffectDialog
import ltd.zucp.happy.chatroom.dialog.SendMessageToUserDialog
import ltd.zucp.happy.chatroom.dialog.SortMicDialog
import ltd.zucp.happy.chatroom.dialog.RoomInfoTabDialog
import ltd.zucp.happy.chatroom.dialog.UnionRoomListDialog
import ltd.zucp.happy.chatroom.dialog.RoomGroupListDialog
import ltd.zucp.happy.chatroom.dialog.ContentDialog
import ltd.zucp.happy.dialog.ChatRoomMoreDialog
import ltd.zucp.happy.utils.IntentNavigator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage
import ltd.zucp.happy.utils.WebUrlActionUtil
import ltd.zucp.happy.view.banner.Banner
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import ltd.zucp.happy.chatroom.dialog.GoMicDialog
import ltd.zucp.happy.chatroom.dialog.MagicGiftBox
import ltd.zucp.happy.view.SpreadView
import ltd.zucp.happy.chatroom.dialog.LineMicUserDialog
import ltd.zucp.happy.chatroom.dialog.TeamScoreDialog
import ltd.zucp.happy.chatroom.dialog.UserProfileDialog
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.roommessages.EnterRoomMessage
import ltd.zucp.happy.data.roommessages.ExpressionMessage
import ltd.zucp.happy.data.socket.SystemInfo
import androidx.recyclerview.widget.DiffUtil
import ltd.zucp.happy.chatroom.dialog.NobleGiftDialog
import ltd.zucp.happy.chatroom.dialog.RoomPKWinnerDialog
import ltd.zucp.happy.data.RoomPKResultModel
import ltd.zucp.happy.data.RoomPKResultItemModel
import ltd.zucp.happy.data.pk.PKLevelModel
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.roommessages.GiftBoxMessage
import ltd.zucp.happy.data.socket.RoleChange
import ltd.zucp.happy.utils.loadImage
import ltd.zucp.happy.utils.SvgaUtils
import android.util.SparseArray
import ltd.zucp.happy.chatroom.games.GameFragmentFactory
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.response.RoomGameListResponse
import ltd.zucp.happy.gift.MineGiftDialog
import java.util.HashMap
import ltd.zucp.happy.data.response.GameEndMessage

/**
 * Acts as the presenter's ChatRoomView, as MicClickPopupWindow.MicListener for seat taps and as
 * ChatRoomMsgAdapter.MessageActionListener for chat rows. A single View.OnClickListener
 * implementation, onClick, dispatches every control by view id.
 */
class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener,
    ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    companion object

    // region 游戏相关

    private var volumeChangeReceiver: VolumeChangeReceiver? = null
    /**
     * Holds the last GameEndDialog shown by onGameEnded. dismissGameEndDialog closes it and clears
     * this field when the game moves to state 2 or 3.
     */
    private var mGameEndDialog: GameEndDialog? = null
    private var isGameShowing = false
    private var mPkLayout: View? = null

    /**
     * Sets a screen y boundary: the screen height minus 314 dp, which is the expanded height
     * animateExpand gives the message panel. dispatchTouchEvent collapses the panel on presses
     * above this line. For example, with a 2000 px screen, and if dpToPx scales by a density of 3,
     * 314 dp is 942 px and the boundary is 1058 px.
     */
    private val maxMicWidth = ScreenUtil.screenHeight - ScreenUtils.dpToPx(314f)
    private var mTvPunishmentTitle: TextView? = null
    private var mPunishmentLayout: View? = null

    private var bannerViewPager: BannerViewPager? = null
    private var bannerIndicator: ZoomIndicator? = null
    private var mTvCountTime: TextView? = null
    private var mIvGuard1: CircleImageView? = null
    private var mIvGuard2: CircleImageView? = null
    private var mPkBoy: CircleImageView? = null
    private var mIvGuard4: CircleImageView? = null
    private var mIvGuard5: CircleImageView? = null
    private var mIvGuard6: CircleImageView? = null
    private var mPkProgress: ProgressBar? = null
    private var mTvScorePk: TextView? = null
    private var mTvGiftPk: TextView? = null

    private var mTvWinBoy: ImageView? = null
    private var mTvPkEnter: ImageView? = null

    /**
     * Created on the first tap of the punish label and then reused. The tap handler returns early
     * while the popup is already showing, so it is never shown twice.
     */
    private var mPkRulePopupWindow: PkRulePopupWindow? = null

    // endregion

    // 弹窗引用
    private var dialogRef: WeakReference<BindingDialogFragment>? = null
    /**
     * Holds the send dialog that openSendDialog builds and reuses between calls.
     */
    private var sendDialogRef: SoftReference<ChatRoomSendDialog>? = null
    private var mGameUrl: String? = null
    private var mGameId: Long = 0
    private var mGameName: String? = null
    /**
     * Holder inflated from stubGameView the first time updateGameState enters state 2.
     * releaseWebView empties and hides it.
     */
    private var webContainer: FrameLayout? = null
    /**
     * initWebView creates this lazily. releaseWebView destroys and nulls it, so each return to
     * game state 2 builds a fresh web view.
     */
    private var gameWebView: BridgeWebView? = null
    private var mGameContainer: FrameLayout? = null
    private var mGameLayout: LinearLayout? = null
    private var mGamePanel: FrameLayout? = null
    private var gameListView: GameListView? = null
    private var mGameTitle: String? = null

    //region 消息列表管理

    //相当于一个懒加载，只有调用get()才会执行
    private val chatRoomMsgAdapter: ChatRoomMsgAdapter by lazy {
        // The adapter reports row actions back to this activity through MessageActionListener.
        ChatRoomMsgAdapter(this, this)
    }

    /**
     * Every chat list access goes through this accessor, so the lazy adapter is created on first
     * use.
     */
    private fun getMsgAdapter() = chatRoomMsgAdapter
    //endregion

    private lateinit var chatRoom: RichChatRoom
    // 麦位适配器
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter

    private var hasFoucus = false

    /**
     * Created on the first getLifecycleListener call and returned by it for the rest of the
     * activity's life.
     */
    private val chatRoomPresenter: ChatRoomPresenter by lazy {
        ChatRoomPresenter(this)
    }
    // 当前麦位
    private var currentMic: Mic? = null

    /**
     * Notice text inflated from the fmNotice stub by toggleNoticeViews. It stays null in rooms
     * whose cate is not 1, so every write to it uses ?.
     */
    private var introText: TextView? = null

    private var mMicCount = -1
    private var micCountTextView: TextView? = null

    /**
     * Fills the game banner pager with one page per GamePage. The builder and the page binder are
     * created only on the first call, so forceSquareMode (exactly one page) and the indicator
     * choice are fixed by that first list. Later calls only swap the data objects.
     */
    private fun setupGameBanner(games: MutableList<GamePage>?) {
        if (gameBuilder == null) {
            val forceSquareMode = games?.size == 1
            gameBuilder = com.zhengsr.viewpagerlib.bean.PageBean.Builder<GamePage>()
            // Passing null clears any page transformer, so pages slide without effects.
            bannerViewPager?.setPageTransformer(false, null)
            if (!forceSquareMode) {
                gameBuilder?.setIndicator(bannerIndicator)
            }
            bannerHelper = object : com.zhengsr.viewpagerlib.callback.PageHelperListener<GamePage> {
                override fun bindView(view: View, pager: GamePage) {
                    val recy = view.findViewById<RecyclerView>(R.id.games_list)
                    val gameListAdapter = GameListAdapter()
                    gameListAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            val chatRoomService = ChatRoomManager.getInstance()
                            // Only a user for whom ChatRoomManager's isSelfOnMicOrOwner holds may
                            // pick a game. Anyone else gets a short toast and nothing is sent.
                            if (!chatRoomService.isSelfOnMicOrOwner) {
                                ToastUtils.showShort("仅主持及房主可选择游戏")
                            } else {
                                // The pick goes to the presenter with the room id and the tapped
                                // item's sid.
                                getLifecycleListener()?.selectGame(chatRoom.basic.rid, gameListAdapter.getItem(position).sid)
                            }
                        }

                    })
                    // A page whose games list is null counts as one game.
                    var gameCount = pager.games?.size ?: 1
                    val layoutParams = recy.layoutParams
                    // Sets grid height and columns. With a single page, 1 to 3 games wrap their
                    // height and get that many columns (2 games give 2 columns), while 4 or more
                    // fill the height with 3 columns. With several pages, every page fills the
                    // height with 3 columns, so a short last page keeps the same cell width.
                    if (forceSquareMode) {
                        if (gameCount == 1 || gameCount == 2 || gameCount == 3) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        gameCount = 3
                    }
                    recy.layoutParams = layoutParams
                    recy.layoutManager = GridLayoutManager(this@ChatRoomActivity, min(gameCount, 3))
                    recy.adapter = gameListAdapter
                    gameListAdapter.setItemsAndNotify(pager.games)
                }
            }
        }
        // The builder comes from the first call. A later call with a different page count
        // therefore keeps the first call's indicator setting.
        val bean = gameBuilder?.setDataObjects(games)!!.builder()
        bannerViewPager?.setPageData(bean, R.layout.banner_game_list, false, bannerHelper)
    }

    /**
     * Kept between calls so setupGameBanner builds the page builder and the binder only once.
     */
    private var gameBuilder: com.zhengsr.viewpagerlib.bean.PageBean.Builder<GamePage>? = null
    private var bannerHelper: com.zhengsr.viewpagerlib.callback.PageHelperListener<GamePage>? = null

    /**
     * Rebuilds the mic grid with a new adapter on every call, seeded with the host's user id (0
     * when there is no host seat). Callers such as onPkStateChanged pass the current seats back in
     * for this reason. The grid has 8 columns while isPkActive and 4 otherwise. A null list falls
     * back to createDefaultMicList.
     */
    private fun setupMicList(mics: List<Mic>?) {
        chatRoomMicAdapter = ChatRoomMicAdapter(this, this, chatRoom, currentMic?.user_id ?: 0L)
        val micCount = if (isPkActive()) {
            8
        } else {
            4
        }
        val layoutManager = GridLayoutManager(this, micCount)
        //关闭默认的item更新动画
        mMicList.itemAnimator = null
        mMicList.setAdapter(chatRoomMicAdapter)
        mMicList.setLayoutManager(layoutManager)
        chatRoomMicAdapter.setItemsAndNotify(mics ?: createDefaultMicList())
        val basic = chatRoom.basic
        // The notice and seat-count bars belong only to rooms whose cate is 1. For other rooms,
        // toggleNoticeViews resets the grid's position instead.
        toggleNoticeViews(basic != null && basic.cate == 1)
    }

    /**
     * Sending needs self_status.ban_msg equal to 2 plus one male_screen rule: 1 lets anyone send,
     * 3 needs self_status.role of at least 1, and 4 needs the user on a mic. Any other male_screen
     * value blocks sending. openSendDialog picks its refusal toast from the same fields.
     */
    private fun canSendMessage() = chatRoom.self_status.ban_msg == 2 && ((chatRoom.basic.male_screen == 1)
            || (chatRoom.basic.male_screen == 3 && chatRoom.self_status.role >= 1) || (chatRoom.basic.male_screen == 4 && isCurrentUserOnMic()))

    /**
     * @return true:在麦上false:不在麦上
     */
    private fun isCurrentUserOnMic(): Boolean {
        // True when the user sits on any grid seat or holds the host seat in currentMic.
        return chatRoomMicAdapter.containsUser(UserManager.getInstance().userId)
                || (currentMic != null && currentMic!!.user_id == UserManager.getInstance().userId)
    }

    private fun isPkActive(): Boolean {
        // True only when basic exists and basic.tone is 3. The 8-column grid, the volume receiver,
        // the compact host seat, the game panel and the hidden top banner all follow this check.
        return chatRoom.basic != null && chatRoom.basic.tone == 3
    }

    /**
     * Removes and destroys the game web view and hides its holder. gameWebView is set to null so
     * that initWebView builds a new one next time. With no web view, the null-safe calls are
     * skipped.
     */
    private fun releaseWebView() {
        webContainer?.removeAllViews()
        gameWebView?.removeAllViews()
        gameWebView?.destroy()
        gameWebView = null
        ViewUtils.setViewVisible(webContainer, false)
    }

    /**
     * Closes the game end dialog only if it was shown. dismissNow removes it synchronously, before
     * the game view changes underneath it.
     */
    private fun dismissGameEndDialog() {
        if (mGameEndDialog?.isShowRequested == true) {
            mGameEndDialog?.dismissNow()
            mGameEndDialog = null
        }
    }

    /**
     * Builds placeholder seats shown before real seat data arrives. When cate is 1 there are three
     * seats, pos 1 to 3, with guard_type 3, 2 and 1. Otherwise there are eight seats, pos 1 to 8,
     * left with default fields.
     */
    private fun createDefaultMicList(): MutableList<Mic> {
        val list = mutableListOf<Mic>()
        if (chatRoom.basic.cate == 1) {
            for (i in 0..2) {
                val e = Mic()
                e.pos = i + 1
                when (i) {
                    2 -> e.guard_type = 1
                    0 -> e.guard_type = 3
                    else -> e.guard_type = 2
                }
                list.add(e)
            }
        } else {
            for (i in 0 until 8) {
                val e = Mic()
                e.pos = i + 1
                list.add(e)
            }
        }
        return list
    }

    /**
     * The PK punish label that setupPunishView adds to roomRootView and onPkStateChanged removes
     * when PK ends. floatingText and infoFloatTv both read this same field.
     */
    private var mFlPunishment: MarqueeTextView? = null

    /**
     * Replaces the punish label with a new MarqueeTextView on each call, so repeated PK entries do
     * not stack labels. The label is 81 by 22 dp, centered horizontally with PARENT_ID (0)
     * constraints, and sits 10 dp below the top of mGamePunish.
     */
    private fun setupPunishView() {
        val hasOldView = mFlPunishment != null || mFlPunishment?.parent != null
        if (hasOldView) {
            roomRootView.removeView(mFlPunishment)
            mFlPunishment = null
        }
        mFlPunishment = MarqueeTextView(this)
        // A generated id lets addEntryView constrain its entry image below this label.
        mFlPunishment?.id = View.generateViewId()
        var flPunishmentLp: ConstraintLayout.LayoutParams? = ConstraintLayout.LayoutParams(
                ScreenUtils.dpToPx(81f),
                ScreenUtils.dpToPx(22f))
        flPunishmentLp?.run {
            leftToLeft = 0
            rightToRight = 0
            topToTop = R.id.mGamePunish
            topMargin = ScreenUtils.dpToPx(10f)
        }
        mFlPunishment?.text = "设置惩罚"
        mFlPunishment?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        mFlPunishment?.setTextColor(Color.parseColor("#FFCDF3FF"))
        mFlPunishment?.setBackgroundResource(R.drawable.pk_punish_selector)
        mFlPunishment?.layoutParams = flPunishmentLp
        mFlPunishment?.gravity = Gravity.CENTER
        val padding = ScreenUtils.dpToPx(5f)
        mFlPunishment?.setPadding(padding, 0, padding, 0)
        roomRootView.addView(mFlPunishment)
        mFlPunishment?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tap handling has three branches. pkStatus 5 opens RoomPKOpenDialog. An empty
                // rule opens PkRuleDialog. Otherwise, only while pkStatus is below 5, the rule
                // popup shows the current rule.
                val pkStatus = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                if (pkStatus == 5) {
                    RoomPKOpenDialog.newInstance(chatRoom.basic.rid).showDialog(supportFragmentManager)
                } else if (TextUtils.isEmpty(chatRoom.pkInfo?.pkBaseInfo?.rule)) {
                    PkRuleDialog.newInstance(chatRoom.pkInfo?.pkBaseInfo?.pkId ?: 0).apply {
                        // PkRuleDialog hands back the chosen rule in the clicked view's tag, and
                        // that tag's text becomes the label text.
                        openListener = (object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val mPkTip = mFlPunishment
                                if (mPkTip != null) {
                                    mPkTip.text = v.tag?.toString()
                                }
                            }

                        })
                    }.showDialog(supportFragmentManager)
                } else {
                    if ((chatRoom.pkInfo?.pkBaseInfo?.pkStatus
                                    ?: 0) < 5) {
                        if (mPkRulePopupWindow == null) {
                            mPkRulePopupWindow = PkRulePopupWindow(this@ChatRoomActivity)
                        }
                        if (mPkRulePopupWindow?.isShowing == true) {
                            return
                        }
                        mPkRulePopupWindow?.showRule(mFlPunishment, chatRoom.pkInfo?.pkBaseInfo?.rule)
                    }
                }
            }

        })
        // The label's visibility flag is true only for the host-seat user or the room owner.
        ViewUtils.setViewInvisible(mFlPunishment, currentMic?.user_id == UserManager.getInstance().userId || chatRoom.basic.owner_id == UserManager.getInstance().userId)
    }


    /**
     * Text left in the send dialog when it was dismissed. It is passed back into setDialogArgs and
     * checked so an @ mention is not inserted twice.
     */
    private var unsentText: String? = null
    /**
     * Volume receiver registered only while isPkActive. Leaving mode 1 in updateSeatPosition
     * unregisters it and sets it to null. onDestroy unregisters it only if it is still set.
     */
    private var gameReceiver: VolumeChangeReceiver? = null

    /**
     * The game list panel inside the inflated stubGameList. It is shown in game state 0 and hidden
     * in state 1, where the game fragment takes its place.
     */
    private var gameListContent: LinearLayout? = null

    private var emptyView: View? = null

    /**
     * Alias for mFlPunishment, read by showPkRule, updatePkView and onPkFinished.
     */
    private val floatingText: MarqueeTextView? get() = mFlPunishment

    /**
     * avatarView, avatarView2 and avatarView1 hold pkLeftUser1, 2 and 3, in the order
     * updateTeam1Avatars lists them.
     */
    private val avatarView: CircleImageView? get() = avatar1Iv
    /**
     * PK progress bar from the inflated stubPkView. It is null until the PK panel exists, so score
     * updates before then are skipped.
     */
    private val pkProgressBar: ProgressBar? get() = teamPkProgress
    /**
     * firstRankText and nameTextView are the team 1 and team 2 score labels (teamPk1Tv and
     * teamPk2Tv).
     */
    private val firstRankText: TextView? get() = teamPk1Tv
    private val nameTextView: TextView? get() = teamPk2Tv
    /**
     * Entry image that addEntryView places below the punish label. It is removed from the root
     * layout when PK ends.
     */
    private var entryImageView: ImageView? = null

    /**
     * onPkFinished dismisses this popup and clears it.
     */
    private var pkRulePopup: PkRulePopupWindow? = null

    /**
     * Replaces the PK entry image with a new 69 by 76 dp image centered under the punish label. It
     * reads floatingText's id, so setupPunishView must run first. Without a label, the top
     * constraint falls back to 0, which is ConstraintLayout's PARENT_ID.
     */
    private fun addEntryView() {
        if (entryImageView != null || entryImageView?.parent != null) {
            (findView(R.id.roomRootView) as ConstraintLayout).removeView(entryImageView)
            entryImageView = null
        }
        entryImageView = ImageView(this)
        val params = ConstraintLayout.LayoutParams(
            ScreenUtils.dpToPx(69f),
            ScreenUtils.dpToPx(76f)
        )
        // attach to the parent on both sides and to the marquee text
        params.leftToLeft = 0
        params.rightToRight = 0
        params.topToBottom = floatingText?.id ?: 0
        params.topMargin = ScreenUtils.dpToPx(24f)
        entryImageView?.setImageResource(R.drawable.chat_room_activity_083e)
        entryImageView?.layoutParams = (params)
        (findView(R.id.roomRootView) as ConstraintLayout).addView(entryImageView)
        // Tapping the entry image opens an EmptyContentDialog.
        entryImageView?.setOnClickListener {
            val dialog = EmptyContentDialog.newInstance()
            dialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * True only while the dialog from setCurrentDialog is still referenced and reports
     * isShowRequested.
     */
    private fun isCurrentDialogShowing(): Boolean {
        val dialog = dialogRef?.get()
        return dialog != null && dialog.isShowRequested
    }

    /**
     * Routes each listed control to onClick through findView's cache. The PK avatars and tvNotice
     * get this listener later, when their stubs are inflated.
     */
    private fun bindClickListeners() {
        (findView(R.id.mEmojiView) as ImageView).setOnClickListener(this)
        (findView(R.id.mMoreBottomBtn) as ImageView).setOnClickListener(this)
        (findView(R.id.imgSortMic) as ImageView).setOnClickListener(this)
        (findView(R.id.mMoreBtn) as ImageView).setOnClickListener(this)
        (findView(R.id.iv_show_edit) as ImageView).setOnClickListener(this)
        (findView(R.id.tvCollect) as TextView).setOnClickListener(this)
        (findView(R.id.ly_room_desc) as LinearLayout).setOnClickListener(this)
        (findView(R.id.imgOpenMic) as ImageView).setOnClickListener(this)
        (findView(R.id.tvOnlineCount2) as TextView).setOnClickListener(this)
        (findView(R.id.fy_no_1) as FrameLayout).setOnClickListener(this)
        (findView(R.id.fy_no_2) as FrameLayout).setOnClickListener(this)
        (findView(R.id.fy_no_3) as FrameLayout).setOnClickListener(this)
        (findView(R.id.imgSendPrivateMsg) as ImageView).setOnClickListener(this)
        (findView(R.id.iv_back) as ImageView).setOnClickListener(this)
        (findView(R.id.imgGiftSend) as ImageView).setOnClickListener(this)
        (findView(R.id.tvChangeVolume) as ImageView).setOnClickListener(this)
        (findView(R.id.select_music) as LinearLayout).setOnClickListener(this)
        (findView(R.id.mRoomPhoto) as de.hdodenhof.circleimageview.CircleImageView).setOnClickListener(this)
        (findView(R.id.imgGiftHighPrice) as ImageView).setOnClickListener(this)
        (findView(R.id.tvHasNewMessage) as TextView).setOnClickListener(this)
        (findView(R.id.imgEffect) as ImageView).setOnClickListener(this)
        findView(R.id.viewExpand)!!.setOnClickListener(this)
        (findView(R.id.fyExpand) as FrameLayout).setOnClickListener(this)
        (findView(R.id.mGuildGroup) as LinearLayout).setOnClickListener(this)
        (findView(R.id.fyVip) as FrameLayout).setOnClickListener(this)
        (findView(R.id.tvGiftCount) as TextView).setOnClickListener(this)
        (findView(R.id.tvGroupList) as TextView).setOnClickListener(this)
    }

    /**
     * Switches the input toggle icon to match canSendMessage. When sending is no longer allowed,
     * it also closes an open send dialog, for example after a role or male_screen change.
     */
    private fun updateInputState() {
        val canSend = canSendMessage()
        val imgSwitch = findView(R.id.iv_show_edit) as ImageView
        imgSwitch.setImageResource(if (canSend) R.drawable.img_switch_0491 else R.drawable.img_switch_0490)
        if (!canSend) {
            sendDialogRef?.get()?.takeIf { it.isShowRequested }?.dismissNow()
        }
    }

    /**
     * Runs at the end of initView. With isPkActive the host seat switches to the compact size set.
     * Otherwise, existing pkInfo opens the PK panel through onPkStateChanged(1).
     */
    private fun onPkEntryClicked() {
        when {
            isPkActive() -> setMainMicLarge(true)
            else -> {
                val pkInfo = chatRoom.pkInfo
                if (pkInfo != null) {
                    onPkStateChanged(1, pkInfo)
                }
            }
        }
    }

    /**
     * Builds the game BridgeWebView once and adds it to webContainer at full size. webContainer
     * must already be inflated, which updateGameState state 2 does just before calling here.
     */
    private fun initWebView() {
        if (gameWebView == null) {
            gameWebView = BridgeWebView(this)
            gameWebView?.let { webView ->
                webView.setDefaultHandler(DefaultHandler())
                webView.webViewClient = BridgeWebViewClient(webView)
                webView.webChromeClient = WebChromeClient()
                val webSettings: WebSettings = webView.getSettings()
                // The settings below enable DOM storage, database, app cache, file access and a
                // wide viewport for the game page.
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
                webSettings.setAppCacheEnabled(true)
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                webSettings.setDomStorageEnabled(true)
                webSettings.setDatabaseEnabled(true)
                webSettings.setAllowFileAccess(true)
                webSettings.setUseWideViewPort(true)
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
                webContainer?.addView(
                    webView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                webView.setBackgroundColor(Color.TRANSPARENT)
                // Because this call follows setBackgroundColor, the black resource replaces the
                // transparent colour.
                webView.setBackgroundResource(R.color.black)
            }
        }
    }

    /**
     * Registers a receiver for the system volume-change broadcast, only while isPkActive.
     */
    private fun registerVolumeReceiver() {
        if (isPkActive()) {
            HappyLog.logInfoTag("game", "registerReceiver volume")
            gameReceiver = VolumeChangeReceiver()
            val filter = IntentFilter()
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            // Keeping the instance in gameReceiver lets the exact same object be unregistered
            // later.
            registerReceiver(gameReceiver, filter)
        }
    }

    /**
     * Writes both team scores from pkInfo, showing 0 for missing values, then redraws the progress
     * split.
     */
    private fun updatePkScores() {
        firstRankText?.let {
            it.text = TextFormatUtils.formatScore(chatRoom.pkInfo?.team1Progress?.teamScore ?: 0)
        }
        nameTextView?.let {
            it.text = TextFormatUtils.formatScore(chatRoom.pkInfo?.team2Progress?.teamScore ?: 0)
        }

        updatePkProgressBar()
    }

    /**
     * Asks the presenter for banner sets 4 and 7 for the room's cate. The guild group entry shows
     * only when family_id is positive.
     */
    private fun refreshRoomInfo() {
        getLifecycleListener()?.loadBanners(chatRoom.basic.cate, 4)
        getLifecycleListener()?.loadBanners(chatRoom.basic.cate, 7)
        ViewUtils.setViewVisible(findView(R.id.mGuildGroup) as LinearLayout, chatRoom.basic.family_id > 0)
    }

    private fun initMsgList() {
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        (findView(R.id.mMsgList) as RecyclerView).layoutManager = layoutManager
        (findView(R.id.mMsgList) as RecyclerView).adapter = getMsgAdapter()
        (findView(R.id.mMsgList) as RecyclerView).itemAnimator = null
        (findView(R.id.smart_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull to refresh asks for history older than the adapter's first message id. A
            // negative id means there is nothing to page from, so the spinner stops at once.
            val firstId = getMsgAdapter().firstMessageId
            if (firstId < 0) {
                (findView(R.id.smart_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
                return@setOnRefreshListener
            }
            // The spinner is cleared later, in the isLatest false branch of onMessagesLoaded.
            ChatRoomManager.getInstance().sendHistoryMessages(firstId, false)
        }

        (findView(R.id.mMsgList) as RecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with the last row fully in view, the new-message badge is
                // hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val hasNewMessage = findView(R.id.tvHasNewMessage) as TextView

                    if (hasNewMessage.visibility == View.VISIBLE) {
                        val manager =
                            (findView(R.id.mMsgList) as RecyclerView).layoutManager as LinearLayoutManager
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                            (findView(R.id.tvHasNewMessage) as TextView).visibility = View.GONE
                        }
                    }
                }
            }

        })
    }

    /**
     * Sets team 1's share of the bar out of 100. Equal scores, including 0 and 0, give 50. Scores
     * of 30 and 10 give 30 / 40 * 100 = 75. The value is truncated toward zero by toInt.
     */
    private fun updatePkProgressBar() {
        pkProgressBar?.let {
            val score1 = chatRoom.pkInfo?.team1Progress?.teamScore?.toDouble() ?: 0.0
            val score2 = chatRoom.pkInfo?.team2Progress?.teamScore?.toDouble() ?: 0.0
            if (score1 == score2) {
                it.progress = 50
            } else {
                it.progress = (score1 / (score1 + score2) * 100).toInt()
            }
        }
    }

    /**
     * Asks for microphone permission only when it is missing. Whether the user grants or denies
     * it, initRoom then runs with rtm_token, rid, tone and cate. When the permission is already
     * held, onRoomInfoLoaded calls initRoom instead.
     */
    private fun requestMicPermission() {
        if (!PermissionHelper.hasRecordAudioPermission()) {
            val appName = getString(R.string.app_name)
            PermissionHelper.requestPermissions(
                supportFragmentManager,
                "${appName}想要访问您的麦克风权限",
                "为了您能正常使用麦序相关功能，${appName}需要向您申请麦克风权限",
                object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        HappyLog.logInfoTag("get permission", "get mic list")
                        ChatRoomManager.getInstance().initRoom(
                            chatRoom.rtm_token,
                            chatRoom.basic.rid.toString(),
                            chatRoom.basic.tone,
                            chatRoom.basic.cate
                        )
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {
                        // Denial still enters the room. The only difference is a toast asking for
                        // the permission.
                        if (permissionsDeniedForever.isNotEmpty() || permissionsDenied.isNotEmpty()) {
                            ToastUtils.showShort("请打麦克风权限!")
                        }
                        ChatRoomManager.getInstance().initRoom(
                            chatRoom.rtm_token,
                            chatRoom.basic.rid.toString(),
                            chatRoom.basic.tone,
                            chatRoom.basic.cate
                        )
                    }

                },
                Manifest.permission_group.MICROPHONE
            )
        }
    }

    /**
     * avatarView1 is pkLeftUser3 and avatarView2 is pkLeftUser2.
     */
    private val avatarView1: CircleImageView? get() = avatar3Iv

    private val avatarView2: CircleImageView? get() = avatar2Iv

    /**
     * avatarView4, 5 and 6 map to pkRightUser3, 2 and 1, so updateTeam2Avatars lists them as 6, 5,
     * 4.
     */
    private val avatarView4: CircleImageView? get() = avatar6Iv

    private val avatarView5: CircleImageView? get() = avatar5Iv

    private val avatarView6: CircleImageView? get() = avatar4Iv

    /**
     * PK result image (pkResultIv). It shows for pkStatus 3 or 4 and when a result has a positive
     * winTeam.
     */
    private val imageView: ImageView? get() = pkResultIv

    /**
     * Seat-count label inflated from the fmUserCount stub. updateSeatState, updateSeatCount and
     * renderRoom write to it.
     */
    private var goldTextView: TextView? = null

    /**
     * User currently @-mentioned in the send dialog, or 0 for none. It is always set and cleared
     * together with atUserName.
     */
    private var atUserId: Long = 0L

    /**
     * Game panel that GameFragmentFactory creates once, from the first game id seen in state 1,
     * and that is reused afterwards.
     */
    private var chatGameFragment: GameListView? = null

    /**
     * Game background that, while set, overrides the room's bg_img in updateRoomBackground.
     */
    private var gameBgUrl: String? = null

    /**
     * Fills the three left PK avatars, pkLeftUser1 to 3, from team1User. Seats past the list's
     * size get the empty placeholder. With two team users, seats 1 and 2 load avatars and seat 3
     * shows the placeholder.
     */
    private fun updateTeam1Avatars() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            val avatarsViews =
                listOf(avatarView, avatarView2, avatarView1)

            val avatarsUser: List<PkModel.PkGiftUser>? = pkInfo.getTeam1User()

            avatarsViews.forEachIndexed { index, view ->
                if (view != null) {
                    if (index < (avatarsUser?.size ?: 0)) {
                        GlideImageEngine.getInstance()
                            .loadImage(this, pkInfo.getTeam1User().get(index).avatarUrl, view)
                    } else {
                        view.setImageResource(R.drawable.ic_pk_empty_avatar)
                    }
                }
            }
        }
    }

    /**
     * Works like the team 1 row, but for pkRightUser1 to 3 from team2User, with its own
     * placeholder drawable.
     */
    private fun updateTeam2Avatars() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            val avatarsViews =
                listOf(avatarView6, avatarView5, avatarView4)

            val avatarsUser: List<PkModel.PkGiftUser>? = pkInfo.getTeam2User()

            avatarsViews.forEachIndexed { index, view ->
                if (view != null) {
                    if (index < (avatarsUser?.size ?: 0)) {
                        GlideImageEngine.getInstance()
                            .loadImage(this, pkInfo.getTeam2User().get(index).avatarUrl, view)
                    } else {
                        view.setImageResource(R.drawable.chat_room_activity_06f5)
                    }
                }
            }
        }
    }

    /**
     * Redraws the PK panel: the result image for pkStatus 3 or 4, both avatar rows, the punish
     * label and the scores. A non-empty rule goes through showPkRule. Otherwise the label gets one
     * of two fixed texts, chosen by whether pkStatus is 5.
     */
    private fun updatePkView() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            // 更新控制台visibility
            ViewUtils.setViewVisible(imageView, pkInfo.getPkBaseInfo()?.pkStatus == 3 || pkInfo.getPkBaseInfo()?.pkStatus == 4)
            // 更新头像
            updateTeam1Avatars()
            updateTeam2Avatars()

            val rule = pkInfo.getPkBaseInfo()?.rule
            if (rule?.length ?: 0 > 0) {
                showPkRule(pkInfo.getPkBaseInfo()?.rule)
            } else {
                floatingText?.text =
                    if (pkInfo.getPkBaseInfo()?.pkStatus == 5) "再来一局" else "设置惩罚"
            }

            updatePkScores()
        }
    }

    /**
     * Uses gameBgUrl first and the room's bg_img second. When both are empty, nothing is loaded
     * and the previous image stays. RGB_565 decoding stores 2 bytes per pixel instead of 4, and
     * the cross-fade runs for 1000 ms.
     */
    private fun updateRoomBackground() {
        var bgImgUrl: String? = null
        if (!TextUtils.isEmpty(gameBgUrl)) {
            bgImgUrl = gameBgUrl
        } else if (!TextUtils.isEmpty(chatRoom.getBasic().bg_img)) {
            bgImgUrl = chatRoom.getBasic().bg_img
        }
        if (!TextUtils.isEmpty(bgImgUrl)) {
            Glide.with(this)
                .load(bgImgUrl) // 图片地址
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into(findView(R.id.imgRoomBg) as ImageView)
        }
    }

    /**
     * The queue entry shows only when mic_type is 2. Its badge shows the apply count capped at 99
     * (150 applicants display as 99) and hides at 0.
     */
    private fun updateSortMicView() {
        if (chatRoom.getBasic().mic_type == 2) {
            ViewUtils.setViewVisible(findView(R.id.fy_sort_mic) as FrameLayout?, true)
            if (chatRoom.getApply_mic_count() > 0) {
                ViewUtils.setViewVisible(findView(R.id.tv_sort_number) as TextView?, true)
                val sortNumText: String = if (chatRoom.getApply_mic_count() > 99) {
                    "99"
                } else {
                    chatRoom.getApply_mic_count().toString()
                }
                (findView(R.id.tv_sort_number) as TextView).text = sortNumText
            } else {
                ViewUtils.setViewVisible(findView(R.id.tv_sort_number) as TextView?, false)
            }
        } else {
            ViewUtils.setViewVisible(
                findView(R.id.fy_sort_mic) as FrameLayout?,
                false
            )
        }
    }

    /**
     * Has two layouts. When tvOnlineCount2 is visible, only the header icon imgVipIcon gets the
     * first-ranked avatar, or an empty header. Otherwise, if ly_users is shown, up to three ranked
     * users fill the podium slots and the first one also sets imgVipIcon.
     */
    private fun updateRankingAvatars() {
        if ((findView(R.id.tvOnlineCount2) as TextView).visibility == View.VISIBLE) {
            if (chatRoom.getThird_ranking() != null && chatRoom.getThird_ranking().size > 0) {
                GlideImageEngine.getInstance().loadUrlImage(
                    this, chatRoom.getThird_ranking().get(0).getAvatarUrl(),
                    findView(R.id.imgVipIcon) as CircleImageView
                )
            } else {
                (findView(R.id.imgVipIcon) as CircleImageView)
                    .setImageResource(R.drawable.ic_empty_header)
            }
        } else {
            if (chatRoom.getThird_ranking() == null || (findView(R.id.ly_users) as LinearLayout).visibility == View.GONE) {
                return
            }
            val rankCount = if (chatRoom.getThird_ranking().size > 3) {
                3
            } else {
                chatRoom.getThird_ranking().size
            }

            // 处理前三名头像和背景
            val gemGiftAvatars = arrayOf(
                findView(R.id.imgGiftThree) as CircleImageView,
                findView(R.id.imgGiftTwo) as CircleImageView,
                findView(R.id.imgGiftOne) as CircleImageView
            )

            val gemGiftBackground =
                listOf(
                    findView(R.id.imgGift3Bg) as ImageView,
                    findView(R.id.imgGift2Bg) as ImageView,
                    findView(R.id.imgGift1Bg) as ImageView
                )
            for (i in 0 until rankCount) {
                val resourceID = when (i) {
                    0 -> R.drawable.bg_gem_gift_one
                    1 -> R.drawable.bg_gem_gift_two
                    2 -> R.drawable.bg_gem_gift_three
                    else -> 0
                }
                gemGiftBackground[i]?.setImageResource(resourceID)

                val avatarUrl = chatRoom.getThird_ranking().get(i).getAvatarUrl()
                GlideImageEngine.getInstance()
                    .loadUrlImage(this, avatarUrl, gemGiftAvatars[i])
                // 设置顶部娇艳的头像
                if (i == 0) {
                    GlideImageEngine.getInstance().loadUrlImage(
                        this,
                        avatarUrl,
                        findView(R.id.imgVipIcon) as CircleImageView
                    )
                }
            }
            // 自动补齐3个
            if (rankCount < 3) {
                // 表示前3名没有填满
                for (i in rankCount..2) {
                    // Pads the empty podium slots with no-gift backgrounds and cleared avatars.
                    // With two ranked users only slot 2 is padded; with none, all three are.
                    val resourceID = when (i) {
                        0 -> R.drawable.bg_gem_no_gift_one
                        1 -> R.drawable.bg_gem_no_gift_two
                        2 -> R.drawable.bg_gem_no_gift_three
                        else -> 0
                    }
                    gemGiftBackground[i]?.setImageResource(resourceID)
                    gemGiftAvatars[i]?.setImageDrawable(null)
                }
            }
        }
    }

    private fun isSelfOnMicOrOwner(): Boolean {
        // Local check against currentMic and basic.owner_id. The game picker in setupGameBanner
        // uses ChatRoomManager's own isSelfOnMicOrOwner instead.
        if (currentMic != null && currentMic!!.user_id == UserManager.getInstance().userId) {
            return true
        } else if (chatRoom.getBasic().owner_id == UserManager.getInstance().userId)
            return true
        return false
    }

    private fun getCurrentUserRank(): Int {
        // ChatRoomManager's game status for the current user. The values 2 and 1 block leaving in
        // both onBackPressed and onKeyDown.
        return ChatRoomManager.getInstance()
            .getGameStatus(UserManager.getInstance().userId)
    }

    /**
     * Requests a mic on/off toggle (isOn 1 becomes 2, any other value becomes 1) only when
     * self_status.isBanMic is above 1 and either the user holds the host seat or basic.ban_all_mic
     * is 1. In every other case the tap does nothing.
     */
    private fun updateMicBanState() {
        var isBannedMic = false
        if (currentMic != null && currentMic!!.user_id == UserManager.getInstance().userId) {
            isBannedMic = chatRoom.self_status.isBanMic > 1
        } else if (chatRoom.getBasic().ban_all_mic == 1) {
            isBannedMic = chatRoom.self_status.isBanMic > 1
        }
        if (isBannedMic) getLifecycleListener()?.setRoomMicOnOff(
            chatRoom.getBasic().rid,
            if (chatRoom.self_status.isOn == 1) 2 else 1
        )
    }

    /**
     * Tells the game panel it is hidden, then removes its fragment in a new transaction if it is
     * attached. The panel object itself is kept for reuse.
     */
    private fun dismissGameFragment() {
        if (chatGameFragment != null) {
            chatGameFragment!!.onPanelHidden()
        }
        val fragment = if (chatGameFragment != null) chatGameFragment!!.fragment2 else null
        if (fragment != null && fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * For cate 1 rooms, resets the header icon and seat count to empty. refreshMainMic calls it
     * when the host seat has no user.
     */
    private fun updateSeatCount() {
        if (chatRoom.getBasic().cate == 1) {
            (findView(R.id.imgVipIcon) as CircleImageView)
                .setImageResource(R.drawable.ic_empty_header)
            goldTextView?.text = "0位"
        }
    }

    /**
     * Keeps the chat pinned to the bottom unless the reader has scrolled away. If the last visible
     * row is more than four rows above the end, the badge shows instead. With 20 rows and row 10
     * visible, 10 < 16 shows the badge. With row 17 visible, the list scrolls to row 19 and the
     * badge hides.
     */
    private fun updateNewMessageBadge() {
        // 显示最新消息图标的逻辑
        val mLinearLayoutManager =
            (findView(R.id.mMsgList) as RecyclerView).layoutManager as LinearLayoutManager
        val lastItemVisibility = mLinearLayoutManager.findLastVisibleItemPosition()
        val msgCount = getMsgAdapter().itemCount
        if (lastItemVisibility >= 0 && msgCount >= 4 && lastItemVisibility < msgCount - 4) {
            val hasNewMessageView = findView(R.id.tvHasNewMessage) as TextView
            if (hasNewMessageView.visibility == View.GONE) hasNewMessageView.visibility =
                View.VISIBLE
        } else {
            // 如果是最后一条完整Item则定位到最新Item
            (findView(R.id.mMsgList) as RecyclerView).scrollToPosition(getMsgAdapter().itemCount - 1)
            val hasNewMessageView = findView(R.id.tvHasNewMessage) as TextView
            if (hasNewMessageView.visibility == View.VISIBLE) hasNewMessageView.visibility =
                View.GONE
        }
    }

    private fun loadMainAvatar(avatarUrl: String) {
        // Any URL containing gif anywhere is loaded as an animated GIF; every other URL is loaded
        // as a still image.
        if (avatarUrl.contains("gif")) {
            GlideImageEngine.getInstance().loadAsGifImage(
                this,
                avatarUrl, findView(R.id.main_avatar) as CircleImageView
            )
        } else {
            GlideImageEngine.getInstance().loadImage(
                this,
                avatarUrl, findView(R.id.main_avatar) as CircleImageView
            )
        }
    }

    private fun toggleTrumpet() {
        // Asks the presenter to flip isTrumpetOn: 1 becomes 2, and any other value becomes 1.
        // updateTrumpetState then applies the returned state.
        getLifecycleListener()?.setRoomVolume(
            chatRoom.getBasic().rid,
            if (chatRoom.isTrumpetOn == 1) 2 else 1
        )
    }

    private fun setGameBackground(url: String?) {
        // Redraws the background only when the url changes. A null current value always passes the
        // check, so clearing twice reloads bg_img both times.
        if (gameBgUrl == null || gameBgUrl != url) {
            gameBgUrl = url
            HappyLog.logInfoTag("game", "switch game bg $gameBgUrl")
            updateRoomBackground()
        }
    }

    /**
     * Set by restoreState when saved room data was restored, so that setListeners keeps that data
     * instead of reading the intent extra. onDestroy clears it.
     */
    private var hasPendingAction: Boolean = false
    private var atUserName: String? = null

    /**
     * True only while animateExpand's animation runs: it is set on start and cleared on end.
     * dispatchTouchEvent skips collapsing while it is true.
     */
    private var isExpanded: Boolean = false
    /**
     * Last game state passed to updateGameState, or -1 before any. updateGameLayout, applyMic and
     * the fragment logic compare against it.
     */
    private var cachedStatus: Int = -1

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun isClickGuardEnabled(): Boolean {
        // The base class's click guard is turned off while isPkActive.
        return !isPkActive()
    }

    override fun initData() {
        // Asks the presenter to join chatRoom. onNewIntent calls it again after swapping in
        // refreshed data for the same room.
        getLifecycleListener()?.joinRoom(chatRoom)
    }

    override fun setListeners() {
        // chatRoom comes from the data extra here, unless restoreState already restored it.
        if (!hasPendingAction) {
            val extra = intent.getParcelableExtra<RichChatRoom>("data")
            // Without room data an empty room is built so later reads do not fail, then
            // closeRoom closes the screen.
            if (extra == null) {
                chatRoom = RichChatRoom()
                chatRoom.basic = BasicRoomInfo()
                ToastUtils.showShort("未获取到房间信息!")
                closeRoom()
            } else {
                chatRoom = extra
            }
        }
    }
    
    override fun updateUnreadCount(count: Int) {
        // The unread dot shows for any positive count.
        ViewUtils.setViewVisible(findView(R.id.viewImMsg), count > 0)
    }

    /**
     * tvOnlineCount always shows the count. The second display goes to tvOnlineCount2 when that
     * view is visible; otherwise it replaces slot 1 of the rolling tvHotAndUsers text, the slot
     * renderRoom fills with the user count.
     */
    override fun updateOnlineCount(count: Int) {
        (findView(R.id.tvOnlineCount) as TextView).text = String.format("${count}人")
        if ((findView(R.id.tvOnlineCount2) as TextView).visibility == View.VISIBLE) {
            (findView(R.id.tvOnlineCount2) as TextView).text = "在线 $count >"
        } else {
            (findView(R.id.tvHotAndUsers) as VerticalTextview).replaceText(1, "当前人数 $count >")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showPkRule(text : String?) {
        // Sets label text and visibility by pkStatus. Below 3, it shows the rule with a prefix. At
        // 3 and 4, it adds a team name for winTeam 1 or 2 (empty otherwise) and shows the label
        // for the host, the owner or any non-empty rule. At 5, it shows a fixed text for the host
        // or owner only. Above 5, it shows the text as given.
        floatingText?.let { textView ->
            val pkStatus = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
            if (pkStatus < 3) {
                ViewUtils.setViewInvisible(floatingText, true)
                textView.text = "惩罚：$text"
            } else {
                val pkStatus2 = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                if (pkStatus2 < 5) {
                    val teamCamp = if (chatRoom.pkInfo?.winTeam == 1) "蓝队" else if (chatRoom.pkInfo?.winTeam == 2) "红队" else ""
                    textView.text = "惩罚：$teamCamp$text"
                    ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == UserManager.getInstance().userId || chatRoom.basic.owner_id == UserManager.getInstance().userId || !TextUtils.isEmpty(text))
                } else {
                    val pkStatus3 = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                    if (pkStatus3 == 5) {
                        textView.text = "再来一局"
                        ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == UserManager.getInstance().userId || chatRoom.basic.owner_id == UserManager.getInstance().userId)
                    } else {
                        ViewUtils.setViewInvisible(floatingText, true)
                        textView.text = text
                    }
                }
            }
        }
    }

    override fun queueForGuardMic(guardType: Int) {
        // Requires a host on currentMic and a bound phone; AccountGuard.requirePhone returns false
        // otherwise. After the user confirms, GuardSortMic opens for the host's id and nickname.
        if ((currentMic?.user_id ?: 0L) == 0L) {
            ToastUtils.showShort("当前无主持人!")
            return
        }
        if (!AccountGuard.requirePhone(this)) {
            return
        }
        val dialog = PromptDialog()
        dialog.setTitleText("上麦")
        dialog.setMessageText("是否确认上麦?")
        dialog.setConfirmText("确认")
        dialog.setCancelText("取消")
        dialog.setClickListener(object : PromptDialog.PromptClickListener {
            override fun onConfirmRequested(
                dialog: PromptDialog,
                view: View
            ): Boolean {
                GuardSortMic.newInstance(chatRoom.basic.rid, currentMic?.user_id ?: 0L, currentMic?.user?.nickName).showDialog(supportFragmentManager)
                return false
            }

            override fun onCancelRequested(
                dialog: PromptDialog?,
                view: View?
            ): Boolean {
                return false
            }
        })
        dialog.showDialog(supportFragmentManager)
    }

    override fun closeRoom() {
        // Finishes the activity, so every caller leaves the room screen.
        finish()
    }

    override fun queueForMic() {
        (findView(R.id.imgSortMic) as ImageView).callOnClick()
    }

    override fun updateTrumpetState(isTrumpetOn: Int) {
        chatRoom.setIsTrumpetOn(isTrumpetOn)
        // Only 2 mutes remote audio; any other value unmutes it.
        AgoraVoiceManager.getInstance().muteRemoteAudio(isTrumpetOn == 2)
        (findView(R.id.tvChangeVolume) as ImageView).setImageResource(if (isTrumpetOn == 1) R.drawable.find_view_0495 else R.drawable.find_view_01aa)
    }

    override fun updateMicCount(count: Int) {
        updateSortMicView()
    }

    override fun notifyGameVolume(volume: Int) {
        // Forwards volume to the game page only while isPkActive.
        if (isPkActive()) {
            GameJsCaller.notifyVolume(gameWebView, volume)
        }
    }

    override fun clearAtUser() {
        // The @ user name and id are cleared together so a stale mention is not reused.
        atUserName = null
        atUserId = 0L
    }

    /**
     * State 1 gets the open icon; every other value gets the other icon.
     */
    override fun updateOpenMicIcon(state: Int) {
        (findView(R.id.imgOpenMic) as ImageView).setImageResource(if (state == 1) R.drawable.chat_room_activity_0492 else R.drawable.mic_icon_0814)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to UMShareAPI, so share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On a press, a touch above maxMicWidth collapses the expanded game chat panel when fyExpand
     * is visible, isPkActive holds and no resize animation is running. The press still dispatches
     * normally. Other actions go to the window first and fall back to onTouchEvent when the window
     * does not consume them.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_DOWN) {
            // 点击展开区域以外时收起
            if (!isExpanded && (findView(R.id.fyExpand) as FrameLayout).visibility == View.VISIBLE &&
                isPkActive() && event.rawY < maxMicWidth) {
                animateExpand(false)
            }
            super.dispatchTouchEvent(event)
        } else {
            if (window.superDispatchTouchEvent(event)) true else onTouchEvent(event)
        }
    }

    override fun onBackPressed() {
        // Leaving is blocked while getCurrentUserRank is 2 or 1. Otherwise, queued room animations
        // are cleared before the normal back handling finishes the screen.
        when (this@ChatRoomActivity.getCurrentUserRank()) {
            2 -> ToastUtils.showShort("当前游戏中，暂不支持返回")
            1 -> ToastUtils.showShort("准备游戏中，暂不支持返回")
            else -> {
                AnimationService.getInstance().clearAll()
                super.onBackPressed()
            }
        }
    }

    /**
     * The steps run in a fixed order: fit the title bar, hide the top banner, request permission,
     * set up the chat list, a placeholder mic grid, the listeners, banners and the volume
     * receiver, and finally the PK entry. setupMicList and later steps read chatRoom, so it must
     * already be assigned by setListeners or restoreState.
     */
    override fun initView() {
        val groupTitle = findView(R.id.mTitleGroup) as RelativeLayout
        fitsBar(groupTitle)
        showTopBanners(emptyList())
        requestMicPermission()
        initMsgList()
        setupMicList(null)
        bindClickListeners()
        refreshRoomInfo()
        registerVolumeReceiver()
        onPkEntryClicked()
    }

    /**
     * Alias for currentMic used throughout onClick.
     */
    private val roomMicOne: Mic? get() = currentMic

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgSortMic -> {
                // 排麦  申请上麦
                if (!AccountGuard.requirePhone(this)) return
                // In cate 1 rooms, joining the queue requires a host on the host seat.
                if (chatRoom.basic.cate == 1 && (roomMicOne?.user_id ?: 0L) == 0L) {
                    ToastUtils.showShort("当前无主持人!")
                    return
                }
                // SortMicDialog receives a manager flag (host, or role of at least 2), whether the
                // user is already on any seat, the cate, and the host's id and nickname.
                SortMicDialog.newInstance(chatRoom.basic.rid, UserManager.getInstance().userId == roomMicOne?.user_id || chatRoom.self_status.role >= 2, chatRoomMicAdapter.containsUser(UserManager.getInstance().userId) || UserManager.getInstance().userId == roomMicOne?.user_id, chatRoom.basic.cate, roomMicOne?.user_id
                        ?: 0, roomMicOne?.user?.nickName).apply {
                    showDialog(supportFragmentManager)
                    // Tracked so that a later seat change can close the queue dialog.
                    setCurrentDialog(this)
                }
            }
            R.id.fyExpand -> {
                animateExpand(false)
            }
            R.id.viewExpand -> {
                animateExpand(true)
            }
            R.id.mMoreBottomBtn -> { // 房间设置
                // Maps the viewer to a menu role. The host is 0, self_status.role 0 to 3 becomes 4
                // to 1 (4 minus role), and any other role is -1.
                val role = when {
                    roomMicOne?.user?.userId == UserManager.getInstance().userId -> 0
                    chatRoom.self_status.role == 0 -> 4
                    chatRoom.self_status.role == 1 -> 3
                    chatRoom.self_status.role == 2 -> 2
                    chatRoom.self_status.role == 3 -> 1
                    else -> -1
                }
                MoreDialog.newInstance(chatRoom, role).showDialog(supportFragmentManager)
            }
            R.id.mMoreBtn ->
                ChatRoomMoreDialog.newInstance(chatRoom, roomMicOne?.user?.userId == UserManager.getInstance().userId).apply {
                    setCancelOnTouchOutside(true)
                    showDialog(supportFragmentManager)
                    setCurrentDialog(this)
                }
            R.id.tvOnlineCount2, R.id.tvExpressionEmoji ->
                RoomInfoTabDialog.newInstance(1).showDialog(supportFragmentManager)
            R.id.iv_show_edit ->
                openSendDialog(atUserName, atUserId)
            R.id.mEmojiView -> { // 表情
                ChatRoomExpressionDialog.newInstance(chatRoom.basic.rid).showDialog(supportFragmentManager)
            }
            R.id.mRoomPhoto ->
                RoomInfoTabDialog.newInstance().showDialog(supportFragmentManager)
            R.id.tvHasNewMessage -> {
                // Jumps to the newest row and hides the badge.
                findViewById<RecyclerView>(R.id.mMsgList).scrollToPosition(getMsgAdapter().itemCount - 1)
                ViewUtils.setVisible(findViewById<TextView>(R.id.tvHasNewMessage), false)
            }
            R.id.tvNotice -> { // 编辑房间通告
                // Only the host may edit. Everyone else passes rid -1 to RoomEditDescDialog.
                val rid = if (UserManager.getInstance().userId == roomMicOne?.user_id) {
                    chatRoom.basic.rid
                } else -1L
                RoomEditDescDialog.newInstance(rid, chatRoom.basic.notice).showDialog(supportFragmentManager)
            }
            R.id.tvCollect -> {
                // The result arrives in onCollectResult.
                getLifecycleListener()?.setRoomCollect(chatRoom.basic.rid, 1)
            }
            R.id.select_music -> PlayMusicDialog().apply {
                showDialog(supportFragmentManager)
                setCurrentDialog(this)
            }
            // Only the host or the owner opens the room editor; taps from anyone else do nothing.
            R.id.ly_room_desc ->
                // 编辑房间
                if (UserManager.getInstance().userId == roomMicOne?.user_id || UserManager.getInstance().userId == chatRoom.basic.owner_id) {
                    IntentNavigator.openRoomDescEditor(this, chatRoom.basic.rid, chatRoom.basic.intro, 1)
                }
            // Handles a tap on the host seat. An occupied seat opens the host's profile. An empty
            // seat lets a user with role above 0 take seat 0. Anyone else gets a toast.
            R.id.main_avatar -> if ((roomMicOne?.user_id ?: 0) > 0) {
                onMicSelected(roomMicOne!!, roomMicOne!!.user_id)
            } else if (chatRoom.self_status.role > 0) {
                getLifecycleListener()?.switchRoomMic(true, 0, UserManager.getInstance().userId)
            } else ToastUtils.showShort("仅房主及管理可上主持位")

            R.id.tvChangeVolume -> toggleTrumpet()
            R.id.imgEffect -> {
                RoomEffectDialog.newInstance(-1, -1, -1).apply {
                    showDialog(supportFragmentManager)
                    setCurrentDialog(this)
                }
            }
            // pkLeftUser1 to pkLeftUser3 map to team1User indexes 0 to 2, and pkRightUser1 to pkRightUser3
            // map to team2User indexes 0 to 2. Each size check keeps get(i) in range, and a
            // missing pkInfo counts as size 0.
            R.id.pkLeftUser1 -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 1) {
                    showUserProfile(chatRoom.pkInfo?.team1User?.get(0)?.userId ?: 0)
                }
            }
            R.id.pkLeftUser2 -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 2) {
                    showUserProfile(chatRoom.pkInfo?.team1User?.get(1)?.userId ?: 0)
                }
            }
            R.id.pkLeftUser3 -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 3) {
                    showUserProfile(chatRoom.pkInfo?.team1User?.get(2)?.userId ?: 0)
                }
            }
            R.id.pkRightUser1 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 1) {
                    showUserProfile(chatRoom.pkInfo?.team2User?.get(0)?.userId ?: 0)
                }
            }
            R.id.pkRightUser2 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 2) {
                    showUserProfile(chatRoom.pkInfo?.team2User?.get(1)?.userId ?: 0)
                }
            }
            R.id.pkRightUser3 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 3) {
                    showUserProfile(chatRoom.pkInfo?.team2User?.get(2)?.userId ?: 0)
                }
            }
            R.id.mGuildGroup -> UnionRoomListDialog.newInstance(chatRoom.basic.family_id).showDialog(this.supportFragmentManager)
            R.id.tvGroupList ->
                RoomGroupListDialog.create(chatRoom.self_status.role == 3, chatRoom.basic.rid).showDialog(this.supportFragmentManager)
            R.id.tvGiftCount -> {
                // Gift history opens only when the host has a positive score and rankShowResponse
                // is either missing or allows the mic dialog.
                if ((roomMicOne?.user_id ?: 0) > 0 && (roomMicOne?.user?.score ?: 0) > 0) {

                    if (UserManager.getInstance().rankShowResponse == null || UserManager.getInstance().rankShowResponse.isShowMicDialog) {
                        GiftHistoryDialog.newInstance(chatRoom.basic.rid, roomMicOne?.user_id
                                ?: 0).showDialog(this.supportFragmentManager)
                    }
                }
            }
            R.id.imgGiftHighPrice -> {
                // Shows the host's top gift and its sender, but only when gift_info and
                // fromUserInfo both exist.
                if (roomMicOne != null && roomMicOne?.gift_info != null && roomMicOne?.gift_info!!.fromUserInfo != null) {
                    val view = View.inflate(this, R.layout.dialog_revcive_gift, null)
                    val contentDialog = ContentDialog(this, view)
                    contentDialog.show()
                    contentDialog.setSizeRatio(1.0f, 0.5f)
                    contentDialog.setCanceledOnTouchOutside(true)
                    GlideImageEngine.getInstance().loadPlaceholderImage(this, roomMicOne!!.gift_info.giftIcon, contentDialog.findViewById<ImageView>(R.id.ivProps))
                    val imageView = contentDialog.findViewById<ImageView>(R.id.ivMyTop)
                    GlideImageEngine.getInstance().loadUrlImage(this, roomMicOne!!.gift_info.fromUserInfo.avatarUrl, imageView)
                    imageView.setOnClickListener {
                        // Tapping the sender's avatar passes their id to showUserProfile and closes the
                        // dialog.
                        showUserProfile(roomMicOne!!.gift_info.fromUserInfo.userId)
                        contentDialog.dismiss()
                    }
                    val nick = roomMicOne!!.gift_info.fromUserInfo?.nickName
                    val giftText = "${roomMicOne!!.gift_info.giftName}X${roomMicOne!!.gift_info.giftCount}"
                    // The span offsets follow the text layout. For a nick of "Amy" (3 chars) and
                    // giftText "RoseX2" (6 chars), the pink span covers 0 to 3, the white " 送的 " (4
                    // chars) covers 3 to 7, and the pink gift span covers 7 to 13.
                    val spannableString = SpannableString("$nick 送的 $giftText")
                    // If setting a span throws, the error is logged and the text is still shown,
                    // without the colours.
                    try {
                        val nickColorSpan = ForegroundColorSpan(Color.parseColor("#FF6F92"))

                        val signColorSpan = ForegroundColorSpan(Color.WHITE)

                        val giftColorSpan = ForegroundColorSpan(Color.parseColor("#FF6F92"))

                        spannableString.setSpan(nickColorSpan, 0, nick?.length
                                ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        spannableString.setSpan(signColorSpan, nick?.length
                                ?: 0, (nick?.length ?: 0) + " 送的 ".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val specialRange = (nick?.length ?: 0) + " 送的 ".length

                        spannableString.setSpan(giftColorSpan, specialRange, specialRange + giftText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    } catch (e: Exception) {
                        Log.e("room", "create SpannableString failed:${e.message}")
                    }
                    val textView = contentDialog.findViewById<TextView>(R.id.sendUserInfo)
                    textView.text = spannableString
                }
            }
            R.id.iv_back -> onBackPressed()
            R.id.fyVip->{
                // Opens the first-ranked user's detail page when a ranking exists.
                if((chatRoom.third_ranking?.size ?: 0) > 0)
                    IntentNavigator.openUserDetail(this, chatRoom.third_ranking[0].userId)
            }
            R.id.imgGiftSend -> {
                // With no user given, the gift dialog targets everyone seated plus the owner.
                onUserInfoLoaded(null)
            }
            R.id.fy_no_1, R.id.fy_no_2, R.id.fy_no_3,R.id.mTvRichValue -> {
                // Ranking pages need a host on the host seat.
                if ((roomMicOne?.user_id ?: 0L) <= 0L) return
                IntentNavigator.openRank(this, chatRoom.basic.rid, chatRoom.basic.cate, roomMicOne?.user_id
                        ?: 0, roomMicOne?.user?.nickName ?: "")
            }
            // The mic button goes through updateMicBanState.
            R.id.imgOpenMic -> updateMicBanState()
            R.id.imgSendPrivateMsg -> SendMessageToUserDialog().showDialog(supportFragmentManager)
        }
    }

    private var circleImageView: CircleImageView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HappyLog.logInfoTag("room", "onConfigurationChanged")
    }

    override fun onDestroy() {
        // Unregisters any receiver still held; updateSeatPosition nulls the field after its own
        // unregister. The dialog handles are dropped before the base teardown runs.
        gameReceiver?.let { unregisterReceiver(it) }
        dialogRef?.clear()
        dialogRef = null
        sendDialogRef = null
        hasPendingAction = false
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key (returns true) while getCurrentUserRank is 2 or 1, so
        // onBackPressed is not reached. This is the same rule onBackPressed applies to the iv_back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val rank = getCurrentUserRank()
            if (rank == 2) {
                ToastUtils.showShort("\u5f53\u524d\u6e38\u620f\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u8fd4\u56de")
                return true
            }
            if (rank == 1) {
                ToastUtils.showShort("\u51c6\u5907\u6e38\u620f\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u8fd4\u56de")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        // When the activity is reopened with room data, it either refreshes the same room, matched
        // against ChatRoomManager's room id, or moves to another room through switchRoom. An
        // intent without data changes nothing.
        super.onNewIntent(getIntent())
        val refreshedRoom = intent?.getParcelableExtra<RichChatRoom>("data")
        if (refreshedRoom != null) {
            val roomId = refreshedRoom.basic?.rid
            if (roomId == ChatRoomManager.getInstance().getRoomId()) {
                Log.i("room", "refresh room ui data")
                this.chatRoom = refreshedRoom
                initData()
            } else {
                Log.i("room", "switch room.....")
                switchRoom(refreshedRoom)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the game page pause while the screen is in the background. It applies only while
        // isPkActive, and onResume mirrors it.
        if (isPkActive()) {
            GameJsCaller.notifyPause(this.gameWebView)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPkActive()) {
            GameJsCaller.notifyResume(this.gameWebView)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves chatRoom under the key data, which restoreState reads back.
        outState.putParcelable("data", this.chatRoom)
        super.onSaveInstanceState(outState)
        // keep saved fragment state out of the bundle so fragments are not restored
        outState.remove("android:support:fragments")
    }

    override fun onStop() {
        super.onStop()
        // Drops pending PK events while the screen is hidden. The NobleGiftDialog from
        // onPkLevelLoaded flushes the queue when it is dismissed.
        ChatRoomManager.getInstance().clearPkQueue()
    }

    override fun showMiniUsers(userIdList: List<MiniUser>?) {
        // Redraws the ranking avatars from chatRoom's third_ranking whenever a non-null list
        // arrives.
        if (userIdList != null) {
            updateRankingAvatars()
        }
    }

    override fun onEditWelcomeClick() {
        IntentNavigator.openWelcomeEditor(this, chatRoom.basic.rid, chatRoom.basic.welcome)
    }

    // bottom edge of the mic list on screen
    override fun getMicListBottom(): Int {
        // Returns the mic grid's bottom as a screen y: its top from getLocationOnScreen plus its
        // height. A top of 600 and a height of 400 give 1000. Without the grid the result is 0.
        val positions = IntArray(2)
        val y: Int
        val microphoneListView: ViewGroup? = findViewById(R.id.mMicList)
        microphoneListView?.getLocationOnScreen(positions)

        y = positions[1] + (findViewById<RecyclerView>(R.id.mMicList)?.height ?: 0)

        return y
    }

    override fun clearChat() {
        // Empties the chat list adapter and redraws all rows.
        ToastUtils.showShort("\u516c\u5c4f\u5df2\u88ab\u6e05\u7a7a")
        getMsgAdapter().clear()
        getMsgAdapter().notifyDataSetChanged()
    }

    override fun playGiftAnimations(messages: List<AnimationGiftMessage>?) {
        // Queues gift animations in AnimationService; a null list is ignored.
        if (messages != null) {
            AnimationService.getInstance().addGiftMessages(messages)
        }
    }

    /**
     * The old mode must be read before chatRoom is replaced, because isPkActive reads chatRoom.
     * Modes are 1 for isPkActive, 2 when pkInfo exists, and 0 otherwise. The chat is then cleared,
     * banners reload, updateSeatPosition moves between the two modes, and the presenter joins the
     * new room.
     */
    private fun switchRoom(room: RichChatRoom) {
        val oldPk = chatRoom.pkInfo != null
        val oldState = if (isPkActive()) 1 else if (oldPk) 2 else 0
        chatRoom = room
        val newState = if (isPkActive()) 1 else if (chatRoom.pkInfo != null) 2 else 0
        getMsgAdapter().clear()
        getMsgAdapter().notifyDataSetChanged()
        refreshRoomInfo()
        updateSeatPosition(oldState, newState)
        getLifecycleListener()?.joinRoom(this.chatRoom)
    }

    /**
     * Animates the message panel lyMsg between 154 dp and 314 dp over 300 ms while fading
     * viewGameBg (0.3 to 1 when expanding, 1 to 0 when collapsing). When it ends, the expand
     * handle and the collapse area swap: expanding shows fyExpand and hides viewExpand.
     */
    private fun animateExpand(expand: Boolean) {
        val startH = if (expand) ScreenUtils.dpToPx(154f) else ScreenUtils.dpToPx(314f)
        val endH = if (expand) ScreenUtils.dpToPx(314f) else ScreenUtils.dpToPx(154f)
        val va = ValueAnimator.ofInt(startH, endH)
        va.addUpdateListener {
            val height = it.animatedValue as Int
            val params = findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams
            params.height = height
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isExpanded = false
                ViewUtils.setViewVisible(findViewById(R.id.viewExpand), !expand)
                ViewUtils.setViewVisible(findViewById(R.id.fyExpand), expand)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isExpanded = true
            }
        })

        val alphaStart = if (expand) 0.3f else 1f
        val alphaEnd = if (expand) 1f else 0f
        val bgAnim = ObjectAnimator.ofFloat(findViewById<View>(R.id.viewGameBg), "alpha", alphaStart, alphaEnd)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(va, bgAnim)
        animatorSet.duration = 300
        animatorSet.start()
    }

    private fun findMicByUserId(userId: Long): Mic? {
        // Checks the host seat first, then the mic grid. Returns null when the user is on neither.
        return if (currentMic != null && userId == currentMic!!.user_id) currentMic else chatRoomMicAdapter.findMicByUser(userId)
    }
    override fun getLifecycleListener(): ChatRoomPresenter {
        return chatRoomPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun updateLatency(latency: Int) {
        // Posting runs the update on the UI thread. Up to 100 ms, up to 200 ms and above 200 ms
        // each get their own text colour.
        val status = findViewById<TextView>(R.id.tvConnectStatus)
        status.post {
            findViewById<TextView>(R.id.tvConnectStatus).text = latency.toString() + "ms"
            if (latency <= 100) {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#4AFF76"))
            } else if (latency <= 200) {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#FFD700"))
            } else {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#FF5959"))
            }
        }
    }

    override fun onAvatarClick(userId: Long) {
        // Opens the profile dialog for the user, including their seat when they are on one.
        onMicSelected(findMicByUserId(userId), userId)
    }

    override fun showTopBanners(banners: List<BannerResponse.ListBean>) {
        // An empty list hides the top banner. Otherwise the banner shows unless isPkActive, each
        // bannerImg is loaded with Glide, and tapping a banner opens that banner's command url.
        if (!banners.isEmpty()) {
            ViewUtils.setViewVisible(findViewById(R.id.newBanner), !isPkActive())
            val urls: MutableList<String> = ArrayList()
            for (listBean in banners) {
                urls.add(listBean.bannerImg)
            }
            findViewById<Banner>(R.id.newBanner).setViewPagerPaddingBottom(ScreenUtils.dpToPx(15f))
            findViewById<Banner>(R.id.newBanner).setImages(urls, object : Banner.ImageLoader<String> {
                override fun bindImage(url: String, view: ImageView?) {
                    Glide.with(this@ChatRoomActivity).load(url).into(view!!)
                }
            }, true, false)
            findViewById<Banner>(R.id.newBanner).onBannerListener = object : Banner.OnBannerListener { override fun onBannerClick(position: Int) = WebUrlActionUtil.openUrl(this@ChatRoomActivity, banners[position].getCommandUrl()) }
        } else {
            ViewUtils.setViewVisible(findViewById(R.id.newBanner), false)
        }
    }

    override fun onPkFinished() {

        // Hides the result image, switches the label to its fixed end text (visible for the host
        // or owner), and closes the rule popup if it is showing.
        ViewUtils.setViewVisible(imageView, false)
        ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == UserManager.getInstance().getUserId() || chatRoom.basic.owner_id == UserManager.getInstance().getUserId())
        if (floatingText != null) {
            floatingText?.text = "\u518d\u6765\u4e00\u5c40"
        }

        if (pkRulePopup != null) {
            if (pkRulePopup!!.isShowing) {
                if (pkRulePopup != null) {
                    pkRulePopup!!.dismiss()
                }
            }
            pkRulePopup = null
        }
    }

    override fun showCloseCountdown(text: String?) {
        // Empty text hides the close notice; any other text is shown as given.
        if (TextUtils.isEmpty(text)) {
            ViewUtils.setViewVisible(findViewById(R.id.tvCloseRoom), false)
        } else {
            ViewUtils.setViewVisible(findViewById(R.id.tvCloseRoom), true)
            findViewById<TextView>(R.id.tvCloseRoom).text = text
        }
    }

    private fun updateUserRole(user: MiniUser?) {
        // Outside tone 3, the host badge always shows the host label. With tone 3 it follows
        // user.gameStatus: 0 hides it, and 1 to 3 each show one of three status labels. A null
        // user or any other status leaves the badge unchanged.
        if (chatRoom.basic.tone != 3) {
            ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
            findViewById<TextView>(R.id.tvUserRole).text = "\u4e3b\u6301"
            findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(R.drawable.chat_room_activity_080f)
        } else {
            when (user?.gameStatus) {
                0 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), false)
                }

                1 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u672a\u51c6\u5907"
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(R.drawable.chat_room_activity_02ee)
                }

                2 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(R.drawable.chat_room_activity_02f1)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u5df2\u51c6\u5907"
                }

                3 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(R.drawable.chat_room_activity_02ef)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u6e38\u620f\u4e2d"
                }

            }
        }
    }

    private var bottomBarView: View? = null
    private var frameContainer: FrameLayout? = null

    /**
     * Switches the host seat between two size sets. True applies the smaller set (45 dp avatar, 14
     * dp icons, 10 sp name, spread radius 13.5 to 20 dp) and hides the gift count and top banner.
     * False applies the larger set (68 dp avatar, 16 dp icons, 14 sp name, radius 28 to 40 dp) and
     * redraws the gift count.
     */
    private fun setMainMicLarge(isLarge: Boolean) {
        var mainMicSize: Int
        var userIconSize: Int
        var mHeadMallSVG: Int
        var vipHeadBgWidth: Int
        var vipHeadIconWidth: Int
        var marginLeft: Int
        var mainMicBg: Int
        var mainMicOutBgH: Int
        if (isLarge) {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), false)
            mainMicBg = ScreenUtils.dpToPx(54f)
            mainMicOutBgH = ScreenUtils.dpToPx(80f)
            mainMicSize = ScreenUtils.dpToPx(45f)
            mHeadMallSVG = ScreenUtils.dpToPx(57f)
            userIconSize = ScreenUtils.dpToPx(14f)
            vipHeadBgWidth = ScreenUtils.dpToPx(40f)
            vipHeadIconWidth = ScreenUtils.dpToPx(27f)
            marginLeft = ScreenUtils.dpToPx(20f)
            findViewById<TextView>(R.id.tv_main_mic_name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            findViewById<SpreadView>(R.id.imgVolumeAnim)
                .setMaxRadius(ScreenUtils.dpToPx(20f))
            findViewById<SpreadView>(R.id.imgVolumeAnim)
                .setRadius(ScreenUtils.dpToPx(13.5f))
        } else {
            updateGiftCount(currentMic?.user)
            mainMicBg = ScreenUtils.dpToPx(80f)
            mainMicOutBgH = ScreenUtils.dpToPx(120f)
            mainMicSize = ScreenUtils.dpToPx(68f)
            mHeadMallSVG = ScreenUtils.dpToPx(86f)
            userIconSize = ScreenUtils.dpToPx(16f)
            vipHeadBgWidth = ScreenUtils.dpToPx(48f)
            vipHeadIconWidth = ScreenUtils.dpToPx(32f)
            marginLeft = ScreenUtils.dpToPx(20f)
            findViewById<TextView>(R.id.tv_main_mic_name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            findViewById<SpreadView>(R.id.imgVolumeAnim)
                .setMaxRadius(ScreenUtils.dpToPx(40f))
            findViewById<SpreadView>(R.id.imgVolumeAnim)
                .setRadius(ScreenUtils.dpToPx(28f))
        }
        val mainMicLayoutParams = findViewById<CircleImageView>(R.id.main_avatar).layoutParams
        // 宽高度
        mainMicLayoutParams.width = mainMicSize
        mainMicLayoutParams.height = mainMicSize
        findViewById<CircleImageView>(R.id.main_avatar).layoutParams = mainMicLayoutParams

        val mHeadMallSVGLayoutParams = findViewById<SVGAImageView>(R.id.imgHeadMall).getLayoutParams()
        // 宽高度
        mHeadMallSVGLayoutParams.width = mHeadMallSVG
        mHeadMallSVGLayoutParams.height = mHeadMallSVG
        findViewById<SVGAImageView>(R.id.imgHeadMall).setLayoutParams(mHeadMallSVGLayoutParams)

        val giftIcLayoutParams = findViewById<ImageView>(R.id.imgGiftHighPrice).getLayoutParams()
        // 宽高度
        giftIcLayoutParams.width = userIconSize
        giftIcLayoutParams.height = userIconSize
        findViewById<ImageView>(R.id.imgGiftHighPrice).setLayoutParams(giftIcLayoutParams)

        val micCpLayoutParams = findViewById<ImageView>(R.id.imgMicClose).getLayoutParams()
        // 宽高度
        micCpLayoutParams.height = userIconSize
        micCpLayoutParams.width = userIconSize
        findViewById<ImageView>(R.id.imgMicClose).setLayoutParams(micCpLayoutParams)

        val vipHeadBgLayoutParams = findViewById<ImageView>(R.id.imgVipBg).getLayoutParams()
        // 宽高度
        vipHeadBgLayoutParams.width = vipHeadBgWidth
        vipHeadBgLayoutParams.height = vipHeadBgWidth
        findViewById<ImageView>(R.id.imgVipBg).setLayoutParams(vipHeadBgLayoutParams)

        val vipHeadIconLayoutParams = findViewById<CircleImageView>(R.id.imgVipIcon).getLayoutParams()
        // 宽高度
        vipHeadIconLayoutParams.width = vipHeadIconWidth
        vipHeadIconLayoutParams.height = vipHeadIconWidth
        findViewById<CircleImageView>(R.id.imgVipIcon).setLayoutParams(vipHeadIconLayoutParams)

        val mainMicOutBgLayoutParams = findViewById<ImageView>(R.id.imgMainOutBg).getLayoutParams()
        // 宽高度
        mainMicOutBgLayoutParams.width = mainMicOutBgH
        mainMicOutBgLayoutParams.height = mainMicOutBgH
        findViewById<ImageView>(R.id.imgMainOutBg).setLayoutParams(mainMicOutBgLayoutParams)

        val mainMicBgLayoutParams = findViewById<ImageView>(R.id.imgMainMicBg).getLayoutParams()
        // 宽高度
        mainMicBgLayoutParams.height = mainMicBg
        findViewById<ImageView>(R.id.imgMainMicBg).setLayoutParams(mainMicBgLayoutParams)

        //设置左边距
        val userVipLayoutParams = findViewById<FrameLayout>(R.id.fyVip).getLayoutParams() as ViewGroup.MarginLayoutParams
        userVipLayoutParams.leftMargin = marginLeft

        ViewUtils.setViewVisible(findViewById<Banner>(R.id.newBanner), !isLarge)
    }

    override fun updatePkGiftRank(type: Int, giftUsers: List<PkModel.PkGiftUser>?) {
        // Reloads one avatar row from chatRoom's pkInfo: type 1 is team 1, and any other type is
        // team 2.
        if (type == 1) updateTeam1Avatars() else updateTeam2Avatars()
    }
    /**
     * An empty host seat (no user, or user id 0) shows a closing placeholder and hides every
     * badge. Otherwise each part is filled from the user. Afterwards, the music button shows only
     * for the seated user outside tone 3, and the effect button only for that user.
     */
    private fun refreshMainMic(mic: Mic) {
        var user: MiniUser? = mic.user
        if (user == null || user.getUserId() == 0L) {
            findViewById<TextView>(R.id.tv_main_mic_name).text = "房间即将关闭"
            findViewById<CircleImageView>(R.id.main_avatar).setImageResource(R.color.white)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgGiftHighPrice), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvUserRole), false)
            ViewUtils.setViewInvisible(findViewById<SVGAImageView>(R.id.imgHeadMall), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), true)
            showUserVerify(false)
            this.updateSeatCount()
        } else {
            updateUserRole(user)
            showMicState(user)
            loadMainAvatar(user.avatarUrl)
            findViewById<TextView>(R.id.tv_main_mic_name).text = user.nickName
            updateGiftCount(user)
            showMallHead(user)
            showGiftHighPrice(mic)
            showUserVerify(!TextUtils.isEmpty(user.officialAuth), user.officialAuth)
        }
        val isMe: Boolean = mic.user_id == UserManager.getInstance().userId
        ViewUtils.setViewVisible(
            findViewById<LinearLayout>(R.id.select_music),
            if (isMe) chatRoom.basic.tone != 3 else false
        )
        ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgEffect), isMe)
        if (this.chatRoom.pkInfo != null) {
            val ruleStr: String? = this.chatRoom.pkInfo?.pkBaseInfo?.rule
            val pkStatus: Int = this.chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
            val isCanOpen = pkStatus < 5 && !ruleStr.isNullOrEmpty()
            // The PK text stays visible for the main mic user, the room owner, or while the PK rule can be opened
            ViewUtils.setViewInvisible(
                floatingText,
                if (!isMe && this.chatRoom.basic.owner_id != UserManager.getInstance().userId && !isCanOpen) false else true
            )
        }
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Restores chatRoom from the saved data and sets hasPendingAction so setListeners keeps
        // it. The saved fragment key is removed here as well.
        var data: RichChatRoom? = savedInstanceState.getParcelable("data")
        if (data != null) {
            Log.i("room", "restoreData....")
            hasPendingAction = true
            chatRoom = data
        }
        savedInstanceState.remove("android:support:fragments")
    }

    override fun showMagicGiftBox() {
        // Each call shows a fresh gift box instance.
        val dialogFragment = MagicGiftBox()
        dialogFragment.showDialog(supportFragmentManager)
    }

    private fun setCurrentDialog(dialog: BindingDialogFragment) {
        // Only one dialog is tracked at a time. The previous reference is cleared before the new
        // one replaces it.
        if (dialogRef != null && dialogRef!!.get() != null) {
            dialogRef!!.clear()
        }
        dialogRef = WeakReference(dialog)
    }

    override fun showBottomBanners(banners: List<BannerResponse.ListBean>) {
        // Follows the same flow as showTopBanners, but for the bottom banner and without the PK
        // check.
        if(banners!!.isEmpty()){
            ViewUtils.setViewVisible(findViewById<Banner>(R.id.banner), false)
            return
        }
        ViewUtils.setViewVisible(findViewById<Banner>(R.id.banner), true)
        val urls = mutableListOf<String>()
        for (b in banners!!) {
            urls.add(b.bannerImg)
        }
        findViewById<Banner>(R.id.banner).setViewPagerPaddingBottom(ScreenUtils.dpToPx(15f))
        findViewById<Banner>(R.id.banner).setImages(
            urls,
            object : Banner.ImageLoader<String> {
                override fun bindImage(url: String, view: ImageView?) {
                    Glide.with(this@ChatRoomActivity).load(url).into(view!!)
                }
            },
            true,
            false
        )
        // 设置banner点击监听
        findViewById<Banner>(R.id.banner).onBannerListener = (object :Banner.OnBannerListener{
            override fun onBannerClick(position: Int) {
                WebUrlActionUtil.openUrl(this@ChatRoomActivity, banners[position].commandUrl)
            }
        })
    }

    private fun updateGiftCount(user: MiniUser?) {
        // The host's gift score shows only when recordGiftOn is 1 and isPkActive is false. A null
        // user shows 0.
        var basic: BasicRoomInfo = chatRoom.basic
        if (basic.recordGiftOn == 1 && !isPkActive()) {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), true)
            findViewById<TextView>(R.id.tvGiftCount).text = TextFormatUtils.formatScore(user?.score ?: 0L)
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), false)
        }
    }

    private fun toggleNoticeViews(shouldShow: Boolean) {
        // For cate 1, inflates the notice and seat-count stubs once, shows them, and hangs the mic
        // grid under fmWheat with a background and 10/5/10 dp margins. Otherwise, the grid sits
        // under imgMainMicBg with no background or margins, and both bars hide.
        if (shouldShow) {
            // A ViewStub keeps a parent only until it has been inflated
            if (findViewById<ViewStub>(R.id.fmNotice)?.parent != null) {
                val inflated: View = findViewById<ViewStub>(R.id.fmNotice).inflate()
                introText = inflated.findViewById(R.id.tvNotice)
                introText?.setOnClickListener(this)
            }
            if (findViewById<ViewStub>(R.id.fmUserCount)?.parent != null){
                val inflated: View = findViewById<ViewStub>(R.id.fmUserCount).inflate()
                bottomBarView = inflated
                micCountTextView = inflated.findViewById(R.id.tvUserCount)
                bottomBarView?.setOnClickListener(this)
                goldTextView = inflated.findViewById(R.id.tvGold)
            }

            ViewUtils.setViewVisible(introText, true)
            ViewUtils.setViewVisible(bottomBarView, true)
            val micListView: RecyclerView = findViewById(R.id.mMicList)
            micListView.setBackgroundResource(R.drawable.mic_list_view_07dc)
            val micListLayoutParams = micListView.getLayoutParams() as ConstraintLayout.LayoutParams
            micListLayoutParams.topToBottom = R.id.fmWheat

            micListLayoutParams.setMargins(
                ScreenUtils.dpToPx(10f),
                ScreenUtils.dpToPx(5f),
                ScreenUtils.dpToPx(10f),
                0
            )
            micListView.setLayoutParams(micListLayoutParams)
        } else {
            val micListView: RecyclerView = findViewById(R.id.mMicList)
            micListView.background = null
            val micListLayoutParams = micListView.getLayoutParams() as ConstraintLayout.LayoutParams
            micListLayoutParams.topToBottom = R.id.imgMainMicBg
            micListLayoutParams.setMargins(0, 0, 0, 0)
            micListView.setLayoutParams(micListLayoutParams)
            ViewUtils.setViewVisible(introText, false)
            ViewUtils.setViewVisible(bottomBarView, false)
        }
    }

    override fun showGoMicDialog(show: Boolean) {
        // The confirm listener runs updateMicBanState. Closing looks the dialog up by the tag
        // GoMicDialog::class.java.toString(), so only a dialog added under that tag is dismissed.
        if (show) {
            val dialog = GoMicDialog.newInstance()
            dialog.setOpenListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    updateMicBanState()
                }
            })
            dialog.showDialog(supportFragmentManager)
        } else {
            val goMicDialog: Fragment? =
                supportFragmentManager.findFragmentByTag(GoMicDialog::class.java.toString())
            if (goMicDialog != null) {
                (goMicDialog as GoMicDialog).dismiss()
            }
        }
    }

    override fun updateSeatState(pos: Int) {
        // Shows pos with the seat-count suffix.
        goldTextView?.text = pos.toString() + "位"
    }

    override fun onBossMic(isBoss: Boolean, mic_pos: Int, mic_user: Long) {
        // Forwards the boss-seat request to the presenter unchanged.
        lifecycleListener?.setMicBoss(isBoss, mic_pos, mic_user)
    }

    // PK 相关视图
    private var pkView: View? = null
    /**
     * The PK views below are filled when onPkStateChanged(1) inflates stubPkView, and they stay
     * null until then.
     */
    private var countdownTv: TextView? = null
    private var avatar1Iv: CircleImageView? = null
    private var avatar2Iv: CircleImageView? = null
    private var avatar3Iv: CircleImageView? = null
    private var avatar4Iv: CircleImageView? = null
    private var avatar5Iv: CircleImageView? = null
    private var avatar6Iv: CircleImageView? = null
    private var teamPkProgress: ProgressBar? = null
    private var teamPk1Tv: TextView? = null
    private var teamPk2Tv: TextView? = null
    private var pkResultIv: ImageView? = null
    /**
     * These aliases let the PK teardown clear the same fields that addEntryView and
     * setupPunishView fill.
     */
    private var infoFloatView: ImageView? get() = entryImageView; set(value) { entryImageView = value }
    private var infoFloatTv: MarqueeTextView? get() = mFlPunishment; set(value) { mFlPunishment = value }
    
    // 游戏相关
    private var gameView: FrameLayout? = null
    /**
     * Alias for gameReceiver, so the mode switch and onDestroy share one receiver field.
     */
    private var gameVolumeReceiver: VolumeChangeReceiver? get() = gameReceiver; set(value) { gameReceiver = value }
    
    /**
     * Rebuilds the grid from ChatRoomManager's list, where index 0 is the host and the rest fill
     * the grid. On a mode change it first leaves the old mode (1: clear game background, game
     * state 3, unregister receiver, larger host set; 2: close PK panel), then enters the new one
     * (1: receiver, game list load, smaller host set; 2: open PK panel).
     */
    override fun updateSeatPosition(oldMode: Int, newMode: Int) {
        val micList = ChatRoomManager.getInstance().micList
        var showSelectMusic = false
        val hostMic = micList?.get(0)
        setupMicList(micList?.subList(1, micList.size))
        if (oldMode != newMode) {
            // 离开原模式
            if (oldMode == 1) {
                updateUserRole(hostMic?.user)
                gameBgUrl = null
                updateGameState(3, null)
                val receiver = gameVolumeReceiver
                if (receiver != null) {
                    unregisterReceiver(receiver)
                    gameVolumeReceiver = null
                }
                setMainMicLarge(false)
            } else if (oldMode == 2) {
                onPkStateChanged(2, null)
            }
            // 进入新模式
            if (newMode == 1) {
                updateUserRole(hostMic?.user)
                registerVolumeReceiver()
                val presenter = getLifecycleListener()
                if (presenter != null) {
                    presenter.loadRoomGameList(chatRoom.basic.rid)
                }
                setMainMicLarge(true)
            } else if (newMode == 2) {
                onPkStateChanged(1, chatRoom.pkInfo)
            }
        }
        // The music button shows only for the host-seat user outside tone 3.
        val selectMusic = findViewById<LinearLayout>(R.id.select_music)
        val mic = currentMic
        if (mic != null) {
            if (mic.user_id == UserManager.getInstance().userId) {
                if (chatRoom.basic.tone != 3) {
                    showSelectMusic = true
                }
            }
        }
        ViewUtils.setViewVisible(selectMusic, showSelectMusic)
    }

    override fun showSpeaking(pos: Int) {
        // The host seat runs the spread animation unless it is already spreading. Other positions
        // go through the adapter's throttleClick, which returns the row index to refresh or a
        // negative value to skip. View changes are posted with runOnUiThread.
        val mic = currentMic
        if (mic != null && pos == mic.pos) {
            val view = findViewById<SpreadView>(R.id.imgVolumeAnim)
            if (!view.isSpreading()) {
                runOnUiThread {
                    findViewById<SpreadView>(R.id.imgVolumeAnim).startSpread()
                }
            }
        } else {
            val index = chatRoomMicAdapter.throttleClick(pos)
            if (index < 0) {
                return
            }
            runOnUiThread {
                chatRoomMicAdapter.notifyItemRefresh(index)
            }
        }
    }

    private fun onSelfMicPosChanged(newPos: Int, oldPos: Int) {
        // A newPos at or above 0 means the user is seated, with 0 being the host seat; a negative
        // newPos means not seated. The icon update below runs only when ban_all_mic is 2.
        var dialog: BindingDialogFragment? = null
        if (newPos >= 0) {
            if (chatRoom.basic.ban_all_mic == 2) {
                var micIcon = R.drawable.mic_icon_0814
                if (newPos == 0) {
                    if (chatRoom.self_status.isBanMic == 1) {
                        findViewById<ImageView>(R.id.imgOpenMic).setImageResource(R.drawable.chat_room_activity_04a1)
                    } else {
                        if (chatRoom.self_status.isOn == 2) {
                            findViewById<ImageView>(R.id.imgOpenMic).setImageResource(R.drawable.mic_icon_0814)
                        } else {
                            findViewById<ImageView>(R.id.imgOpenMic).setImageResource(R.drawable.chat_room_activity_0492)
                        }
                    }
                } else {
                    val view = findViewById<ImageView>(R.id.imgOpenMic)
                    if (chatRoom.self_status.isBanMic != 1) {
                        if (chatRoom.basic.ban_all_mic != 2) {
                            if (chatRoom.self_status.isOn == 1) {
                                micIcon = R.drawable.chat_room_activity_0492
                            }
                        } else {
                            micIcon = R.drawable.chat_room_activity_04a1
                        }
                    } else {
                        micIcon = R.drawable.chat_room_activity_04a1
                    }
                    view.setImageResource(micIcon)
                }
            }
            // 刚上麦
            if (oldPos < 0) {
                // With male_screen 4, where canSendMessage depends on being seated,
                // refreshRoomInfo runs when the user first takes a seat.
                if (chatRoom.basic.male_screen == 4) {
                    refreshRoomInfo()
                }
                // When the user first takes a seat, closes the tracked dialog if it is a profile,
                // line-mic, queue or more-menu dialog.
                if (isCurrentDialogShowing()) {
                    val ref = dialogRef
                    if (ref != null) {
                        dialog = ref.get()
                    }
                    if (dialog is UserProfileDialog || dialog is LineMicUserDialog
                            || dialog is SortMicDialog || dialog is ChatRoomMoreDialog) {
                        dialog?.dismiss()
                    }
                }
            }
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgOpenMic), true)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.mEmojiView), true)
        } else {
            // 刚下麦
            if (oldPos >= 0) {
                if (chatRoom.basic.male_screen == 4) {
                    refreshRoomInfo()
                }
                // When the user steps off, also closes the music and effect dialogs, whose buttons
                // refreshMainMic shows only to the seated host.
                if (isCurrentDialogShowing()) {
                    val ref = dialogRef
                    if (ref != null) {
                        dialog = ref.get()
                    }
                    if (dialog is UserProfileDialog || dialog is LineMicUserDialog
                            || dialog is SortMicDialog || dialog is ChatRoomMoreDialog
                            || dialog is PlayMusicDialog || dialog is RoomEffectDialog) {
                        dialog?.dismiss()
                    }
                }
            }
            // The mic and emoji buttons show only while the user is seated.
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgOpenMic), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.mEmojiView), false)
        }
    }

    override fun onPkStateChanged(state: Int, pkModel: PkModel?) {
        // State 1 opens the PK panel. The stub is inflated once and its avatars are wired to
        // onClick; later calls only show it. It then rebuilds the float views and scores, resets
        // the countdown, pins lyMsg under cyPkRoot and rebuilds the grid. Any other state undoes
        // this layout and removes the float views.
        if (state == 1) {
            val stub = findViewById<ViewStub>(R.id.stubPkView)
            if (stub?.parent != null) {
                val view = findViewById<ViewStub>(R.id.stubPkView).inflate()
                countdownTv = view.findViewById(R.id.countdownTv)
                avatar1Iv = view.findViewById(R.id.pkLeftUser1)
                avatar2Iv = view.findViewById(R.id.pkLeftUser2)
                avatar3Iv = view.findViewById(R.id.pkLeftUser3)
                avatar4Iv = view.findViewById(R.id.pkRightUser1)
                avatar5Iv = view.findViewById(R.id.pkRightUser2)
                avatar6Iv = view.findViewById(R.id.pkRightUser3)
                teamPkProgress = view.findViewById(R.id.pkProgress)
                teamPk1Tv = view.findViewById(R.id.teamPk1Tv)
                teamPk2Tv = view.findViewById(R.id.teamPk2Tv)
                pkResultIv = view.findViewById(R.id.pkResultIv)
                pkView = view
                val bar = teamPkProgress
                if (bar != null) {
                    bar.setOnClickListener {
                        val pkId = chatRoom.pkInfo?.pkBaseInfo?.pkId ?: 0
                        TeamScoreDialog.create(pkId).showDialog(supportFragmentManager)
                    }
                }
                avatar1Iv?.setOnClickListener(this)
                avatar2Iv?.setOnClickListener(this)
                avatar3Iv?.setOnClickListener(this)
                avatar4Iv?.setOnClickListener(this)
                avatar5Iv?.setOnClickListener(this)
                avatar6Iv?.setOnClickListener(this)
            } else {
                ViewUtils.setViewVisible(pkView, true)
            }
            refreshPkInfo()
            refreshPkCountdown()
            val params = findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = R.id.cyPkRoot
            // A height of 0 is MATCH_CONSTRAINT, so the constraints size the panel.
            params.height = 0
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
            val micListView = findViewById<RecyclerView>(R.id.mMicList)
            // Removing the existing decoration first keeps exactly one spacing decoration on the
            // grid.
            if (micListView.itemDecorationCount > 0) {
                findViewById<RecyclerView>(R.id.mMicList).removeItemDecorationAt(0)
            }
            findViewById<RecyclerView>(R.id.mMicList).addItemDecoration(GridSpacingItemDecoration(4))
            // setupMicList creates a new adapter, so the current seats are passed back in.
            setupMicList(chatRoomMicAdapter.data)
            chatRoomMicAdapter.refreshWithFlag(5)
        } else {
            val params = findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = R.id.mMicList
            params.height = 0
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
            ViewUtils.setViewVisible(pkView, false)
            val floatView = infoFloatView
            if (floatView != null && floatView.parent != null) {
                findViewById<ConstraintLayout>(R.id.roomRootView).removeView(infoFloatView)
                infoFloatView = null
            }
            val floatTv = infoFloatTv
            if (floatTv != null && floatTv.parent != null) {
                findViewById<ConstraintLayout>(R.id.roomRootView).removeView(infoFloatTv)
                infoFloatTv = null
            }
            val micListView = findViewById<RecyclerView>(R.id.mMicList)
            if (micListView.itemDecorationCount > 0) {
                findViewById<RecyclerView>(R.id.mMicList).removeItemDecorationAt(0)
            }
            chatRoomMicAdapter.refreshWithFlag(5)
        }
    }

    /**
     * Entering PK builds the float views that leaving PK removes (the punish label, then the entry
     * image under it), then fills the PK panel.
     */
    private fun refreshPkInfo() {
        setupPunishView()
        addEntryView()
        updatePkView()
    }

    /**
     * The countdown shows 00:00 until the first PK score tick sets it.
     */
    private fun refreshPkCountdown() {
        countdownText?.text = "00:00"
    }

    private fun showMicState(user: MiniUser) {
        // isBanMic 1 shows one closed icon; otherwise isOn 2 shows another; otherwise the icon
        // hides. The ban check wins when both apply.
        if (user.isBanMic == 1) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), true)
            findViewById<ImageView>(R.id.imgMicClose).setImageResource(R.drawable.chat_room_activity_0816)
        } else if (user.isOn == 2) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), true)
            findViewById<ImageView>(R.id.imgMicClose).setImageResource(R.drawable.chat_room_activity_0815)
        } else {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), false)
        }
    }

    override fun onBanMsgChanged(info: SystemInfo?) {
        refreshRoomInfo()
    }

    override fun onBanMicChanged(info: SystemInfo?) {
        // A personal ban (isBanMic 1) or a room-wide ban (ban_all_mic 2) shows the banned icon.
        // Otherwise isOn 1 picks the open icon and any other value the closed one.
        if (info != null) {
            // chat_room_activity_04a1 is the icon for a banned mic
            imgOpenMic.setImageResource(
                if (chatRoom.self_status.isBanMic != 1 && chatRoom.basic.ban_all_mic != 2) {
                    if (chatRoom.self_status.isOn == 1) R.drawable.chat_room_activity_0492 else R.drawable.mic_icon_0814
                } else {
                    R.drawable.chat_room_activity_04a1
                }
            )
        }
    }

    override fun onMessageSent(msg: RoomMsg) {
        // Expression messages only play their animation here; playExpressionAnim adds incrId 10002
        // and 10003 to the list once it finishes. Other messages join the list, and enter messages
        // also queue an entrance effect.
        if (msg is ExpressionMessage) {
            playExpressionAnim(msg, true)
        } else {
            if (msg is EnterRoomMessage) {
                // 有专属进场特效时播放特效，否则显示普通进场
                if (!TextUtils.isEmpty(msg.specialKey) && !TextUtils.isEmpty(msg.specialSvga)) {
                    AnimationService.getInstance().addSvgaItem(msg.hashCode().toLong(), msg.specialSvga,
                            msg.userInfo?.nickName, msg.specialKey, msg.userInfo?.avatarUrl, msg.caifuImg)
                } else {
                    AnimationService.getInstance().addEnterMessage(msg)
                }
                // A car with a positive goodsId adds its own animation, keyed by that goodsId.
                val hasCar = msg.car != null && msg.car.goodsId > 0L
                if (hasCar) {
                    AnimationService.getInstance().addSvga(msg.car.goodsId, msg.car.animationResource, false)
                }
            }
            getMsgAdapter().addMessage(msg)
            updateNewMessageBadge()
        }
    }

    private val countdownText: TextView? get() = countdownTv
    private var bannerAdapter: com.zhengsr.viewpagerlib.bean.PageBean.Builder<GamePage>? = null

    /**
     * Paints the whole header and the controls from a freshly loaded room.
     */
    @SuppressLint("SetTextI18n")
    private fun renderRoom(room: RichChatRoom) {
        updateSortMicView()
        findViewById<MarqueeTextView>(R.id.tvRoomTitle).text = room.basic.title
        ViewUtils.setViewVisible(
            findViewById<ImageView>(R.id.room_nice_id),
            room.basic.isLiang == 1
        )
        GlideImageEngine.getInstance().loadUrlImage(
            this,
            room.basic.cover,
            findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.mRoomPhoto)
        )
        findViewById<TextView>(R.id.tvRoomTag).text = "[" + room.basic.tag + "]"
        updateRoomBackground()
        findViewById<TextView>(R.id.tvRoomId).text = "ID:" + room.basic.room_num
        findViewById<TextView>(R.id.tvOnlineCount).text = "" + room.basic.line_num + "人"
        findViewById<TextView>(R.id.tvOnlineCount2).text = "在线 " + room.basic.line_num + " >"
        // The lock icon shows when password is 1 or less. The password key in
        // onRoomInfoFieldChanged uses the same rule.
        ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgLockIcon), room.basic.password <= 1)
        // The collect button shows only for rooms that are not yet collected and that the user
        // does not own.
        findViewById<TextView>(R.id.tvCollect).visibility =
            if (!room.isIs_collect && room.basic.owner_id != UserManager.getInstance().userId) View.VISIBLE else View.GONE
        // There are four header layouts, chosen by cate and rankShowResponse. In cate 1 with both
        // guard and CF ranks hidden, it shows a plain online count and hot count. In cate 1
        // otherwise, it shows the podium, a rolling ticker and an emptied third_ranking. Other
        // rooms show the podium unless isShowRoomRankCF is false, and a null rankShowResponse
        // counts as showing it.
        if (room.basic.cate == 1 && UserManager.getInstance().rankShowResponse?.isShowGuardRank == false && UserManager.getInstance().rankShowResponse?.isShowRoomRankCF == false) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvHotCount), true)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), false)
        } else if (room.basic.cate == 1) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), false)
            ViewUtils.setViewInvisible(findViewById<TextView>(R.id.tvHotCount), false)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), true)
            // third_ranking is emptied before updateRankingAvatars runs below, so the cate 1
            // podium slots start as placeholders.
            room.third_ranking = ArrayList()
        } else if (UserManager.getInstance().rankShowResponse?.isShowRoomRankCF != false) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), false)
            ViewUtils.setViewInvisible(findViewById<TextView>(R.id.tvHotCount), false)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), true)
        } else {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvHotCount), true)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), false)
        }
        updateRankingAvatars()
        if (findViewById<TextView>(R.id.tvHotCount).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tvHotCount).text =
                "当前热度 " + TextFormatUtils.formatHotValue(room.hot)
        } else {
            // Ticker slot 0 holds the hot value and slot 1 the user count. The hot key and
            // updateOnlineCount later replace these slots by index.
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextList(
                arrayListOf<CharSequence>(
                    "当前热度 " + TextFormatUtils.formatHotValue(room.hot),
                    "当前人数 " + room.basic.line_num + " >"
                )
            )
            // -0x1 is opaque white as an ARGB int, the same value as Color.WHITE. The ticker
            // changes text every 3000 ms with a 300 ms animation.
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextStyle(
                10f,
                0,
                -0x1
            )
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setAnimTime(300)
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextStillTime(3000)
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).start()
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setOnItemClickListener { position ->
                if (position == 1) {
                    RoomInfoTabDialog.newInstance(1)
                        .showDialog(this@ChatRoomActivity.supportFragmentManager)
                }
            }
        }
        findViewById<ImageView>(R.id.imgOpenMic).setImageResource(
            if (room.self_status.isBanMic == 1 || room.basic.ban_all_mic == 2) R.drawable.chat_room_activity_04a1 else if (room.self_status.isOn == 1) R.drawable.chat_room_activity_0492 else R.drawable.mic_icon_0814
        )
        updateInputState()
        findViewById<ImageView>(R.id.tvChangeVolume).setImageResource(if (room.isTrumpetOn == 1) R.drawable.find_view_0495 else R.drawable.find_view_01aa)
        // A positive closeTimeStamp is shown as its raw number until showCloseCountdown replaces
        // the text.
        if (room.closeTimeStamp > 0) {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), true)
            findViewById<TextView>(R.id.tvCloseRoom).text = room.closeTimeStamp.toString()
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), false)
        }
        ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGroupList), room.basic.type == 1)
        val presenter = getLifecycleListener()
        presenter?.refreshUnreadCount()
        if (room.basic.cate == 1) {
            introText?.text = room.basic.intro
            goldTextView?.text = "" + room.guard_count + "位"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updatePkCountdown(pkIndex: Int, pkState: Int, endTime: Long) {
        // Whole seconds left, split into minutes and seconds. With 125,400 ms remaining,
        // totalSeconds is 125 and the text reads 02:05.
        val totalSeconds = (endTime - System.currentTimeMillis()) / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        countdownText?.text =
            String.format("%02d", minutes) + ":" + String.format(
                "%02d",
                seconds
            )
    }

    override fun updatePkTeamScore(pkIndex: Int, score: Long) {
        // pkIndex 1 and 2 choose which score label to update; any other value only redraws the
        // bar, which reads pkInfo's team scores.
        if (pkIndex == 1) {
            firstRankText?.text = TextFormatUtils.formatScore(score)
        } else if (pkIndex == 2) {
            nameTextView?.text = TextFormatUtils.formatScore(score)
        }
        updatePkProgressBar()
    }

    override fun onPkResultShown(resultModel: RoomPKResultModel?) {
        // With no result, the result image hides and the countdown resets. With a positive
        // winTeam, the image shows; otherwise the countdown resets. The label is redrawn from
        // pkInfo's rule either way, and a winner dialog opens whenever pkResult exists.
        if (resultModel == null) {
            ViewUtils.setViewVisible(imageView, false)
            countdownText?.text = "00:00"
        } else {
            if ((if (resultModel.pkResult != null) resultModel.pkResult.winTeam else 0) > 0) {
                ViewUtils.setViewVisible(imageView, true)
            } else {
                ViewUtils.setViewVisible(imageView, false)
                countdownText?.text = "00:00"
            }
            val ruleQuestion =
                if (chatRoom.pkInfo != null && chatRoom.pkInfo.pkBaseInfo != null) chatRoom.pkInfo.pkBaseInfo.rule else null
            showPkRule(ruleQuestion)
            val pkResult = resultModel.pkResult
            if (pkResult != null) {
                // itemData must be an ArrayList for this cast to succeed.
                RoomPKWinnerDialog.newInstance(
                    pkResult.winTeam,
                    pkResult.itemData as ArrayList<RoomPKResultItemModel>
                )
                    .showDialog(this@ChatRoomActivity.supportFragmentManager)
            }
        }
    }

    override fun onPkLevelLoaded(event: PKLevelModel) {
        // The noble gift dialog appears after a 5000 ms delay. Its dismissal flushes the PK queue
        // unless the activity is finishing. A missing head or name becomes an empty string.
        val dialog = NobleGiftDialog.newInstance(
            event.level,
            if (event.head != null) event.head else "",
            if (event.name != null) event.name else ""
        )
        dialog.setOnDismissListener(object : BindingDialogFragment.OnDismissListener {
            override fun onDismissed(dialog: BindingDialogFragment) {
                if (!isFinishing) {
                    ChatRoomManager.getInstance().flushPkQueue()
                }
            }
        })
        dialog.showWithDelay(5000, this@ChatRoomActivity.supportFragmentManager)
    }

    /**
     * Applies a mic list change: the host seat through applyMic, the grid through the adapter's
     * diff, and then the user's own seat change. With isAllChange, only the host badge and a full
     * grid refresh run.
     */
    override fun updateMicList(
        mic: Mic,
        data: List<Mic>,
        result: DiffUtil.DiffResult?,
        payload: Bundle?,
        newSelfPos: Int,
        oldSelfPos: Int,
        isAllChange: Boolean
    ) {
        // cate 1 rooms reload the guard ranking when the host seat first appears or changes user.
        if (chatRoom.basic.cate == 1) {
            var shouldLoadRanking = false
            if (currentMic == null) {
                shouldLoadRanking = true
            } else if (currentMic!!.user_id != mic.user_id) {
                shouldLoadRanking = true
            }
            if (shouldLoadRanking) {
                val presenter = getLifecycleListener()
                presenter?.loadGuardRanking(mic.user_id)
            }
        }
        if (isAllChange) {
            updateUserRole(mic.user)
            chatRoomMicAdapter.refreshAll()
        } else {
            applyMic(mic, payload)
            // result must be non-null on this path, because the diff drives the grid update.
            chatRoomMicAdapter.setMics(data, result!!, mic.user_id)
            onSelfMicPosChanged(newSelfPos, oldSelfPos)
        }
    }

    private fun applyMic(mic: Mic, payload: Bundle?) {
        // Detect user change: different user_id means a different person
        val isDifferentUser = currentMic == null || currentMic!!.user_id != mic.user_id
        // A full redraw runs when there was no host seat, the seat emptied (user_id 0) or another
        // user took it. Otherwise only the parts named in the payload change.
        if (currentMic == null || mic.user_id == 0L || isDifferentUser) {
            // The host seat's click listener is attached on the first mic only.
            if (currentMic == null && findViewById<CircleImageView>(R.id.main_avatar)?.hasOnClickListeners() == false) {
                findViewById<CircleImageView>(R.id.main_avatar).setOnClickListener(this)
            }
            currentMic = mic
            // Another user took the main mic: refresh the game view's state
            if (isDifferentUser && isPkActive() && cachedStatus == 1 && chatGameFragment != null) {
                chatGameFragment!!.setOwnerState(
                    isSelfOnMicOrOwner(),
                    ChatRoomManager.getInstance().isSelfOnMic
                )
            }
            refreshMainMic(mic)
            // A new occupant stops any speaking animation left over from the previous one.
            if (findViewById<SpreadView>(R.id.imgVolumeAnim).isAnimating()) {
                findViewById<SpreadView>(R.id.imgVolumeAnim).stopAnimation(true)
            }
        } else {
            currentMic = mic
            if (payload != null) {
                // Only the parts named by the payload keys are redrawn; unknown keys are ignored.
                for (key in payload.keySet()) {
                    if (key == null) continue
                    when (key) {
                        "user_nickname" -> findViewById<TextView>(R.id.tv_main_mic_name).text =
                            mic.user.nickName

                        "user_avatarUrl" -> loadMainAvatar(mic.user.avatarUrl)
                        "user_score" -> updateGiftCount(mic.user)

                        "user_v_info" -> showUserVerify(
                            !TextUtils.isEmpty(mic.user.officialAuth),
                            mic.user.officialAuth
                        )

                        "user_mall" -> showMallHead(mic.user)

                        "user_is_on", "user_is_ban_mic" -> showMicState(mic.user)

                        "gift_icon" -> showGiftHighPrice(mic)
                    }
                }
            }
        }
    }

    override fun onLockMic(isLock: Boolean, micPos: Int, userId: Long) {
        // Forwards the lock request to the presenter unchanged.
        val presenter = getLifecycleListener()
        presenter?.lockMicPos(isLock, micPos, userId)
    }

    override fun showUserProfile(userId: Long) {
        // Takes the same path as an avatar tap in the chat list.
        onAvatarClick(userId)
    }

    private fun showUserVerify(ifUserV: Boolean, userVInfo: String? = null) {
        // userVInfo must be non-null when ifUserV is true. The callers pass officialAuth only
        // after checking it is non-empty.
        if (ifUserV) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgUserV), true)
            GlideImageEngine.getInstance().loadImage(
                this,
                userVInfo!!,
                findViewById<ImageView>(R.id.imgUserV)
            )
        } else {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgUserV), false)
        }
    }

    private var gamePageAdapter: com.zhengsr.viewpagerlib.bean.PageBean.Builder<GamePage>? = null

    override fun onCollectResult(result: HttpResponse<Empty?>) {
        // On success, the collected flag is set locally and the button hides; otherwise the server
        // message is shown as a toast.
        if (result.isSuccess) {
            chatRoom.isIs_collect = true
            ToastUtils.showShort("收藏成功!")
            tvCollect.visibility = View.GONE
        } else {
            ToastUtils.showShort(result.msg)
        }
    }

    /**
     * 获取房间信息成功
     */
    override fun onRoomInfoLoaded(info: RichChatRoom) {
        // Renders the room first. initRoom runs here only when the record-audio permission is
        // already granted, because requestMicPermission's callbacks cover the other case.
        renderRoom(info)
        if (PermissionHelper.hasRecordAudioPermission()) {
            ChatRoomManager.getInstance().initRoom(
                info.rtm_token,
                info.basic.rid.toString(),
                info.basic.tone,
                info.basic.cate
            )
        }
    }

    private fun showGiftHighPrice(mic: Mic) {
        // A non-empty gift_icon shows the badge and loads it; anything else hides the badge.
        if (mic.gift_info != null && !TextUtils.isEmpty(mic.gift_info.giftIcon)) {
            ViewUtils.setVisible(imgGiftHighPrice, true)
            imgGiftHighPrice.loadImage(mic.gift_info.giftIcon)
            return
        }
        ViewUtils.setVisible(imgGiftHighPrice, false)
    }

    private fun showMallHead(user: MiniUser) {
        // SVGA is detected by the lowercased url containing svga. A running animation is stopped
        // first, so a new head does not overlap the old one. Without a head image, the view is
        // hidden through setShown.
        if (user.mallHead != null && !TextUtils.isEmpty(user.mallHead.img)) {
            ViewUtils.setVisible(imgHeadMall, true)
            if (imgHeadMall.isAnimating()) {
                imgHeadMall.stopAnimation()
            }
            if (user.mallHead.img.toLowerCase().contains("svga")) {
                SvgaUtils.playWithText(this, user.mallHead.img, imgHeadMall, null, null, 0, 0f, null)
                return
            }
            imgHeadMall.loadImage(user.mallHead.img)
            return
        }
        ViewUtils.setShown(imgHeadMall, false)
    }

    /**
     * 角色变化
     */
    override fun onRoleChanged(user_id: Long, change: RoleChange?) {
        // Closes an open profile dialog and refreshes the input state after the role change.
        ToastUtils.showShort("您的房间权限已改变！")
        if (isCurrentDialogShowing() && dialogRef?.get() is UserProfileDialog) {
            dialogRef?.get()?.dismiss()
        }
        updateInputState()
    }

    private fun playExpressionAnim(msg: ExpressionMessage, isHistory: Boolean) {
        // Plays an expression SVGA at 1.5x on the sender's seat: the host seat's imgSvgaAnim, or
        // the user_expression view in the sender's grid row. A sender on neither seat is skipped.
        // A running expression on the same view is finished and stopped first.
        var imgAnim: SVGAImageView? = null
        val userId = msg.expression.userId
        if (userId == currentMic?.user_id) {
            imgAnim = imgSvgaAnim
        } else {
            val position = chatRoomMicAdapter.indexOfUser(msg.expression.userId)
            if (position >= 0) {
                val micItemView = mMicList.getChildAt(position)
                imgAnim = micItemView?.findViewById(R.id.user_expression)
            }
        }
        imgAnim = imgAnim ?: return
        if (imgAnim.callback != null) {
            imgAnim.callback?.onFinished()
            imgAnim.callback = null
            imgAnim.stopAnimation()
        }
        SvgaUtils.playScaled(
                this,
                msg.expression.animation + ".svga", imgAnim, 1.5f,
                object : ExpressionAnimationListener(msg) {
                    override fun onFinished() {
                        // Returns early once the listener reports it has already finished.
                        if (isFinished()) return
                        imgAnim.scaleX = 1f
                        imgAnim.scaleY = 1f
                        // Only incrId 10002 and 10003 reach the chat list, and only after their
                        // animation ends.
                        when (getMessage().expression.incrId) {
                            in 10002..10003 -> {
                                getMsgAdapter().addMessage(getMessage())
                                updateNewMessageBadge()
                                imgAnim.callback = null
                                imgAnim.setImageDrawable(null)
                                super.onFinished()
                            }
                        }
                    }
                })
    }

    /**
     * 监听分发过来的消息
     */
    override fun onMessageReceived(msg: RoomMsg) {
        // Only ExpressionMessage is accepted here. Any other RoomMsg makes the cast throw
        // ClassCastException.
        playExpressionAnim(msg as ExpressionMessage, false)
    }

    /**
     * 监听分发过来的聊天信息
     */
    override fun onMessagesLoaded(list: MutableList<out RoomMsg>, isLatest: Boolean) {
        // Latest messages are appended and may pin the list to the bottom. Older pages are added
        // at the top. If that page is all the adapter holds, the list scrolls to its end, and the
        // refresh spinner always stops.
        if (isLatest) {
            getMsgAdapter().addMessages(list)
            updateNewMessageBadge()
        } else {
            if (list.isNotEmpty()) {
                getMsgAdapter().addMessagesAtTop(list)
                if (getMsgAdapter().itemCount == list.size) {
                    mMsgList.scrollToPosition(getMsgAdapter().itemCount - 1)
                }
            }
            smart_refresh_layout.isRefreshing = false
        }
    }

    /**
     * 帕皮箱
     */
    override fun onGiftBoxReceived(message: GiftBoxMessage) {
        AnimationService.getInstance().addBoxMessage(message)
    }

    @SuppressLint("SetTextI18n")
    override fun onRoomInfoFieldChanged(key: String, value: Any) {
        // Redraws only the part tied to the changed key, reading the new values from chatRoom. The
        // notice and welcome keys need no redraw.
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (key) {
            "notice", "welcome" -> {
            }
            "ban_all_mic" -> {
                // chat_room_activity_04a1 is the icon for a banned mic
                if (chatRoom.basic.ban_all_mic == 2) {
                    // With ban_all_mic 2, everyone except the host-seat user sees the banned icon,
                    // and with no host seat everyone does. Otherwise the personal ban decides
                    // first, then isOn 2.
                    val mic = currentMic
                    if (mic != null) {
                        val user_id = mic.user_id
                        if (user_id != UserManager.getInstance().userId) {
                            imgOpenMic.setImageResource(R.drawable.chat_room_activity_04a1)
                        }
                    } else {
                        imgOpenMic.setImageResource(R.drawable.chat_room_activity_04a1)
                    }
                } else {
                    when {
                        chatRoom.self_status.isBanMic == 1 -> {
                            imgOpenMic.setImageResource(R.drawable.chat_room_activity_04a1)
                        }
                        chatRoom.self_status.isOn == 2 -> {
                            imgOpenMic.setImageResource(R.drawable.mic_icon_0814)
                        }
                        else -> {
                            imgOpenMic.setImageResource(R.drawable.chat_room_activity_0492)
                        }
                    }
                }
                chatRoomMicAdapter.refreshWithFlag(0)
            }
            "male_screen" -> {
                updateInputState()
            }
            "mic_type" -> {
                updateSortMicView()
                // Switching to mic_type 1 closes an open queue dialog.
                if (chatRoom.basic.mic_type == 1) {
                    if (isCurrentDialogShowing() && dialogRef?.get() is SortMicDialog) {
                        dialogRef?.get()?.dismiss()
                    }
                }
            }
            "cover" -> GlideImageEngine.getInstance()
                    .loadUrlImage(this, chatRoom.basic.cover, mRoomPhoto)
            "intro" -> introText?.text = chatRoom.basic.intro
            "title" -> tvRoomTitle.text = chatRoom.basic.title
            "password" -> imgLockIcon.visibility = if (chatRoom.basic.password > 1) View.GONE else View.VISIBLE
            "record_gift_on" -> {
                // The grid refreshes and the host's gift count follows recordGiftOn, showing 0
                // when the host has no score.
                chatRoomMicAdapter.refreshWithFlag(1)
                if (chatRoom.basic.recordGiftOn == 1) {
                    tvGiftCount.visibility = View.VISIBLE
                    tvGiftCount.text = TextFormatUtils.formatScore(currentMic?.user?.score ?: 0L)
                } else {
                    tvGiftCount.visibility = View.GONE
                }
            }
            "bg_img" -> updateRoomBackground()
            "hot" -> {
                // Writes the hot value to whichever display renderRoom made visible.
                if (tvHotCount.visibility == View.VISIBLE) {
                    tvHotCount.text = "当前热度 ${TextFormatUtils.formatHotValue(chatRoom.hot)}"
                } else {
                    tvHotAndUsers.replaceText(0, "当前热度 ${TextFormatUtils.formatHotValue(chatRoom.hot)}")
                }
            }
        }
    }

    override fun onUserUp(isOn: Boolean, position: Int, user_id: Long) {
        // Forwards the seat change to the presenter unchanged.
        getLifecycleListener()?.switchRoomMic(isOn, position, user_id)
    }

    /**
     * Game fragment holder frameGameContainer inside stubGameList. It is shown in game state 1
     * only.
     */
    private var gameBottomLayout: FrameLayout? = null

    override fun onMicSelected(mic: Mic?, userId: Long) {
        // isMySelf means the viewer holds the host seat, not that userId is the viewer. The dialog
        // is tracked so that seat changes can dismiss it.
        val isMySelf = currentMic != null && currentMic?.user_id == UserManager.getInstance().userId
        UserProfileDialog.newInstance(userId, mic, chatRoom, isMySelf).let {
            it.showDialog(supportFragmentManager)
            setCurrentDialog(it)
        }
    }

    override fun onUpMic(isOpen: Boolean, position: Int, guard: Int) {
        // Tracked so that seat changes can dismiss the line-mic dialog.
        LineMicUserDialog.newInstance(chatRoom.basic.rid, position, chatRoom.basic.cate, guard).let {
            it.showDialog(supportFragmentManager)
            setCurrentDialog(it)
        }
    }

    /**
     * Opens the send dialog, optionally addressed to the given user, or explains why sending is not allowed.
     */
    override fun openSendDialog(name: String?, userId: Long) {
        if (canSendMessage()) {
            // isAt is false when there is no user, or when the same user is already mentioned in
            // the unsent text. For example, with atUserId 42 and unsentText "@Amy hi", calling
            // with Amy and 42 gives false, so no second mention is inserted.
            val isAt: Boolean = if (userId > 0) {
                !(userId == atUserId && unsentText?.contains("@$name") == true)
            } else {
                false
            }
            var sendDialog = sendDialogRef?.get()
            if (null == sendDialog) {
                sendDialog = ChatRoomSendDialog.newInstance().apply {
                    setOnDismissListener(object : BindingDialogFragment.OnDismissListener {
                        override fun onDismissed(dialog: BindingDialogFragment) {
                            // Keep the unsent text; forget the addressed user once it is cleared
                            unsentText = this@apply.getChatText()
                            if (TextUtils.isEmpty(unsentText)) {
                                atUserName = null
                                atUserId = 0
                            }
                        }
                    })
                }
                // The soft reference lets the dialog be collected under memory pressure; it is
                // then rebuilt with a new dismiss listener, while the kept text lives on in
                // unsentText.
                sendDialogRef = SoftReference(sendDialog)
            }
            // A dialog whose state is already saved is not shown, so the call does nothing then.
            if (sendDialog?.isStateSaved != true) {
                atUserName = name
                atUserId = userId

                var isCustomEmoji = false
                // Custom emoji are allowed only in type 1 rooms, for the host-seat user or for
                // role 2 and above.
                if (chatRoom.basic.type == 1) {
                    if ((currentMic != null && currentMic?.user_id == UserManager.getInstance().userId) ||
                        chatRoom.self_status.role >= 2
                    ) {
                        isCustomEmoji = true
                    }
                }

                sendDialog?.setDialogArgs(name, userId, isAt, unsentText, isCustomEmoji)
                sendDialog?.showDialog(supportFragmentManager)
            }
        } else {
            // Picks the refusal toast: ban_msg 1 first, then male_screen 3, then male_screen 4,
            // and a generic text otherwise.
            ToastUtils.showShort(
                when {
                    chatRoom.self_status.ban_msg == 1 -> "您已被禁言"
                    chatRoom.basic.male_screen == 3 -> "仅房间管理可发言"
                    chatRoom.basic.male_screen == 4 -> "仅麦上用户可发言"
                    else -> "公屏已关闭!"
                }
            )
        }
    }

    /**
     * Opens the gift dialog for the given user, or for everyone on the mics (plus the owner) when no user is given.
     */
    override fun onUserInfoLoaded(user: User?) {
        when {
            user != null -> {
                MineGiftDialog()
                    .apply {
                        setBackPressEnabled(false)
                        setupWithUser(MineGiftDialog.SendType.ROOM_TYPE, user, chatRoom.basic.rid)
                    }.let {
                        it.showDialog(supportFragmentManager)
                    }
            }

            else -> {
                // Recipients are keyed by seat: 0 for the host seat, each grid seat's pos, and -1
                // for the owner when the owner sits on no seat.
                val users = SparseArray<User>()
                var hasOwner = false

                // 先添加麦序里的用户
                currentMic?.let {
                    if (it.user_id > 0) {
                        val micUser = User().apply {
                            avatarUrl = it.user.avatarUrl
                            userId = it.user.userId
                        }
                        users.put(0, micUser)
                        hasOwner = micUser.userId == chatRoom.basic.owner_id
                    }
                }

                // 添加其他麦位上的用户
                chatRoomMicAdapter.data.forEach {
                    if (it.user_id > 0) {
                        users.put(it.pos, User().apply {
                            avatarUrl = it.user.avatarUrl
                            userId = it.user_id
                        })
                        if (!hasOwner) {
                            hasOwner = it.user_id == chatRoom.basic.owner_id
                        }
                    }
                }

                // 如果房主不在麦上，则添加房主
                if (!hasOwner) {
                    chatRoom.ownerInfo?.let { ownerInfo ->
                       users.put(-1, User().apply {
                            avatarUrl = ownerInfo.avatarUrl
                            userId = ownerInfo.userId
                           nickName = "房主"
                        })
                    }
                }

                val mineGiftDialog = MineGiftDialog()
                    .apply {
                        setBackPressEnabled(false)
                        setupWithUsers(MineGiftDialog.SendType.ROOM_TYPE, users, chatRoom.basic.rid)
                    }

                mineGiftDialog.showDialog(supportFragmentManager)
            }
        }
    }

    // 0 and 1 show the game list, 2 runs the game in the web view, 3 removes the game views
    private fun updateGameState(gameState: Int, roomGameListResponse: RoomGameListResponse?) {
        // Logs the new state with the game background and icon before switching.
        HappyLog.logInfoTag("game", "game status = ${gameState} game_bg ${roomGameListResponse?.game_conf?.game_bg} , game_icon ${roomGameListResponse?.game_conf?.icon}")
        when (gameState) {
            // States 0 and 1 both drop the web view. State 1 uses the game's background; state 0
            // clears it and resyncs the mic list.
            0, 1 -> {
                releaseWebView()
                if (gameState != 0) {
                    setGameBackground(roomGameListResponse?.game_conf?.game_bg)
                } else {
                    setGameBackground(null)
                    ChatRoomManager.getInstance().syncMicList(true)
                }
                val vsGameList = findViewById<ViewStub>(R.id.stubGameList)
                // stubGameList is inflated on first use only. Later calls reuse the views found
                // then.
                if (vsGameList?.parent != null) {
                    frameContainer = findViewById<ViewStub>(R.id.stubGameList).inflate()
                        .findViewById(R.id.frameContainer)
                    gameBottomLayout = frameContainer?.findViewById(R.id.frameGameContainer)
                    gameListContent = frameContainer?.findViewById(R.id.lyGameListContent)
                    bannerViewPager = frameContainer?.findViewById(R.id.bannerView)
                    bannerIndicator = frameContainer?.findViewById(R.id.bannerIndicator)
                }

                ViewUtils.setViewVisible(frameContainer, true)
                updateGameLayout(true, gameState)
                if (gameState == 1) {
                    ViewUtils.setViewVisible(gameBottomLayout, true)
                    ViewUtils.setViewVisible(gameListContent, false)
                    val selfOnMicOrOwner = isSelfOnMicOrOwner()
                    val playing = roomGameListResponse?.game_users?.find { it.uid == UserManager.getInstance().userId }
                    // 0: not in the game, 1: in the game with g_status 0, 2: in the game with another g_status
                    val selfGameState = when {
                        playing == null -> 0
                        playing.g_status == 0 -> 1
                        else -> 2
                    }
                    // g_status_unix is passed to the panel as the exit count, or 0 when the user
                    // is not playing.
                    val selfExitCount = playing?.g_status_unix ?: 0

                    if (chatGameFragment == null) {
                        chatGameFragment = GameFragmentFactory.createFragment(roomGameListResponse?.game?.gid ?: 0) as GameListView
                    }
                    chatGameFragment?.showGameList(roomGameListResponse, getLifecycleListener(), selfGameState, selfOnMicOrOwner, selfExitCount)
                    val fragment = chatGameFragment?.getFragment2()
                    val ft = supportFragmentManager.beginTransaction()
                    // When already attached, a change from another state removes the fragment;
                    // staying in state 1 only refreshes the panel.
                    if (fragment?.isAdded == true) {
                        if (cachedStatus != gameState) {
                            ft.remove(fragment)
                            ft.commit()
                        } else {
                            chatGameFragment?.refreshPanel()
                        }
                    } else {
                        ft.add(R.id.frameGameContainer, chatGameFragment?.getFragment2()!!)
                        ft.commit()
                    }
                } else {
                    dismissGameFragment()
                    ViewUtils.setViewVisible(gameBottomLayout, false)
                    ViewUtils.setViewVisible(gameListContent, true)
                }
            }

            // State 2 closes the end dialog, builds the web view on first use, binds the bridge
            // for the game id, loads game_url and removes the list fragment.
            2 -> {
                dismissGameEndDialog()
                updateGameLayout(true, gameState)
                val gameWebViewStub = findViewById<ViewStub>(R.id.stubGameView)
                if (gameWebViewStub?.parent != null) {
                    webContainer = findViewById<ViewStub>(R.id.stubGameView).inflate().findViewById(R.id.webContainer)
                    initWebView()
                } else {
                    initWebView()
                }
                ViewUtils.setViewVisible(webContainer, true)
                GameFragmentFactory.initBridge(gameWebView, roomGameListResponse?.game?.gid ?: 0)
                HappyLog.logInfoTag("game", "game url = ${roomGameListResponse?.game_url}")
                gameWebView?.loadUrl(roomGameListResponse?.game_url)
                dismissGameFragment()
            }

            // State 3 tears everything down, clears the game background and restores the normal
            // message layout.
            3 -> {
                releaseWebView()
                dismissGameEndDialog()
                setGameBackground(null)
                dismissGameFragment()
                ViewUtils.setViewVisible(frameContainer, false)
                updateGameLayout(false, gameState)
            }
        }

        // Stored last, so that updateGameLayout and the fragment check above compare against the
        // previous state.
        cachedStatus = gameState
    }

    private fun updateGameLayout(join: Boolean, status: Int) {
        // Changes the layout only on a real state change. Joining gives lyMsg a fixed 154 dp with
        // its top constraint unset (-1 is ConstraintLayout's UNSET) and shows the expand handle.
        // Leaving pins lyMsg under viewTitleDecoration with height 0 and hides both handles.
        // viewGameBg's alpha resets to 0 either way.
        if (status != cachedStatus) {
            val lyMsg = findViewById<ConstraintLayout>(R.id.lyMsg)
            val cps = lyMsg.layoutParams as ConstraintLayout.LayoutParams
            if (join) {
                findViewById<View>(R.id.viewGameBg).alpha = 0F
                cps.topToBottom = -1
                cps.height = ScreenUtils.dpToPx(154f)
                findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = cps

                ViewUtils.setViewVisible(findViewById<View>(R.id.viewExpand), true)
                ViewUtils.setViewVisible(findViewById<FrameLayout>(R.id.fyExpand), false)
            } else {
                findViewById<View>(R.id.viewGameBg).alpha = 0F
                cps.topToBottom = R.id.viewTitleDecoration
                cps.height = 0
                findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = cps

                ViewUtils.setViewVisible(findViewById<View>(R.id.viewExpand), false)
                ViewUtils.setViewVisible(findViewById<FrameLayout>(R.id.fyExpand), false)
            }
        }
    }

    private var gameEndDialog: GameEndDialog? get() = mGameEndDialog; set(value) { mGameEndDialog = value }

    override fun onGameEnded(msg: GameEndMessage) {
        // Runs only while isPkActive. The dialog is kept in mGameEndDialog so dismissGameEndDialog
        // can close it.
        if (isPkActive()) {
            val dlg = GameEndDialog()
            dlg.setGameData(msg, getLifecycleListener())
            dlg.showDialog(supportFragmentManager)
            gameEndDialog = dlg
        }
    }

    override fun onGameListLoaded(response: RoomGameListResponse?) {
        // Ignored unless tone is 3. A gid of 0 shows the paged game list. A game with g_status 0
        // moves to state 1. Any other status, or no game at all, moves to state 2.
        response ?: return
        if (chatRoom.basic.tone != 3) {
            return
        }
        val game = response.game
        if (game != null && game.gid == 0) {
            updateGameState(0, response)
            // Split the games into pages of six
            val pages = mutableListOf<GamePage>()
            response.list?.forEachIndexed { index, item ->
                val slot = index % 6
                // A new page starts at every sixth index, so 8 games give pages of 6 and 2.
                if (slot == 0) {
                    pages.add(GamePage(slot, mutableListOf()))
                }
                pages.last().games?.add(item)
            }
            setupGameBanner(pages)
            return
        }

        if (response.game != null && response.game?.g_status == 0) {
            updateGameState(1, response)
        } else {
            updateGameState(2, response)
        }
    }

    override fun updateRank(rank: Int) {}
    override fun onReconnecting() {}
    protected override fun getLayoutId(): Int {
        return R.layout.activity_chatroom_layout
    }

    /**
     * Lazily created cache of view lookups, keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Caches lookups by id. A null result is stored but looked up again next time, so a view that
     * appears later, such as one from an inflated stub, is still found.
     */
    fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var parentView: View? = viewCache!![id]
        if (parentView == null) {
            parentView = this.findViewById<View>(id)
            viewCache!![id] = parentView
        }
        return parentView
    }
}
