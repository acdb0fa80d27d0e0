/*
 * Shows the seats and action buttons of a chat-room game and forwards taps on them to a
 * RoomTimerCallback. showGameList stores the server response, pads the seat list with empty
 * GameUser entries up to seats_num, and records the state, ownership and countdown. refreshPanel
 * later binds that list to GameUserAdapter and picks the button set for gameState. A
 * self-rescheduling Handler message (what 10) counts down each seat's g_status_unix and the shared
 * countdown once per second. It frees seats that run out and drops gameState to 0 when the
 * countdown ends, while hiding or destroying the panel removes any pending tick.
 */
package ltd.zucp.happy.chatroom.games

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.GameUserAdapter
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.chatroom.contract.RoomTimerCallback
import ltd.zucp.happy.data.response.GameInfo
import ltd.zucp.happy.data.response.GameUser
import ltd.zucp.happy.data.response.RoomGameListResponse
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.service.GameMatchService
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils

/**
 * Seat panel for an in-room game. Data comes in through showGameList, and views are only refreshed
 * from refreshPanel, which runs on resume and on becoming visible. Button tags 1–5 set in
 * updateButtons drive onClick.
 */
class BaseGameFragment : LifecycleFragment(), View.OnClickListener, GameListView {
    private var gameInfo: GameInfo? = null
    private var gameListener: RoomTimerCallback? = null
    private var roomGameList: RoomGameListResponse? = null
    /**
     * One entry per seat after showGameList, and empty seats have uid 0. The tick handler edits
     * these entries in place and then calls notifyDataSetChanged.
     */
    private var gameUsers: MutableList<GameUser>? = null
    private var userAdapter: GameUserAdapter? = null
    /**
     * 0, 1 or 2 selects the button set in updateButtons, and any other value leaves the buttons as
     * they were.
     */
    private var gameState: Int = 0
    private var isOwner: Boolean = false
    /**
     * Controls only the visibility of lyCallUser in refreshCallButton.
     */
    private var callAllowed: Boolean = false
    /**
     * Seconds shown on the ready button. While it is above -1 each tick lowers it by one, and -1
     * means no countdown is running.
     */
    private var countdown: Int = 15
    /**
     * Shadow geometry applied to every enabled button by setButton.
     */
    private val shadowRadius: Float = ScreenUtils.dpToPx(3f).toFloat()
    private val shadowDx: Float = 0f
    private val shadowDy: Float = ScreenUtils.dpToPx(2f).toFloat()
    /**
     * Whichever TextView currently shows the ready text, so that ticks can rewrite its label. It
     * is assigned only in state 1.
     */
    private var countdownView: TextView? = null
    /**
     * These colours are passed to setButton, where they become the shadow colour of each button
     * rather than its text colour.
     */
    private val exitColor = Color.parseColor("#017D9E")
    private val startColor = Color.parseColor("#C42C07")
    private val prepareColor = Color.parseColor("#80740857")
    private val joinColor = Color.parseColor("#490772")

