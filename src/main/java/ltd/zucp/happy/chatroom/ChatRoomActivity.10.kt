package ltd.zucp.happy.chatroom

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_chat_room.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.SortMicDialog
import ltd.zucp.happy.chatroom.dialog.UserProfileDialog
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.roommessages.ExpressionMessage
import ltd.zucp.happy.data.roommessages.GiftBoxMessage
import ltd.zucp.happy.data.socket.RoleChange
import ltd.zucp.happy.data.socket.SystemInfo
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.service.AnimationService
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ImageLoader
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.utils.SvgaUtils
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView

class ChatRoomActivity : BaseActivity(), ChatRoomView,
        MicClickPopupWindow.MicListener,
        ChatRoomMsgAdapter.MessageActionListener,
        View.OnClickListener {
    private var circleImageView: CircleImageView? = null

    private var introText: TextView? = null

    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter

    private lateinit var chatRoom: RichChatRoom

    private var currentMic: Mic? = null

    private var dialogRef: WeakReference<BindingDialogFragment>? = null

    private var gamePageAdapter: com.zhengsr.viewpagerlib.b.a.a_2<GamePage>? = null

    override fun onRequestResult(result: HttpResponse<Empty?>) {
        if (result.isSuccess) {
            // is_collect is set locally so the room state matches the hidden collect button
            // without a reload.
            chatRoom.is_collect = true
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
        renderRoom(info)
        // The room is rendered either way; voice setup is skipped without record-audio permission.
        if (PermissionHelper.hasRecordAudioPermission()) {
            ChatRoomManager.getInstance().initRoom(
                info.rtm_token,
                info.basic.rid.toString(),
                info.basic.tone,
                info.basic.cate
            )
        }
    }

    override fun onSystemInfo(info: SystemInfo?) {
        if (info != null) {
            // 2131166369 is the icon for a banned mic
            imgOpenMic.setImageResource(
                if (chatRoom.self_status.isBanMic != 1 && chatRoom.basic.ban_all_mic != 2) {
                    if (chatRoom.self_status.isOn == 1) 2131166354 else 2131167252
                } else {
                    2131166369
                }
            )
        }
    }

    private fun showGiftHighPrice(mic: Mic) {
        // The icon is hidden when gift_info is null or its icon is empty.
        if (mic.gift_info != null && !TextUtils.isEmpty(mic.gift_info.giftIcon)) {
            ViewUtils.setVisible(imgGiftHighPrice, true)
            ImageLoader.loadImage(imgGiftHighPrice, mic.gift_info.giftIcon)
            return
        }
        ViewUtils.setVisible(imgGiftHighPrice, false)
    }

    private fun showMallHead(user: MiniUser) {
        if (user.mallHead != null && !TextUtils.isEmpty(user.mallHead.img)) {
            ViewUtils.setVisible(imgHeadMall, true)
            if (imgHeadMall.a()) {
                imgHeadMall.c()
            }
            // An SVGA file is detected by "svga" anywhere in the lowercased URL, not only by its
            // extension.
            if (user.mallHead.img.toLowerCase().contains("svga")) {
                SvgaUtils.play(this, user.mallHead.img, imgHeadMall, null, null, 0, 0f, null)
                return
            }
            ImageLoader.loadImage(imgHeadMall, user.mallHead.img)
            return
        }
        ViewUtils.setShown(imgHeadMall, false)
    }

    /**
     * 角色变化
     */
    override fun onRoleChanged(user_id: Long, change: RoleChange?) {
        ToastUtils.showShort("您的房间权限已改变！")
        // Only a profile dialog is closed; other dialogs stay open.
        if (isCurrentDialogShowing() && dialogRef?.get() is UserProfileDialog) {
            dialogRef?.get()?.dismiss()
        }
        updateInputState()
    }

    private fun playExpressionAnim(msg: ExpressionMessage, isHistory: Boolean) {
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
        // Nothing plays when the sender is neither on currentMic nor found in the mic adapter, or
        // when that mic row has no child view.
        imgAnim = imgAnim ?: return
        // A listener still attached from an earlier expression is called and detached, and the
        // view is reset, before the new animation reuses the same view.
        if (imgAnim.callback != null) {
            imgAnim.callback?.a()
            imgAnim.callback = null
            imgAnim.c()
        }
        SvgaUtils.playScaled(
                this,
                msg.expression.animation + ".svga", imgAnim, 1.5f,
                object : ExpressionAnimationListener(msg) {
                    override fun onFinished() {
                        // Repeated finish callbacks after the first are ignored.
                        if (isFinished) return
                        // The animation is started at 1.5 scale, so the view is returned to 1
                        // here.
                        imgAnim.scaleX = 1f
                        imgAnim.scaleY = 1f
                        // Only incrId 10002 or 10003 adds the message to the chat list and reaches
                        // super.onFinished; other ids only restore the scale.
                        when (message.expression.incrId) {
                            in 10002..10003 -> {
                                getMsgAdapter().addMessage(message)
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
        playExpressionAnim(msg as ExpressionMessage, false)
    }

    /**
     * 监听分发过来的聊天信息
     */
    override fun onMessagesLoaded(list: MutableList<out RoomMsg>, isLatest: Boolean) {
        // The latest messages go to the bottom; older pages are inserted at the top.
        if (isLatest) {
            getMsgAdapter().addMessages(list)
            updateNewMessageBadge()
        } else {
            if (list.isNotEmpty()) {
                getMsgAdapter().addMessagesAtTop(list)
                // The item count equals the page size only when the list was empty before, so the
                // first page jumps to the newest message; later pages keep the scroll position.
                if (getMsgAdapter().itemCount == list.size) {
                    mMsgList.scrollToPosition(getMsgAdapter().itemCount - 1)
                }
            }
            // The refresh spinner stops even when an older page comes back empty.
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
    override fun onCustomEventReceived(key: String, value: Any) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (key) {
            "notice", "welcome" -> {
            }
            "ban_all_mic" -> {
                // 2131166369 is the icon for a banned mic
                if (chatRoom.basic.ban_all_mic == 2) {
                    val mic = currentMic
                    if (mic != null) {
                        val user_id = mic.user_id
                        if (user_id != CurrentUserHelper.getInstance().userId) {
                            imgOpenMic.setImageResource(2131166369)
                        }
                    } else {
                        imgOpenMic.setImageResource(2131166369)
                    }
                } else {
                    // Without an all-mic ban, the user's own ban is checked before isOn.
                    when {
                        chatRoom.self_status.isBanMic == 1 -> {
                            imgOpenMic.setImageResource(2131166369)
                        }
                        chatRoom.self_status.isOn == 2 -> {
                            imgOpenMic.setImageResource(2131167252)
                        }
                        else -> {
                            imgOpenMic.setImageResource(2131166354)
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
                if (chatRoom.basic.mic_type == 1) {
                    // Switching mic_type to 1 closes an open sort dialog; other values leave it.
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
                chatRoomMicAdapter.refreshWithFlag(1)
                if (chatRoom.basic.recordGiftOn == 1) {
                    tvGiftCount.visibility = View.VISIBLE
                    // The score falls back to 0 when there is no currentMic or user.
                    tvGiftCount.text = TextFormatUtils.formatScore(currentMic?.user?.score ?: 0L)
                } else {
                    tvGiftCount.visibility = View.GONE
                }
            }
            "bg_img" -> updateRoomBackground()
            "hot" -> {
                // The hot value goes to tvHotCount when it is visible, else it replaces the first
                // segment of tvHotAndUsers.
                if (tvHotCount.visibility == View.VISIBLE) {
                    tvHotCount.text = "当前热度 ${TextFormatUtils.formatHotValue(chatRoom.hot)}"
                } else {
                    tvHotAndUsers.replaceText(0, "当前热度 ${TextFormatUtils.formatHotValue(chatRoom.hot)}")
                }
            }
        }
    }

    override fun onUserUp(isOn: Boolean, position: Int, user_id: Long) {
        // When there is no lifecycle listener, the call does nothing.
        getLifecycleListener()?.switchRoomMic(isOn, position, user_id)
    }

    companion object

}
