package ltd.zucp.happy.chatroom

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.GuardSortMic
import ltd.zucp.happy.chatroom.games.GameJsCaller
import ltd.zucp.happy.data.BasicRoomInfo
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.helper.AccountGuard
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.service.AgoraVoiceManager
import ltd.zucp.happy.service.AnimationService
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.VerticalTextview

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener, ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {
    /**
     * Used as a raw Y threshold for touches. With a 2000px screen at density 3, 314dp is 942px, so
     * touches above y=1058 count.
     */
    private val maxMicWidth = ScreenUtil.screenHeight - ScreenUtils.dpToPx(314.0f)
    private lateinit var chatRoom: RichChatRoom
    private var currentMic: Mic? = null
    private var avatarView: CircleImageView? = null
    private var avatarView2: CircleImageView? = null
    private var floatingText: MarqueeTextView? = null
    private var hasPendingAction: Boolean = false
    private var pendingText: String? = null
    private var atUserId: Long = 0

    private var gameWebView: BridgeWebView? = null
    private var bannerHelper: com.zhengsr.viewpagerlib.c.a<GamePage>? = null
    private var isExpanded: Boolean = false
    private var cachedStatus: Int = -1
    private var firstRankText: TextView? = null
    private var pkProgressBar: ProgressBar? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun isClickGuardEnabled(): Boolean {
        return !isPkActive()
    }

    override fun initData() {
        getLifecycleListener()?.joinRoom(chatRoom)
    }

    /**
     * chatRoom is lateinit and initData reads it, so it must be assigned here; when
     * hasPendingAction is true nothing is assigned.
     */
    override fun setListeners() {
        if (!hasPendingAction) {
            val extra = intent.getParcelableExtra<RichChatRoom>("data")
            // Without room data an empty room is built so later reads do not fail, then
            // dismissLoading closes the screen.
            if (extra == null) {
                chatRoom = RichChatRoom()
                chatRoom.basic = BasicRoomInfo()
                ToastUtils.showShort("未获取到房间信息!")
                dismissLoading()
            } else {
                chatRoom = extra
            }
        }
    }
    
    override fun updateOnlineNum(count: Int) {
        ViewUtils.setViewVisible(findView(R.id.viewImMsg), count > 0)
    }

    override fun updateGiftCount(count: Int) {
        (findView(R.id.tvOnlineCount) as TextView).text = String.format("$count人")
        // Count goes to tvOnlineCount2 when shown, else to line 1 of the rotating header text.
        if ((findView(R.id.tvOnlineCount2) as TextView).visibility == View.VISIBLE) {
            (findView(R.id.tvOnlineCount2) as TextView).text = "在线 $count >"
        } else {
            (findView(R.id.tvHotAndUsers) as VerticalTextview).replaceText(1, "当前人数 $count >")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showMessageText(text : String) {
        floatingText?.let { textView ->
            val pkStatus = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
            // Status below 3 shows penalty text; 3 and 4 prefix the winning team; 5 offers a
            // rematch; above 5 shows the text as given.
            if (pkStatus < 3) {
                ViewUtils.setViewInvisible(floatingText, true)
                textView.text = "惩罚：$text"
            } else {
                val pkStatus2 = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                if (pkStatus2 < 5) {
                    // winTeam 1 is blue, 2 is red; any other value adds no team prefix.
                    val teamCamp = if (chatRoom.pkInfo?.winTeam == 1) "蓝队" else if (chatRoom.pkInfo?.winTeam == 2) "红队" else ""
                    textView.text = "惩罚：$teamCamp$text"
                    ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == CurrentUserHelper.getInstance().userId || chatRoom.basic.owner_id == CurrentUserHelper.getInstance().userId || !TextUtils.isEmpty(text))
                } else {
                    val pkStatus3 = chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
                    if (pkStatus3 == 5) {
                        textView.text = "再来一局"
                        // Rematch visibility depends only on the current user being the host on
                        // the mic or the room owner.
                        ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == CurrentUserHelper.getInstance().userId || chatRoom.basic.owner_id == CurrentUserHelper.getInstance().userId)
                    } else {
                        ViewUtils.setViewInvisible(floatingText, true)
                        textView.text = text
                    }
                }
            }
        }
    }

    override fun onMicPosition(position: Int) {
        // A null or zero host id means no host, so the mic request stops before the phone check.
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

    override fun dismissLoading() {
        // Loading dismissal finishes the activity, so every caller leaves the room screen.
        finish()
    }

    override fun onDismiss() {
        (findView(R.id.imgSortMic) as ImageView).callOnClick()
    }

    override fun updateRoomHeat(heat: Int) {
        chatRoom.setIsTrumpetOn(heat)
        // Only heat 2 mutes remote audio; any other value unmutes it.
        AgoraVoiceManager.getInstance().muteRemoteAudio(heat == 2)
        (findView(R.id.tvChangeVolume) as ImageView).setImageResource(if (heat == 1) 2131166357 else 2131165610)
    }

    override fun updateMicCount(count: Int) {
        updateSortMicView()
    }

    override fun updateRoomLevel(level: Int) {
        if (isPkActive()) {
            GameJsCaller.notifyVolume(gameWebView, level)
        }
    }

    override fun clearPendingMessage() {
        // Text and @ target are cleared together so a stale mention is not reused.
        pendingText = null
        atUserId = 0L
    }

    override fun updateLevel(level: Int) {
        (findView(R.id.imgOpenMic) as ImageView).setImageResource(if (level == 1) 2131166354 else 2131167252)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so share flows started here receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN goes through the base dispatch; other events repeat the Activity
        // default by hand: the window gets them first and onTouchEvent only runs if it declines.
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
        // Rank 2 (in game) and 1 (preparing) block leaving; otherwise queued animations are
        // cleared first.
        when (this@ChatRoomActivity.getCurrentUserRank()) {
            2 -> ToastUtils.showShort("当前游戏中，暂不支持返回")
            1 -> ToastUtils.showShort("准备游戏中，暂不支持返回")
            else -> {
                AnimationService.getInstance().clearAll()
                super.onBackPressed()
            }
        }
    }

    override fun initView() {
        val groupTitle = findView(R.id.mTitleGroup) as RelativeLayout
        fitsBar(groupTitle)
        showTopBanners()
        requestMicPermission()
        initMsgList()
        bindClickListeners()
        refreshRoomInfo()
        registerVolumeReceiver()
        onPkEntryClicked()
    }
    companion object {
    }
}
