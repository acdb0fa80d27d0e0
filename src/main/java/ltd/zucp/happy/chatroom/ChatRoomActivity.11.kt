package ltd.zucp.happy.chatroom

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.lang.ref.SoftReference
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.chatroom.dialog.LineMicUserDialog
import ltd.zucp.happy.chatroom.dialog.UserProfileDialog
import ltd.zucp.happy.chatroom.games.GameFragmentFactory
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.response.RoomGameListResponse
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.ChatRoomSendDialog
import ltd.zucp.happy.gift.MineGiftDialog
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.banner.BannerViewPager
import ltd.zucp.happy.view.banner.ZoomIndicator

class ChatRoomActivity : BaseActivity(), ChatRoomView, ChatRoomMsgAdapter.MessageActionListener,
    MicClickPopupWindow.MicListener, View.OnClickListener {
    private lateinit var chatRoom: RichChatRoom
    private var sendDialogRef: SoftReference<ChatRoomSendDialog>? = null
    private var pendingText: String? = null
    private var atUserId: Long = 0
    private var pendingUrl: String? = null
    private var webContainer: FrameLayout? = null
    private var gameWebView: BridgeWebView? = null
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter
    private var frameContainer: FrameLayout? = null
    private var gameListContent: LinearLayout? = null
    private var gameBottomLayout: FrameLayout? = null
    private var chatGameFragment: GameListView? = null
    private var bannerViewPager: BannerViewPager? = null
    private var bannerIndicator: ZoomIndicator? = null
    private var avatarView: CircleImageView? = null
    /**
     * -1 matches no game state, so the first updateGameState call always counts as a change and
     * applies the layout.
     */
    private var cachedStatus = -1
    private var currentMic: Mic? = null

    companion object

    override fun onMicSelected(mic: Mic, userId: Long) {
        // isMySelf reflects whether the current user holds currentMic, not whether userId is the
        // current user.
        val isMySelf = currentMic != null && currentMic?.user_id == UserManager.getInstance().userId
        UserProfileDialog.newInstance(userId, mic, chatRoom, isMySelf).let {
            it.showDialog(supportFragmentManager)
            addActivity(it)
        }
    }

    override fun onUpMic(isOpen: Boolean, position: Int, guard: Int) {
        LineMicUserDialog.newInstance(chatRoom.basic.rid, position, chatRoom.basic.cate, guard).let {
            it.showDialog(supportFragmentManager)
            addActivity(it)
        }
    }

    /**
     * Opens the send dialog, optionally addressed to the given user, or explains why sending is not allowed.
     */
    override fun onUserEnterRoom(name: String, userId: Long) {
        if (canSendMessage()) {
            val isAt: Boolean = if (userId > 0) {
                // isAt is false when the same user is addressed again and "@name" is already in
                // the kept text, so the mention is not added twice.
                !(userId == atUserId && pendingUrl?.contains("@$name") == true)
            } else {
                false
            }
            var sendDialog = sendDialogRef?.get()
            if (null == sendDialog) {
                sendDialog = ChatRoomSendDialog.newInstance().apply {
                    onDismissListener = object : BindingDialogFragment.OnDismissListener {
                        override fun onDismissed(dialog: BindingDialogFragment) {
                            // Keep the unsent text; forget the addressed user once it is cleared
                            pendingUrl = this@apply.getChatText()
                            if (TextUtils.isEmpty(pendingUrl)) {
                                pendingText = null
                                atUserId = 0
                            }
                        }
                    }
                }
                // The soft reference lets the dialog be collected under memory pressure; it is
                // then rebuilt with a new dismiss listener, while the kept text lives on in
                // pendingUrl.
                sendDialogRef = SoftReference(sendDialog)
            }
            // A fragment transaction after the state is saved throws IllegalStateException, so
            // nothing is shown or changed then.
            if (sendDialog?.isStateSaved != true) {
                pendingText = name
                atUserId = userId

                var isCustomEmoji = false
                // Custom emoji are offered only in type 1 rooms, to the holder of currentMic or to
                // users with role 2 or higher.
                if (chatRoom.basic.type == 1) {
                    if ((currentMic != null && currentMic?.user_id == UserManager.getInstance().userId) ||
                        chatRoom.self_status.role >= 2
                    ) {
                        isCustomEmoji = true
                    }
                }

                sendDialog?.setDialogArgs(name, userId, isAt, pendingUrl, isCustomEmoji)
                sendDialog?.showDialog(supportFragmentManager)
            }
        } else {
            ToastUtils.showShort(
                when {
                    // The checks run in order, so a muted user sees the mute message even when the
                    // screen is also limited.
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
        HappyLog.logInfoTag("game", "game status = ${gameState} game_bg ${roomGameListResponse?.game_conf?.game_bg} , game_icon ${roomGameListResponse?.game_conf?.icon}")
        when (gameState) {
            0, 1 -> {
                releaseWebView()
                if (gameState != 0) {
                    setGameBackground(roomGameListResponse?.game_conf?.game_bg)
                } else {
                    setGameBackground(null)
                    ChatRoomManager.getInstance().syncMicList(true)
                }
                val vsGameList = findViewById<ViewStub>(R.id.stubGameList)
                // An inflated ViewStub leaves its parent, so this runs once and later calls reuse
                // the cached views.
                if (vsGameList?.parent != null) {
                    frameContainer = findViewById<ViewStub>(R.id.stubGameList).inflate()
                        .findViewById(R.id.frameContainer)
                    gameBottomLayout = frameContainer?.findViewById(R.id.frameGameContainer)
                    gameListContent = frameContainer?.findViewById(R.id.lyGameListContent)
                    bannerViewPager = frameContainer?.findViewById(R.id.bannerView)
                    bannerIndicator = frameContainer?.findViewById(R.id.bannerIndicator)
                }

                ViewUtils.setViewVisible(frameContainer, true)
                // This must run before cachedStatus is set at the end, since it compares against
                // the previous state.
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
                    // Players not in the game pass 0.
                    val selfExitCount = playing?.g_status_unix ?: 0

                    // The fragment is made once from the first gid seen; later calls reuse it. An
                    // unknown game passes gid 0.
                    if (chatGameFragment == null) {
                        chatGameFragment = GameFragmentFactory.createFragment(roomGameListResponse?.game?.gid ?: 0) as GameListView
                    }
                    chatGameFragment?.showGameList(roomGameListResponse, getLifecycleListener(), selfGameState, selfOnMicOrOwner, selfExitCount)
                    val fragment = chatGameFragment?.getFragment()
                    val ft = supportFragmentManager.beginTransaction()
                    // When already attached, a change from another state removes the fragment;
                    // staying in state 1 only hides its empty view.
                    if (fragment?.isAdded == true) {
                        if (cachedStatus != gameState) {
                            ft.remove(fragment)
                            ft.commit()
                        } else {
                            chatGameFragment?.hideEmpty()
                        }
                    } else {
                        // The !! throws if the factory gave no fragment.
                        ft.add(R.id.frameGameContainer, chatGameFragment?.getFragment()!!)
                        ft.commit()
                    }
                } else {
                    dismissGameFragment()
                    ViewUtils.setViewVisible(gameBottomLayout, false)
                    ViewUtils.setViewVisible(gameListContent, true)
                }
            }

            2 -> {
                dismissGameEndDialog()
                updateGameLayout(true, gameState)
                val gameWebViewStub = findViewById<ViewStub>(R.id.stubGameView)
                // Both branches init the web view, since a view stub inflated earlier still needs
                // gameWebView set up.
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

            3 -> {
                releaseWebView()
                dismissGameEndDialog()
                setGameBackground(null)
                dismissGameFragment()
                ViewUtils.setViewVisible(frameContainer, false)
                updateGameLayout(false, gameState)
            }
        }

        // Recorded last so that updateGameLayout and the fragment check above both see the state
        // before this call.
        cachedStatus = gameState
    }


    private fun updateGameLayout(join: Boolean, status: Int) {
        // Layout changes only on a state change; 0 to 1 still reapplies the same join values.
        if (status != cachedStatus) {
            val lyMsg = findViewById<ConstraintLayout>(R.id.lyMsg)
            val cps = lyMsg.layoutParams as ConstraintLayout.LayoutParams
            if (join) {
                findViewById<View>(R.id.viewGameBg).alpha = 0F
                // -1 is ConstraintLayout.LayoutParams.UNSET, dropping the top constraint so the
                // message list keeps a fixed 154 dp height under the game views.
                cps.topToBottom = -1
                cps.height = ScreenUtils.dpToPx(154f)
                findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = cps

                ViewUtils.setViewVisible(findViewById<View>(R.id.viewExpand), true)
                ViewUtils.setViewVisible(findViewById<FrameLayout>(R.id.fyExpand), false)
            } else {
                findViewById<View>(R.id.viewGameBg).alpha = 0F
                cps.topToBottom = R.id.viewTitleDecoration
                // Height 0 is MATCH_CONSTRAINT, so the list again fills from viewTitleDecoration
                // downward.
                cps.height = 0
                findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = cps

                ViewUtils.setViewVisible(findViewById<View>(R.id.viewExpand), false)
                ViewUtils.setViewVisible(findViewById<FrameLayout>(R.id.fyExpand), false)
            }
        }
    }
}
