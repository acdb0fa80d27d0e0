package ltd.zucp.happy.chatroom

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.LineMicUserDialog
import ltd.zucp.happy.chatroom.dialog.PlayMusicDialog
import ltd.zucp.happy.chatroom.dialog.RoomEffectDialog
import ltd.zucp.happy.chatroom.dialog.SortMicDialog
import ltd.zucp.happy.chatroom.dialog.TeamScoreDialog
import ltd.zucp.happy.chatroom.dialog.UserProfileDialog
import ltd.zucp.happy.chatroom.games.VolumeChangeReceiver
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.pk.PkModel
import ltd.zucp.happy.data.roommessages.EnterRoomMessage
import ltd.zucp.happy.data.roommessages.ExpressionMessage
import ltd.zucp.happy.data.socket.SystemInfo
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.ChatRoomMoreDialog
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.service.AnimationService
import ltd.zucp.happy.service.ChatRoomService
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.SpreadView

class ChatRoomActivity : BaseActivity(), ChatRoomView,
        MicClickPopupWindow.MicListener,
        ChatRoomMsgAdapter.MessageActionListener,
        View.OnClickListener {

    private lateinit var chatRoom: RichChatRoom
    
    // 麦位适配器
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter
    
    // 当前麦位
    private var currentMic: Mic? = null
    
    // 弹窗引用
    private var dialogRef: WeakReference<BindingDialogFragment>? = null
    
    // PK 相关视图
    private var pkView: View? = null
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
    private var infoFloatView: ImageView? = null
    private var infoFloatTv: MarqueeTextView? = null
    
    // 游戏相关
    private var gameView: FrameLayout? = null
    private var gameVolumeReceiver: VolumeChangeReceiver? = null
    private var gameBgUrl: String? = null
    
    companion object

    override fun onRoomModeChanged(oldMode: Int, newMode: Int) {
        val micList = ChatRoomService.getInstance().micList
        var showSelectMusic = false
        // Slot 0 of the service mic list is the host and the rest go to the adapter, so a non-null
        // list must hold at least one entry.
        val hostMic = micList?.get(0)
        setMicList(micList?.subList(1, micList.size))
        // Mode teardown and setup run only on a real change. The old mode is left before the new
        // one is entered, so views from both never coexist.
        if (oldMode != newMode) {
            // 离开原模式
            if (oldMode == 1) {
                showHostUser(hostMic?.user)
                gameBgUrl = null
                showGameList(3, null)
                // Unregister only while a receiver is held, and clear the field so a later exit
                // from mode 1 does not unregister it again. Android throws on unregistering a
                // receiver that is not registered.
                val receiver = gameVolumeReceiver
                if (receiver != null) {
                    unregisterReceiver(receiver)
                    gameVolumeReceiver = null
                }
                switchGameMode(false)
            } else if (oldMode == 2) {
                // Any state other than 1 takes the hide branch of onPkStateChanged.
                onPkStateChanged(2, null)
            }
            // 进入新模式
            if (newMode == 1) {
                showHostUser(hostMic?.user)
                initGameView()
                val presenter = getPresenter()
                if (presenter != null) {
                    presenter.loadGameList(chatRoom.basic.rid)
                }
                switchGameMode(true)
            } else if (newMode == 2) {
                onPkStateChanged(1, chatRoom.pkInfo)
            }
        }
        // This runs on every call, changed mode or not. Music selection shows only when the user
        // holds the current mic and the room tone is not 3.
        val selectMusic = findViewById<LinearLayout>(R.id.select_music)
        val mic = currentMic
        if (mic != null) {
            if (mic.user_id == CurrentUserHelper.getInstance().userId) {
                if (chatRoom.basic.tone != 3) {
                    showSelectMusic = true
                }
            }
        }
        ViewUtils.setViewVisible(selectMusic, showSelectMusic)
    }

    override fun onMicSpeaking(pos: Int) {
        val mic = currentMic
        // The user's own mic animates the large spread view. Other positions go through the
        // adapter, and a position it does not hold is ignored.
        if (mic != null && pos == mic.pos) {
            val view = findViewById<SpreadView>(R.id.imgVolumeAnim)
            if (!view.isSpreading()) {
                // The work is posted to the UI thread so callers on other threads can report
                // speech.
                runOnUiThread {
                    findViewById<SpreadView>(R.id.imgVolumeAnim).startSpread()
                }
            }
        } else {
            val index = chatRoomMicAdapter.getIndexByPos(pos)
            if (index < 0) {
                return
            }
            runOnUiThread {
                chatRoomMicAdapter.startSpeakAnim(index)
            }
        }
    }

    /**
     * A negative position means not on a mic. The icon logic runs only when ban_all_mic is 2.
     */
    private fun onSelfMicPosChanged(newPos: Int, oldPos: Int) {
        var dialog: BindingDialogFragment? = null
        if (newPos >= 0) {
            if (chatRoom.basic.ban_all_mic == 2) {
                var micIcon = 2131167252
                if (newPos == 0) {
                    if (chatRoom.self_status.isBanMic == 1) {
                        findViewById<ImageView>(R.id.imgOpenMic).setImageResource(2131166369)
                    } else {
                        if (chatRoom.self_status.isOn == 2) {
                            findViewById<ImageView>(R.id.imgOpenMic).setImageResource(2131167252)
                        } else {
                            findViewById<ImageView>(R.id.imgOpenMic).setImageResource(2131166354)
                        }
                    }
                } else {
                    val view = findViewById<ImageView>(R.id.imgOpenMic)
                    if (chatRoom.self_status.isBanMic != 1) {
                        if (chatRoom.basic.ban_all_mic != 2) {
                            if (chatRoom.self_status.isOn == 1) {
                                micIcon = 2131166354
                            }
                        } else {
                            micIcon = 2131166369
                        }
                    } else {
                        micIcon = 2131166369
                    }
                    view.setImageResource(micIcon)
                }
            }
            // 刚上麦
            if (oldPos < 0) {
                if (chatRoom.basic.male_screen == 4) {
                    refreshRoomInfo()
                }
                if (isShowingDialog()) {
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
                if (isShowingDialog()) {
                    val ref = dialogRef
                    if (ref != null) {
                        dialog = ref.get()
                    }
                    // Leaving the mic also closes the music and effect dialogs, which mic holders
                    // use.
                    if (dialog is UserProfileDialog || dialog is LineMicUserDialog
                            || dialog is SortMicDialog || dialog is ChatRoomMoreDialog
                            || dialog is PlayMusicDialog || dialog is RoomEffectDialog) {
                        dialog?.dismiss()
                    }
                }
            }
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgOpenMic), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.mEmojiView), false)
        }
    }

    override fun onPkStateChanged(state: Int, pkModel: PkModel?) {
        if (state == 1) {
            val stub = findViewById<ViewStub>(R.id.stubPkView)
            if (stub?.parent != null) {
                // A ViewStub leaves its parent once inflated, so a non-null parent means this is
                // the first PK entry. Later entries only re-show pkView and keep the cached child
                // views.
                val view = findViewById<ViewStub>(R.id.stubPkView).inflate()
                countdownTv = view.findViewById(2131233425)
                avatar1Iv = view.findViewById(2131232577)
                avatar2Iv = view.findViewById(2131232578)
                avatar3Iv = view.findViewById(2131232579)
                avatar4Iv = view.findViewById(2131232582)
                avatar5Iv = view.findViewById(2131232583)
                avatar6Iv = view.findViewById(2131232584)
                teamPkProgress = view.findViewById(2131232580)
                teamPk1Tv = view.findViewById(2131233389)
                teamPk2Tv = view.findViewById(2131233436)
                pkResultIv = view.findViewById(2131231853)
                pkView = view
                val bar = teamPkProgress
                if (bar != null) {
                    bar.setOnClickListener {
                        // With no PK info loaded, the score dialog opens with id 0.
                        val pkId = chatRoom.pkInfo?.pkBaseInfo?.pkId ?: 0
                        TeamScoreDialog.newInstance(pkId).show(supportFragmentManager)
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
            params.topToBottom = 2131231255
            // A height of 0 lets the constraints size the message area, so changing topToBottom
            // alone re-anchors it.
            params.height = 0
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
            val micListView = findViewById<RecyclerView>(R.id.mMicList)
            // The decoration at index 0 is replaced rather than stacked, so repeated PK entries do
            // not widen the spacing each time. This assumes the mic list carries no other
            // decoration.
            if (micListView.itemDecorationCount > 0) {
                findViewById<RecyclerView>(R.id.mMicList).removeItemDecorationAt(0)
            }
            findViewById<RecyclerView>(R.id.mMicList).addItemDecoration(MicSpaceDecoration(4))
            updateMicLayout()
            // Only items from adapter index 5 onward are refreshed for the PK layout.
            chatRoomMicAdapter.notifyItemsFrom(5)
        } else {
            val params = findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = 2131232255
            params.height = 0
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
            ViewUtils.setViewVisible(pkView, false)
            val floatView = infoFloatView
            // Float views are removed only while still attached, then dropped so the next PK round
            // does not reuse them.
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
            chatRoomMicAdapter.notifyItemsFrom(5)
        }
    }

    private fun showMicState(user: MiniUser) {
        // A ban takes precedence over a mic switched off by the user (isOn 2).
        if (user.isBanMic == 1) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), true)
            findViewById<ImageView>(R.id.imgMicClose).setImageResource(2131167254)
        } else if (user.isOn == 2) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), true)
            findViewById<ImageView>(R.id.imgMicClose).setImageResource(2131167253)
        } else {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), false)
        }
    }

    override fun onSystemInfo(info: SystemInfo?) {
        refreshRoomInfo()
    }

    override fun onReceiveMessage(msg: RoomMsg) {
        // Expression messages only play an animation and are never added to the message list.
        if (msg is ExpressionMessage) {
            playExpressionAnim(msg, true)
        } else {
            if (msg is EnterRoomMessage) {
                // 有专属进场特效时播放特效，否则显示普通进场
                if (!TextUtils.isEmpty(msg.specialKey) && !TextUtils.isEmpty(msg.specialSvga)) {
                    AnimationService.getInstance().showSpecialEnter(msg.hashCode().toLong(), msg.specialSvga,
                            msg.userInfo?.nickName, msg.specialKey, msg.userInfo?.avatarUrl, msg.caifuImg)
                } else {
                    AnimationService.getInstance().showEnterMessage(msg)
                }
                // The car animation plays only for a positive goods id.
                val hasCar = msg.car != null && msg.car.goodsId > 0L
                if (hasCar) {
                    AnimationService.getInstance().playCarAnimation(msg.car.goodsId, msg.car.animationResource, false)
                }
            }
            getMsgAdapter().addMessage(msg)
            scrollToBottom()
        }
    }
}
