package ltd.zucp.happy.chatroom

import android.Manifest
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.EmptyContentDialog
import ltd.zucp.happy.chatroom.games.VolumeChangeReceiver
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.ChatRoomSendDialog
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener,
    ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    private lateinit var chatRoom: RichChatRoom

    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter

    private var currentMic: Mic? = null

    /**
     * The activity does not keep these dialogs alive; get() can return null at any time, so every
     * read must handle null.
     */
    private var currentDialog: WeakReference<BindingDialogFragment>? = null
    private var softInputDialog: SoftReference<ChatRoomSendDialog>? = null

    private var pendingUrl: String? = null
    private var webContainer: FrameLayout? = null
    private var gameWebView: BridgeWebView? = null
    private var gameReceiver: VolumeChangeReceiver? = null

    private var gameListContent: LinearLayout? = null

    private var emptyView: View? = null

    private var floatingText: MarqueeTextView? = null

    private var avatarView: CircleImageView? = null
    private var pkProgressBar: ProgressBar? = null
    private var firstRankText: TextView? = null
    private var nameTextView: TextView? = null
    private var entryImageView: ImageView? = null

    private var pkRulePopup: PkRulePopupWindow? = null

    companion object

    private fun addEntryView() {
        // Drops any earlier entry image from the root so repeated calls leave only one on screen.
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
        params.d = 0
        params.g = 0
        // When there is no marquee text view, 0 is used in place of its id.
        params.i = floatingText?.id ?: 0
        params.topMargin = ScreenUtils.dpToPx(24f)
        entryImageView?.setImageResource(2131167294)
        entryImageView?.layoutParams = (params)
        (findView(R.id.roomRootView) as ConstraintLayout).addView(entryImageView)
        entryImageView?.setOnClickListener {
            val dialog = EmptyContentDialog.getInstance()
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Returns false if no dialog was recorded or the weak reference has been cleared, as well as
     * when the dialog has not been asked to show.
     */
    private fun isCurrentDialogShowing(): Boolean {
        val dialog = currentDialog?.get()
        return dialog != null && dialog.isShowRequested
    }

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
        findView(R.id.viewExpand).setOnClickListener(this)
        (findView(R.id.fyExpand) as FrameLayout).setOnClickListener(this)
        (findView(R.id.mGuildGroup) as LinearLayout).setOnClickListener(this)
        (findView(R.id.fyVip) as FrameLayout).setOnClickListener(this)
        (findView(R.id.tvGiftCount) as TextView).setOnClickListener(this)
        (findView(R.id.tvGroupList) as TextView).setOnClickListener(this)
    }

    /**
     * When sending is not allowed, an open input dialog is closed at once, not just the switch
     * icon updated.
     */
    private fun updateInputState() {
        val canSend = canSendMessage()
        val imgSwitch = findView(R.id.iv_show_edit) as ImageView
        imgSwitch.setImageResource(if (canSend) 2131166353 else 2131166352)
        if (!canSend) {
            softInputDialog?.get()?.takeIf { it.isShowRequested }?.dismissNow()
        }
    }

    /**
     * While PK is active this only enlarges the main mic; otherwise it re-applies state 1 with the
     * stored pkInfo, and does nothing when pkInfo is null.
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
     * The web view is built once; later calls do nothing. If webContainer is null the view is
     * created and configured but never attached.
     */
    private fun initWebView() {
        if (gameWebView == null) {
            gameWebView = BridgeWebView(this)
            gameWebView?.let { webView ->
                webView.setDefaultHandler(DefaultHandler())
                webView.webViewClient = BridgeWebViewClient(webView)
                webView.webChromeClient = WebChromeClient()
                val webSettings: WebSettings = webView.getSettings()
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
                // This replaces the transparent color set on the line before, so the resource
                // background is what shows.
                webView.setBackgroundResource(2131034150)
            }
        }
    }

    /**
     * Registers only while PK is active. Each call creates a new receiver and gameReceiver keeps
     * just the latest one.
     */
    private fun registerVolumeReceiver() {
        if (isPkActive()) {
            HappyLog.logInfoTag("game", "registerReceiver volume")
            gameReceiver = VolumeChangeReceiver()
            val filter = IntentFilter()
            // A literal string is used because the platform keeps this volume action out of its
            // public constants.
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            registerReceiver(gameReceiver, filter)
        }
    }

    /**
     * A missing pkInfo, team progress or score shows as 0; team 1 goes to firstRankText and team 2
     * to nameTextView.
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

    private fun refreshRoomInfo() {
        getLifecycleListener()?.loadBanners(chatRoom.basic.cate, 4)
        getLifecycleListener()?.loadBanners(chatRoom.basic.cate, 7)
        // The guild group is shown only for a positive family_id.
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
            val firstId = getMsgAdapter().firstMessageId
            // A negative id means there is no older message to page from, so the spinner is
            // stopped here or it would keep spinning.
            if (firstId < 0) {
                (findView(R.id.smart_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
                return@setOnRefreshListener
            }
            // Requests history anchored at the oldest loaded message id.
            ChatRoomManager.getInstance().sendHistoryMessages(firstId, false)
        }

        (findView(R.id.mMsgList) as RecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val hasNewMessage = findView(R.id.tvHasNewMessage) as TextView

                    if (hasNewMessage.visibility == View.VISIBLE) {
                        val manager =
                            (findView(R.id.mMsgList) as RecyclerView).layoutManager as LinearLayoutManager
                        // The hint is hidden only once scrolling stops with the last item fully
                        // visible. On an empty list both sides are -1, so the hint is hidden too.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                            (findView(R.id.tvHasNewMessage) as TextView).visibility = View.GONE
                        }
                    }
                }
            }

        })
    }

    /**
     * Progress is team 1's share of the total. For example, 30 vs 10 gives 75, and 1 vs 2 gives 33
     * because toInt truncates.
     */
    private fun updatePkProgressBar() {
        pkProgressBar?.let {
            val score1 = chatRoom.pkInfo?.team1Progress?.teamScore?.toDouble() ?: 0.0
            val score2 = chatRoom.pkInfo?.team2Progress?.teamScore?.toDouble() ?: 0.0
            // Equal scores, including both 0, give 50; this also avoids dividing 0 by 0.
            if (score1 == score2) {
                it.progress = 50
            } else {
                it.progress = (score1 / (score1 + score2) * 100).toInt()
            }
        }
    }

    /**
     * When the permission is already held, nothing happens here and initRoom is not called from
     * this method.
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
                        // The toast is shown only if at least one permission is listed as denied.
                        if (permissionsDeniedForever.isNotEmpty() || permissionsDenied.isNotEmpty()) {
                            ToastUtils.showShort("请打麦克风权限!")
                        }
                        // The room is still initialised without the permission, so the chat works
                        // and only mic features are affected.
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
}