    // Ticks once per second while a countdown or a pending user timeout is running
    private val timeHandler: Handler by lazy {
        // The no-argument Handler uses the Looper of the thread that first reads timeHandler.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // A tick that arrives after the view is gone returns without sending a new
                // message, which ends the chain.
                if (context == null) return
                if (view?.findViewById<TextView>(R.id.tvGame1) == null) return

                if (msg.what == 10) {
                    var remove = false
                    var kicked = false
                    var needTick = false
                    val list = gameUsers
                    if (list != null) {
                        for (user in list) {
                            // Only occupied (uid > 0), not-ready (g_status 0) seats with a running
                            // timer (g_status_unix ≥ 0) count down. For example, 1 becomes 0 on
                            // one tick and -1 on the next, which frees the seat.
                            if (user.uid > 0 && user.g_status == 0 && user.g_status_unix > -1) {
                                user.g_status_unix -= 1
                                if (user.g_status_unix < 0) {
                                    // The seat belongs to the current user, so after the loop that
                                    // user is told and removed from the game.
                                    if (user.uid == UserManager.getInstance().userId) kicked = true
                                    user.uid = 0
                                    remove = true
                                }
                                // This is also set for a seat freed on this tick, so one more tick
                                // is always scheduled after a removal.
                                needTick = true
                            }
                        }
                    }
                    // A freed seat redraws the list and resyncs the mic list. If the seat was the
                    // current user's, the toast and exitGame come first.
                    if (remove) {
                        HappyLog.logInfoTag("game", "refresh user status")
                        if (kicked) {
                            ToastUtils.showShort("超时未准备，您已自动退出游戏")
                            gameListener?.exitGame()
                        }
                        userAdapter?.notifyDataSetChanged()
                        ChatRoomManager.getInstance().syncMicList(true)
                    }

                    // Example: with countdown 2, the first tick shows "准备(1s)", the second shows
                    // "准备(0s)", and the third reaches -1 and resets the state.
                    if (countdown > -1) {
                        countdown -= 1
                        if (countdown < 0) {
                            // Buttons are redrawn only when the state actually changes.
                            if (gameState != 0) {
                                gameState = 0
                                updateButtons()
                            }
                        } else {
                            countdownView?.text = "准备(${countdown}s)"
                            needTick = true
                        }
                    }
                    // The chain continues only while some seat timer or the countdown is still
                    // running. refreshUserList restarts it when isNeedTime is true.
                    if (needTick) obtainHandler().sendEmptyMessageDelayed(10, 1000)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_game
    }

    override fun initView() {
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragment2(): Fragment {
        return this
    }

    override fun initData() {
        bindClicks()
    }

    /**
     * Runs when the panel is hidden and when its view is destroyed. If the current user still
     * holds a seat with a running ready-timer, exitGame is called, the same call made by the exit
     * button and by a timeout kick.
     */
    override fun onPanelHidden() {
        HappyLog.logInfoTag("game", "game  onDestroy")
        // Here the timer must be strictly above zero, so a seat whose timer sits at exactly 0 does
        // not trigger exitGame.
        var needExit = false
        val users = gameUsers
        if (users != null) {
            for (user in users) {
                if (user.uid == UserManager.getInstance().userId) {
                    if (user.g_status == 0) {
                        if (user.g_status_unix > 0) {
                            needExit = true
                            break
                        }
                    }
                }
            }
        }
        if (needExit) gameListener?.exitGame()
        // This stops the tick chain until refreshUserList starts it again.
        obtainHandler().removeCallbacksAndMessages(null)
    }

    override fun onClick(view: View?) {
        // setButton gives the three game buttons an Int tag (1 start, 2 join, 3 ready, 4 cancel
        // ready, 5 exit). Views without a tag fall through to the id-based branch.
        val tag = view?.tag
        if (tag != null) {
            when (tag as Int) {
                1 -> {
                    gameListener?.beginGame(ChatRoomManager.getInstance().getRoomId())
                }
                2 -> {
                    // The button passes seat -1, while a tap on an empty seat passes that seat's
                    // position.
                    gameListener?.joinGame(ChatRoomManager.getInstance().getRoomId(), -1)
                }
                3 -> {
                    gameListener?.setReadyStatus(1)
                }
                4 -> {
                    gameListener?.setReadyStatus(0)

                }
                5 -> {
                    gameListener?.exitGame()
                }
            }
        } else if (view != null) {
            when (view.id) {
                R.id.imgBack -> {
                    gameListener?.closeGame()
                    GameMatchService.stopMatch()
                }
                R.id.lyCallUser -> {
                    // This toggles matching and swaps the icon directly. updateButtons draws the
                    // same icon from isMatching on the next refresh.
                    if (GameMatchService.isMatching) {
                        GameMatchService.stopMatch()
                        requireView().findViewById<ImageView>(R.id.imgCallUser)
                            .setImageResource(R.drawable.img_match_tip1)
                    } else {
                        GameMatchService.startMatch()
                        requireView().findViewById<ImageView>(R.id.imgCallUser)
                            .setImageResource(R.drawable.img_match_tip)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The exit check and handler cleanup also run when the view is torn down, not only when
        // the panel is hidden.
        onPanelHidden()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        HappyLog.logInfoTag("game", "onHiddenChanged...." + hidden)
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshPanel()
        } else {
            onPanelHidden()
        }
    }

    override fun onResume() {
        HappyLog.logInfoTag("game", "onResume....")
        super.onResume()
        // A hidden fragment skips drawing here, because onHiddenChanged(false) refreshes it when
        // it is shown.
        if (!isHidden) {
            refreshPanel()
        }
    }

    override fun refreshPanel() {
        // The list refresh goes first because it clears pending ticks before deciding whether to
        // restart them. updateButtons then reads the current gameState and countdown.
        refreshUserList()
        updateButtons()
    }

    /**
     * This only stores state and does not touch views. The caller must then make the panel visible
     * or resumed for refreshPanel to draw it.
     */
    override fun showGameList(
        response: RoomGameListResponse?,
        listener: RoomTimerCallback?,
        state: Int,
        isOwner: Boolean,
        countdown: Int
    ) {
        roomGameList = response
        gameInfo = response?.game_conf
        // toMutableList builds a new list, so the padding seats below never reach
        // response.game_users, but the GameUser objects themselves are shared with the response.
        gameUsers = response?.game_users?.toMutableList()
        if (gameUsers == null) {
            gameUsers = ArrayList()
        }
        // Example: seats_num 6 with 2 users from the server adds 4 placeholders with uid 0. A
        // missing game_conf counts as 0 seats and adds none, and longer lists are not trimmed.
        if (gameUsers!!.size < (gameInfo?.seats_num ?: 0)) {
            for (i in gameUsers!!.size until (gameInfo?.seats_num ?: 0)) {
                val user =
                    GameUser(0, 0, 0L, 0, null, 0)
                gameUsers?.add(user)
            }
        }
        gameListener = listener
        gameState = state
        this.isOwner = isOwner
        this.countdown = countdown
        // This is derived here only, and setOwnerState can override it later with a value from the
        // caller.
        callAllowed = isOwner && ChatRoomManager.getInstance().isSelfOnMic()
    }

    override fun setOwnerState(isOwner: Boolean, callAllowed: Boolean) {
        // Unlike showGameList, this redraws at once, but only while the fragment is attached.
        if (context == null) return
        this.isOwner = isOwner
        this.callAllowed = callAllowed
        updateButtons()
        // Before the adapter exists these calls do nothing, and the adapter picks up isOwner when
        // refreshUserList creates it.
        userAdapter?.setCanManage(this.isOwner)
        userAdapter?.notifyCloseChanged()
    }

    private fun refreshUserList() {
        if (context == null) return
        // Clearing first keeps repeated refreshes from leaving two tick chains running at once.
        obtainHandler().removeCallbacksAndMessages(null)
        gameInfo?.game_icon?.let {
            GlideImageEngine.getInstance().loadImage(requireContext(), it, requireView().findViewById(R.id.imgGameIcon))
        }
        // The adapter and layout manager are created once and reused on later refreshes.
        if (userAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.recyUsers).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            userAdapter = GameUserAdapter().apply {
                setClickListener(View.OnClickListener { v ->
                    gameListener?.downGameMic(v.tag as Long)
                })
                setCanManage(this@BaseGameFragment.isOwner)
                setOnItemClickListener { parent, view, position, _ ->
                    val user = getItem(position)
                    // Tapping an occupied seat kicks its user, while tapping an empty seat passes
                    // that seat's position to joinGame.
                    if (user.uid > 0) {
                        ChatRoomManager.getInstance().showUserProfile(user.uid.toLong())
                    } else {
                        // The adapter position is used directly as the seat argument.
                        gameListener?.joinGame(ChatRoomManager.getInstance().getRoomId(), position)
                    }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.recyUsers).adapter = userAdapter
        }
        userAdapter?.setItemsAndNotify(gameUsers)

        // Starts the one-second tick chain only when the response asks for timing.
        if (roomGameList?.isNeedTime == true) {
            obtainHandler().sendEmptyMessageDelayed(10, 1000)
        }
    }

    private fun obtainHandler(): Handler {
        return timeHandler
    }

    private fun bindClicks() {
        // These lookups need the fragment's view, so bindClicks works only after the view exists.
        requireView().findViewById<TextView>(R.id.tvGame1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGame2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGame3).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyCallUser).setOnClickListener(this)
    }

    /**
     * Three TextViews swap roles by state and ownership, with tvGame1 used only for exit. For
     * example, a non-owner in state 1 sees ready on tvGame2, exit on tvGame1, and tvGame3 hidden.
     */
    private fun updateButtons() {
        refreshCallButton()
        requireView().findViewById<ImageView>(R.id.imgCallUser)
            .setImageResource(if (GameMatchService.isMatching) R.drawable.img_match_tip else R.drawable.img_match_tip1)
        when (gameState) {
            0 -> {
                if (isOwner) {
                    val owner0 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(owner0, true, "开始游戏", 1, R.drawable.btn_start_game, startColor)
                    val owner1 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(owner1, true, "加入游戏", 2, R.drawable.btn_join_game, joinColor)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, false)
                } else {
                    val tvGame3 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(tvGame3, true, "加入游戏", 2, R.drawable.btn_join_game, joinColor)
                    val tvGame2 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(tvGame2, false)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, false)
                }
            }
            1 -> {
                if (isOwner) {
                    val tvGame2 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(tvGame2, true, "开始游戏", 1, R.drawable.btn_start_game, startColor)
                    val tvGame3 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(tvGame3, true, "准备(${countdown}s)", 3, R.drawable.btn_prepare_game, prepareColor)
                    // Ticks write the remaining seconds into this view, so it must point at the
                    // button that shows the ready text.
                    countdownView = requireView().findViewById(R.id.tvGame3)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, true, "退出游戏", 5, R.drawable.btn_exit_game, exitColor)
                } else {
                    val tvGame2 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(tvGame2, true, "准备(${countdown}s)", 3, R.drawable.btn_prepare_game, prepareColor)
                    countdownView = requireView().findViewById(R.id.tvGame2)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, true, "退出游戏", 5, R.drawable.btn_exit_game, exitColor)
                    val tvGame3 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(tvGame3, false)
                }
            }
            2 -> {
                if (isOwner) {
                    val tvGame2 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(tvGame2, true, "开始游戏", 1, R.drawable.btn_start_game, startColor)
                    val tvGame3 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(tvGame3, true, "取消准备", 4, R.drawable.btn_prepare_game, prepareColor)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, true, "退出游戏", 5, R.drawable.btn_exit_game, exitColor)
                } else {
                    val tvGame3 = requireView().findViewById<TextView>(R.id.tvGame3)
                    setButton(tvGame3, true, "取消准备", 4, R.drawable.btn_prepare_game, prepareColor)
                    val tvGame1 = requireView().findViewById<TextView>(R.id.tvGame1)
                    setButton(tvGame1, true, "退出游戏", 5, R.drawable.btn_exit_game, exitColor)
                    val tvGame2 = requireView().findViewById<TextView>(R.id.tvGame2)
                    setButton(tvGame2, false)
                }
            }
        }
    }

    private fun setButton(btn: TextView, enable: Boolean, text: String = "", type: Int = 0, bg: Int = 0, textColor: Int = 0) {
        // Disabling only changes visibility and leaves the old text and tag in place.
        if (enable) {
            ViewUtils.setViewVisible(btn, true)
            btn.text = text
            btn.tag = type
            btn.setBackgroundResource(bg)
            btn.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, textColor)
        } else {
            ViewUtils.setViewVisible(btn, false)
        }
    }

    private fun refreshCallButton() {
        // The back button is shown only to the owner, and the call-user button follows
        // callAllowed.
        ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgBack), isOwner)
        ViewUtils.setViewVisible(requireView().findViewById<LinearLayout>(R.id.lyCallUser), callAllowed)
    }
}
