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
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.service.ChatRoomService
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.banner.BannerViewPager
import ltd.zucp.happy.view.banner.ZoomIndicator

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener,
    ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    companion object

    // region 游戏相关

    private var volumeChangeReceiver: VolumeChangeReceiver? = null
    private var mGameEndDialog: GameEndDialog? = null
    private var isGameShowing = false
    private var mPkLayout: View? = null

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

    private var mPkRulePopupWindow: PkRulePopupWindow? = null

    // endregion

    private var dialogRef: WeakReference<BindingDialogFragment>? = null
    private var sendDialogRef: SoftReference<ChatRoomSendDialog>? = null
    private var mGameUrl: String? = null
    private var mGameId: Long = 0
    private var mGameName: String? = null
    private var webContainer: FrameLayout? = null
    private var gameWebView: BridgeWebView? = null
    private var mGameContainer: FrameLayout? = null
    private var mGameLayout: LinearLayout? = null
    private var mGamePanel: FrameLayout? = null
    private var gameListView: GameListView? = null
    private var mGameTitle: String? = null

    //region 消息列表管理

    //相当于一个懒加载，只有调用get()才会执行
    private val chatRoomMsgAdapter: ChatRoomMsgAdapter by lazy {
        ChatRoomMsgAdapter(this, this)
    }
    //endregion

    private lateinit var chatRoom: RichChatRoom
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter

    private var hasFoucus = false

    private val chatRoomPresenter: ChatRoomPresenter by lazy {
        ChatRoomPresenter(this)
    }
    private var currentMic: Mic? = null

    private var introText: TextView? = null

    private var mMicCount = -1
    private var micCountTextView: TextView? = null

    private fun setupGameBanner(games: MutableList<GamePage>?) {
        // The builder and page binder are built only on the first call. Later calls only swap
        // data, so the layout choice from the first call stays.
        if (gameBuilder == null) {
            // True only for exactly one page. A null list compares as null == 1, which is false.
            val forceSquareMode = games?.size == 1
            gameBuilder = com.zhengsr.viewpagerlib.b.a.a_2<GamePage>()
            bannerViewPager?.setPageTransformer(false, null)
            if (!forceSquareMode) {
                // The indicator is attached only when more than one page may be shown.
                gameBuilder?.a(bannerIndicator)
            }
            bannerHelper = object : com.zhengsr.viewpagerlib.c.a<GamePage>() {
                override fun a(view: View, pager: GamePage) {
                    val recy = view.findViewById<RecyclerView>(R.id.games_list)
                    val gameListAdapter = GameListAdapter()
                    gameListAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            val chatRoomService = ChatRoomService.getInstance()
                            // Only users on a mic or the owner may pick a game. Others just get a
                            // toast.
                            if (!chatRoomService.isSelfOnMicOrOwner) {
                                ToastUtils.showShort("仅主持及房主可选择游戏")
                            } else {
                                getLifecycleListener()?.selectGame(chatRoom.basic.rid, gameListAdapter.getItem(position).sid)
                            }
                        }

                    })
                    // A page with no games list is sized as if it held one game.
                    var gameCount = pager.games?.size ?: 1
                    val layoutParams = recy.layoutParams
                    // With a single page, 1 to 3 games wrap their height and use that many
                    // columns. For example, 2 games give 2 columns, while 5 games give 3 columns
                    // filling the height.
                    if (forceSquareMode) {
                        if (gameCount == 1 || gameCount == 2 || gameCount == 3) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else {
                        // With several pages every page fills the height with 3 columns, whatever
                        // its game count.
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
        // Runs on every call, so the pages are rebuilt from the new list each time.
        val bean = gameBuilder?.setDataObjects(games)!!.builder()
        bannerViewPager?.setPageData(bean, R.layout.banner_game_list, false, bannerHelper)
    }

    private var gameBuilder: com.zhengsr.viewpagerlib.b.a.a_2<GamePage>? = null
    private var bannerHelper: com.zhengsr.viewpagerlib.c.a<GamePage>? = null

    private fun setupMicList(temp: List<Mic>?) {
        // The adapter is rebuilt on each call, using the current mic's user id or 0 when there is
        // no current mic.
        chatRoomMicAdapter = ChatRoomMicAdapter(this, this, chatRoom, currentMic?.user_id ?: 0L)
        // PK rooms (tone 3) lay the mics out in 8 columns, other rooms in 4.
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
        // A null list falls back to default empty seats.
        chatRoomMicAdapter.setItemsAndNotify(temp ?: createDefaultMicList())
        val basic = chatRoom.basic
        // Notice views show only for cate 1 rooms.
        toggleNoticeViews(basic != null && basic.cate == 1)
    }

    /**
     * Sending needs ban_msg == 2 plus a screen mode: 1 lets anyone send, 3 needs role >= 1, 4
     * needs the user on a mic. Any other male_screen value blocks sending.
     */
    private fun canSendMessage() = chatRoom.self_status.ban_msg == 2 && ((chatRoom.basic.male_screen == 1)
            || (chatRoom.basic.male_screen == 3 && chatRoom.self_status.role >= 1) || (chatRoom.basic.male_screen == 4 && isCurrentUserOnMic()))

    /**
     * @return true:在麦上false:不在麦上
     */
    private fun isCurrentUserOnMic(): Boolean {
        // The adapter's users and currentMic are both checked, so either one holding the current
        // user counts as on mic.
        return chatRoomMicAdapter.containsUser(CurrentUserHelper.getInstance().userId)
                || (currentMic != null && currentMic!!.user_id == CurrentUserHelper.getInstance().userId)
    }

    private fun isPkActive(): Boolean {
        // A room without basic info is never treated as PK.
        return chatRoom.basic != null && chatRoom.basic.tone == 3
    }

    private fun releaseWebView() {
        // The web view is detached from its container before being destroyed. Clearing the field
        // makes later calls do nothing to it.
        webContainer?.removeAllViews()
        gameWebView?.removeAllViews()
        gameWebView?.destroy()
        gameWebView = null
        ViewUtils.setViewVisible(webContainer, false)
    }

    private fun dismissGameEndDialog() {
        // This dismisses synchronously, and only when a show was requested. Otherwise the
        // reference is kept.
        if (mGameEndDialog?.isShowRequested == true) {
            mGameEndDialog?.dismissNow()
            mGameEndDialog = null
        }
    }

    private fun createDefaultMicList(): MutableList<Mic> {
        val list = mutableListOf<Mic>()
        // Cate 1 gets three seats, pos 1 to 3, with guard types 3, 2, 1. Other rooms get eight
        // seats, pos 1 to 8, with default guard type.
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

    private var mFlPunishment: MarqueeTextView? = null

    private fun setupPunishView() {
        val hasOldView = mFlPunishment != null || mFlPunishment?.parent != null
        if (hasOldView) {
            // The previous label is removed first, so the root holds at most one punish label.
            roomRootView.removeView(mFlPunishment)
            mFlPunishment = null
        }
        mFlPunishment = MarqueeTextView(this)
        mFlPunishment?.id = View.generateViewId()
        var flPunishmentLp: ConstraintLayout.a? = ConstraintLayout.a(
                ScreenUtils.dpToPx(81f),
                ScreenUtils.dpToPx(22f))
        flPunishmentLp?.run {
            d = 0
            g = 0
            h = R.id.mGamePunish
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
                // Missing PK info counts as status 0.
                val pkStatus = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                // Status 5 opens the PK open dialog. Otherwise an empty rule opens the rule
                // editor. A set rule is shown only while status is below 5, and above 5 the click
                // does nothing.
                if (pkStatus == 5) {
                    RoomPKOpenDialog.newInstance(chatRoom.basic.rid).showDialog(supportFragmentManager)
                } else if (TextUtils.isEmpty(chatRoom.pkInfo?.pkBaseInfo?.rule)) {
                    PkRuleDialog.newInstance(chatRoom.pkInfo?.pkBaseInfo?.pkId ?: 0).apply {
                        setOpenListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val mPkTip = mFlPunishment
                                if (mPkTip != null) {
                                    // The editor reports the chosen text through the clicked
                                    // view's tag. A null tag sets null text.
                                    mPkTip.text = v.tag?.toString()
                                }
                            }

                        })
                    }.showDialog(supportFragmentManager)
                } else {
                    if ((chatRoom.pkInfo?.pkBaseInfo?.pkStatus
                                    ?: 0) < 5) {
                        // One popup is reused, and a click while it is showing is ignored.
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
        // Visibility depends on whether the current user holds the current mic or owns the room.
        ViewUtils.setViewInvisible(mFlPunishment, currentMic?.user_id == CurrentUserHelper.getInstance().userId || chatRoom.basic.owner_id == CurrentUserHelper.getInstance().userId)
    }
}
