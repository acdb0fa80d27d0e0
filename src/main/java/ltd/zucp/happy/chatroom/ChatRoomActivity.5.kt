package ltd.zucp.happy.chatroom

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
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
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.dialog.ChatRoomMoreDialog
import ltd.zucp.happy.helper.AccountGuard
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.banner.ZoomIndicator

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener, ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    companion object

    private lateinit var chatRoom: RichChatRoom
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter
    private var pendingText: String? = null
    private var atUserId = 0L
    private var roomMicOne: Mic? = null
    private var avatarView: CircleImageView? = null
    private var bannerIndicator: ZoomIndicator? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivSortMic -> {
                // 排麦  申请上麦
                if (!AccountGuard.requirePhone(this)) return
                // In category 1 rooms nobody may queue for a mic while the host seat is empty; a
                // null seat or a user_id of 0 both count as empty.
                if (chatRoom.basic.cate == 1 && (roomMicOne?.user_id ?: 0L) == 0L) {
                    ToastUtils.showShort("当前无主持人!")
                    return
                }
                // Second flag: the caller hosts on the first mic or has role 2 or higher. Third
                // flag: the caller already sits on a mic in the adapter, or is the host.
                SortMicDialog.newInstance(chatRoom.basic.rid, CurrentUserHelper.getInstance().userId == roomMicOne?.user_id || chatRoom.self_status.role >= 2, chatRoomMicAdapter.containsUser(CurrentUserHelper.getInstance().userId) || CurrentUserHelper.getInstance().userId == roomMicOne?.user_id, chatRoom.basic.cate, roomMicOne?.user_id
                        ?: 0, roomMicOne?.user?.nickName).apply {
                    showDialog(supportFragmentManager)
                    addActivity(this)
                }
            }
            R.id.doorIcon -> {
                animateExpand(false)
            }
            2131233852 -> {
                animateExpand(true)
            }
            R.id.ivMore -> { // 房间设置
                // Roles map in reverse order: self_status.role 0 becomes 4, 1 becomes 3, 2 stays 2
                // and 3 becomes 1. Being host on the first mic is checked first and yields 0
                // whatever the role is; any other role yields -1.
                val role = when {
                    roomMicOne?.user?.userId == CurrentUserHelper.getInstance().userId -> 0
                    chatRoom.self_status.role == 0 -> 4
                    chatRoom.self_status.role == 1 -> 3
                    chatRoom.self_status.role == 2 -> 2
                    chatRoom.self_status.role == 3 -> 1
                    else -> -1
                }
                MoreDialog.newInstance(chatRoom, role).showDialog(supportFragmentManager)
            }
            R.id.ivSetting ->
                ChatRoomMoreDialog.newInstance(chatRoom, roomMicOne?.user?.userId == CurrentUserHelper.getInstance().userId).apply {
                    cancelOnTouchOutside = true
                    showDialog(supportFragmentManager)
                    addActivity(this)
                }
            R.id.editMsg, R.id.tvExpressionEmoji ->
                RoomInfoTabDialog.newInstance(1).showDialog(supportFragmentManager)
            R.id.btnSend ->
                onUserEnterRoom(pendingText, atUserId)
            R.id.btnEmoji -> { // 表情
                ChatRoomExpressionDialog.newInstance(chatRoom.basic.rid).showDialog(supportFragmentManager)
            }
            R.id.mAllMsgIcon ->
                RoomInfoTabDialog.newInstance().showDialog(supportFragmentManager)
            R.id.rvMsg -> {
                // Jumps to the last message and hides the new-message hint.
                findViewById<RecyclerView>(R.id.mMsgList).scrollToPosition(getMsgAdapter().itemCount - 1)
                ViewUtils.setVisible(findViewById<TextView>(R.id.tvHasNewMessage), false)
            }
            R.id.tvRoomBulletin -> { // 编辑房间通告
                // Only the host gets the real room id. Everyone else passes -1 along with the
                // current notice.
                val rid = if (CurrentUserHelper.getInstance().userId == roomMicOne?.user_id) {
                    chatRoom.basic.rid
                } else -1L
                RoomEditDescDialog.newInstance(rid, chatRoom.basic.notice).showDialog(supportFragmentManager)
            }
            R.id.roomCollect -> {
                getLifecycleListener()?.setRoomCollect(chatRoom.basic.rid, 1)
            }
            R.id.ivAddMusic -> PlayMusicDialog().apply {
                showDialog(supportFragmentManager)
                addActivity(this)
            }
            R.id.editBackground ->
                // 编辑房间
                if (CurrentUserHelper.getInstance().userId == roomMicOne?.user_id || CurrentUserHelper.getInstance().userId == chatRoom.basic.owner_id) {
                    IntentNavigator.openRoomDescEditor(this, chatRoom.basic.rid, chatRoom.basic.intro, 1)
                }
            // An occupied host seat opens the actions for its occupant. An empty seat lets any
            // role above 0 take it at index 0; role 0 only gets a toast.
            R.id.v1Mic -> if ((roomMicOne?.user_id ?: 0) > 0) {
                onMicSelected(roomMicOne!!, roomMicOne!!.user_id)
            } else if (chatRoom.self_status.role > 0) {
                getLifecycleListener()?.switchRoomMic(true, 0, CurrentUserHelper.getInstance().userId)
            } else ToastUtils.showShort("仅房主及管理可上主持位")

            R.id.trumpet -> toggleTrumpet()
            R.id.ivRoomEffects -> {
                RoomEffectDialog.newInstance(-1, -1, -1).apply {
                    showDialog(supportFragmentManager)
                    addActivity(this)
                }
            }
            // delMic, delMic2 and delMic3 map to team1User indexes 0 to 2, and delMic4 to delMic6
            // map to team2User indexes 0 to 2. Each size check keeps get(i) in range, and a
            // missing pkInfo counts as size 0.
            R.id.delMic -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 1) {
                    onUserLeft(chatRoom.pkInfo?.team1User?.get(0)?.userId ?: 0)
                }
            }
            R.id.delMic2 -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 2) {
                    onUserLeft(chatRoom.pkInfo?.team1User?.get(1)?.userId ?: 0)
                }
            }
            R.id.delMic3 -> {
                val count = chatRoom.pkInfo?.team1User?.size ?: 0
                if (count >= 3) {
                    onUserLeft(chatRoom.pkInfo?.team1User?.get(2)?.userId ?: 0)
                }
            }
            R.id.delMic4 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 1) {
                    onUserLeft(chatRoom.pkInfo?.team2User?.get(0)?.userId ?: 0)
                }
            }
            R.id.delMic5 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 2) {
                    onUserLeft(chatRoom.pkInfo?.team2User?.get(1)?.userId ?: 0)
                }
            }
            R.id.delMic6 -> {
                val count = chatRoom.pkInfo?.team2User?.size ?: 0
                if (count >= 3) {
                    onUserLeft(chatRoom.pkInfo?.team2User?.get(2)?.userId ?: 0)
                }
            }
            R.id.item5 -> UnionRoomListDialog.newInstance(chatRoom.basic.family_id).showDialog(this.supportFragmentManager)
            2131233373 ->
                RoomGroupListDialog.newInstance(chatRoom.self_status.role == 3, chatRoom.basic.rid).showDialog(this.supportFragmentManager)
            R.id.jobLayout -> {
                // This needs a host with a score above 0. A null rankShowResponse counts as
                // permission to show the dialog.
                if ((roomMicOne?.user_id ?: 0) > 0 && (roomMicOne?.user?.score ?: 0) > 0) {

                    if (CurrentUserHelper.getInstance().rankShowResponse == null || CurrentUserHelper.getInstance().rankShowResponse.isShowMicDialog) {
                        GiftHistoryDialog.newInstance(chatRoom.basic.rid, roomMicOne?.user_id
                                ?: 0).showDialog(this.supportFragmentManager)
                    }
                }
            }
            R.id.jobCover -> {
                // The dialog opens only when the host seat carries gift info with a known sender.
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
                        // Tapping the sender's avatar passes their id to onUserLeft and closes the
                        // dialog.
                        onUserLeft(roomMicOne!!.gift_info.fromUserInfo.userId)
                        contentDialog.dismiss()
                    }
                    val nick = roomMicOne!!.gift_info.fromUserInfo?.nickName
                    val str = "${roomMicOne!!.gift_info.giftName}X${roomMicOne!!.gift_info.giftCount}"
                    // The span offsets follow the text layout. For a nick of "Amy" (3 chars) and
                    // str "RoseX2" (6 chars), the pink span covers 0 to 3, the white " 送的 " (4
                    // chars) covers 3 to 7, and the pink gift span covers 7 to 13.
                    val spannableString = SpannableString("$nick 送的 $str")
                    // If a span fails, the error is logged and the text is still set below,
                    // possibly with only some spans applied.
                    try {
                        val nickColorSpan = ForegroundColorSpan(Color.parseColor("#FF6F92"))

                        val signColorSpan = ForegroundColorSpan(Color.WHITE)

                        val giftColorSpan = ForegroundColorSpan(Color.parseColor("#FF6F92"))

                        spannableString.setSpan(nickColorSpan, 0, nick?.length
                                ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        spannableString.setSpan(signColorSpan, nick?.length
                                ?: 0, (nick?.length ?: 0) + " 送的 ".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val specialRange = (nick?.length ?: 0) + " 送的 ".length

                        spannableString.setSpan(giftColorSpan, specialRange, specialRange + str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    } catch (e: Exception) {
                        Log.e("room", "create SpannableString failed:${e.message}")
                    }
                    val textView = contentDialog.findViewById<TextView>(R.id.sendUserInfo)
                    textView.text = spannableString
                }
            }
            R.id.closeView -> onBackPressed()
            R.id.ivRaking->{
                // Only the first third_ranking entry opens a profile. A null or empty list ignores
                // the tap.
                if((chatRoom.third_ranking?.size ?: 0) > 0)
                    IntentNavigator.openUserDetail(this, chatRoom.third_ranking[0].userId)
            }
            R.id.UserInfoDetail -> {
                onUserInfoLoaded(null)
            }
            R.id.ivRank1, R.id.ivRank2, R.id.ivRank3,R.id.mTvRichValue -> {
                // The rank views ignore taps while the host seat is empty.
                if ((roomMicOne?.user_id ?: 0L) <= 0L) return
                IntentNavigator.openRank(this, chatRoom.basic.rid, chatRoom.basic.cate, roomMicOne?.user_id
                        ?: 0, roomMicOne?.user?.nickName ?: "")
            }
            R.id.ivBan -> updateMicBanState()
            R.id.ivSendMessageToUser -> SendMessageToUserDialog().showDialog(supportFragmentManager)
        }
    }

}
