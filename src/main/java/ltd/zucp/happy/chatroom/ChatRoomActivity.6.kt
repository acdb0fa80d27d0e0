package ltd.zucp.happy.chatroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.github.lzyzsd.jsbridge.BridgeWebView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.chatroom.games.GameJsCaller
import ltd.zucp.happy.chatroom.games.VolumeChangeReceiver
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.ChatRoomSendDialog
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.AnimationService
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.utils.WebUrlActionUtil
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.banner.Banner
import ltd.zucp.happy.view.banner.BannerViewPager
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener, ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter

    private lateinit var chatRoom: RichChatRoom
    private var currentMic: Mic? = null
    private var dialogRef: WeakReference<BindingDialogFragment>? = null
    private var sendDialogRef: SoftReference<ChatRoomSendDialog>? = null

    private var hasPendingAction = false
    private var pendingText: String? = null
    private var atUserId: Long = 0
    private var pendingUrl: String? = null
    private var gameReceiver: VolumeChangeReceiver? = null

    private var gameWebView: BridgeWebView? = null
    private var chatGameFragment: GameListView? = null

    private var bannerViewPager: BannerViewPager? = null
    private var bannerHelper: com.zhengsr.viewpagerlib.c.a<GamePage>? = null

    private var floatingText: MarqueeTextView? = null
    private var circleImageView: CircleImageView? = null
    private var imageView: ImageView? = null
    private var pkRulePopup: PkRulePopupWindow? = null

    companion object

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HappyLog.logInfoTag("room", "onConfigurationChanged")
    }

    override fun onDestroy() {
        // The receiver is unregistered only if one was registered, and this happens before
        // super.onDestroy.
        gameReceiver?.let { unregisterReceiver(it) }
        dialogRef?.clear()
        dialogRef = null
        sendDialogRef = null
        hasPendingAction = false
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, with a toast, while rank is 1 or 2. Other ranks and keys get the
        // default handling.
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
        super.onNewIntent(getIntent())
        val refreshedRoom = intent?.getParcelableExtra<RichChatRoom>("data")
        if (refreshedRoom != null) {
            val roomId = refreshedRoom.basic?.rid
            // A room id matching the manager's current room only rebinds the data; any other id
            // goes through switchRoom, which clears the messages and joins the new room.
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
        // The game web view is notified of pause and resume only while PK is active.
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
        // Saved under "data", the same key onNewIntent reads from the intent.
        outState.putParcelable("data", this.chatRoom)
        super.onSaveInstanceState(outState)
        // keep saved fragment state out of the bundle so fragments are not restored
        outState.remove("android:support:fragments")
    }

    override fun onStop() {
        super.onStop()
        // The PK queue is cleared every time the activity stops, not only on destroy.
        ChatRoomManager.getInstance().clearPkQueue()
    }

    override fun showMiniUsers(userIdList: List<MiniUser>?) {
        // The list contents are not used; any non-null list, even an empty one, refreshes the
        // ranking avatars.
        if (userIdList != null) {
            updateRankingAvatars()
        }
    }

    override fun onEditWelcomeClick() {
        IntentNavigator.openWelcomeEditor(this, chatRoom.basic.rid, chatRoom.basic.welcome)
    }

    // bottom edge of the mic list on screen
    override fun getRoomStatus(): Int {
        // If the mic list is absent, the position stays 0 and the height falls back to 0, so this
        // returns 0. Example: top at y=400 and height 600 returns 1000.
        val positions = IntArray(2)
        val y: Int
        val microphoneListView: ViewGroup? = findViewById(R.id.mMicList)
        microphoneListView?.getLocationOnScreen(positions)

        y = positions[1] + (findViewById<RecyclerView>(R.id.mMicList)?.height ?: 0)

        return y
    }

    override fun clearChat() {
        ToastUtils.showShort("\u516c\u5c4f\u5df2\u88ab\u6e05\u7a7a")
        getMsgAdapter().clear()
        getMsgAdapter().notifyDataSetChanged()
    }

    override fun playGiftAnimations(messages: List<AnimationGiftMessage>?) {
        if (messages != null) {
            // A null list plays nothing.
            AnimationService.getInstance().addGiftMessages(messages)
        }
    }

    private fun switchRoom(room: RichChatRoom) {
        // oldPk and oldState are read before chatRoom is replaced, so they describe the previous
        // room; newState is read after. Both use 1 when PK is active, 2 when pkInfo is present but
        // not active, and 0 otherwise.
        val oldPk = chatRoom.pkInfo != null
        val oldState = if (isPkActive()) 1 else if (oldPk) 2 else 0
        chatRoom = room
        val newState = if (isPkActive()) 1 else if (chatRoom.pkInfo != null) 2 else 0
        // Messages from the previous room are dropped before the room info is refreshed and the
        // join is sent.
        getMsgAdapter().clear()
        getMsgAdapter().notifyDataSetChanged()
        refreshRoomInfo()
        updateSeatPosition(oldState, newState)
        getLifecycleListener()?.joinRoom(this.chatRoom)
    }

    /**
     * Expanding grows lyMsg from 154 dp to 314 dp and fades viewGameBg from 0.3 to 1. Collapsing
     * shrinks it back and fades the background to 0. Both animations run together for 300 ms.
     */
    private fun animateExpand(expand: Boolean) {
        val startH = if (expand) ScreenUtils.dpToPx(154f) else ScreenUtils.dpToPx(314f)
        val endH = if (expand) ScreenUtils.dpToPx(314f) else ScreenUtils.dpToPx(154f)
        val va = ValueAnimator.ofInt(startH, endH)
        va.addUpdateListener {
            val height = it.animatedValue as Int
            // The params are reassigned on every frame because setting layoutParams is what
            // requests a new layout at the new height.
            val params = findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams
            params.height = height
            findViewById<ConstraintLayout>(R.id.lyMsg).layoutParams = params
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The running flag spans the whole animation, and the expand/collapse views are
                // swapped only once it ends.
                setPkRunning(false)
                ViewUtils.setViewVisible(findViewById(R.id.viewExpand), !expand)
                ViewUtils.setViewVisible(findViewById(R.id.fyExpand), expand)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                setPkRunning(true)
            }
        })

        val alphaStart = if (expand) 0.3f else 1f
        val alphaEnd = if (expand) 1f else 0f
        val bgAnim = ObjectAnimator.ofFloat(findViewById<View>(R.id.viewGameBg), "alpha", alphaStart, alphaEnd)

        val animatorSet = AnimatorSet()
        animatorSet.play(va).with(bgAnim)
        animatorSet.duration = 300
        animatorSet.start()
    }

    private fun findMicByUserId(userId: Long): Mic? {
        // currentMic is checked first; any other user is looked up in the mic adapter.
        return if (currentMic != null && userId == currentMic!!.user_id) currentMic else chatRoomMicAdapter.findMicByUser(userId)
    }
    override fun getLifecycleListener(): ChatRoomPresenter {
        return getRoomPresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun updateMuteState(latency: Int) {
        val status = findViewById<TextView>(R.id.tvConnectStatus)
        // Posting runs the update on the UI thread, so callers may be on any thread.
        status.post {
            findViewById<TextView>(R.id.tvConnectStatus).text = latency.toString() + "ms"
            // There are three bands: up to 100 ms, 101–200 ms, and above 200 ms. For example, 150
            // shows "150ms" in the second color.
            if (latency <= 100) {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#4AFF76"))
            } else if (latency <= 200) {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#FFD700"))
            } else {
                findViewById<TextView>(R.id.tvConnectStatus).setTextColor(Color.parseColor("#FF5959"))
            }
        }
    }

    override fun onAvatarClick(index: Long) {
        onMicSelected(findMicByUserId(index), index)
    }

    override fun showTopBanners(banners: List<BannerResponse.ListBean>) {
        // An empty list hides the banner. A non-empty one shows it only while PK is not active.
        if (!banners.isEmpty()) {
            ViewUtils.setViewVisible(findViewById(R.id.newBanner), !isPkActive())
            val urls: MutableList<String> = ArrayList()
            for (listBean in banners) {
                urls.add(listBean.bannerImg)
            }
            findViewById<Banner>(R.id.newBanner).setViewPagerPaddingBottom(ScreenUtils.dpToPx(15f))
            findViewById<Banner>(R.id.newBanner).setImages(urls, object : Banner.ImageLoader<String>() {
                override fun bindImage(url: String, view: ImageView?) {
                    Glide.with(this@ChatRoomActivity).load(url).into(view!!)
                }
            }, true, false)
            // The click position indexes the original banners list, so urls must stay in the same
            // order as banners.
            findViewById<Banner>(R.id.newBanner).setSetOnBannerListener { position -> WebUrlActionUtil.openUrl(this@ChatRoomActivity, banners[position].getCommandUrl()) }
        } else {
            ViewUtils.setViewVisible(findViewById(R.id.newBanner), false)
        }
    }

    override fun showEmptyState() {


        ViewUtils.setViewVisible(imageView, false)
        ViewUtils.setViewInvisible(floatingText, currentMic?.user_id == CurrentUserHelper.getInstance().getUserId() || chatRoom.basic.owner_id == CurrentUserHelper.getInstance().getUserId())
        if (floatingText != null) {
            floatingText?.text = "\u518d\u6765\u4e00\u5c40"
        }

        // The popup is dismissed if it is showing, and the reference is dropped either way.
        if (pkRulePopup != null) {
            if (pkRulePopup!!.isShowing) {
                if (pkRulePopup != null) {
                    pkRulePopup!!.dismiss()
                }
            }
            pkRulePopup = null
        }
    }


    override fun showNotice(s: String?) {
        // Null or empty text hides the notice.
        if (TextUtils.isEmpty(s)) {
            ViewUtils.setViewVisible(findViewById(R.id.tvCloseRoom), false)
        } else {
            ViewUtils.setViewVisible(findViewById(R.id.tvCloseRoom), true)
            findViewById<TextView>(R.id.tvCloseRoom).text = s
        }
    }

    private fun updateUserRole(user: MiniUser?) {
        // Any tone other than 3 always shows the same fixed label. With tone 3, the label follows
        // gameStatus 0–3, and any other status or a null user leaves the view unchanged.
        if (chatRoom.basic.tone != 3) {
            ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
            findViewById<TextView>(R.id.tvUserRole).text = "\u4e3b\u6301"
            findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(2131167247)
        } else {
            when (user?.gameStatus) {
                0 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), false)
                }

                1 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u672a\u51c6\u5907"
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(2131165934)
                }

                2 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(2131165937)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u5df2\u51c6\u5907"
                }

                3 -> {
                    ViewUtils.setViewVisible(findViewById(R.id.tvUserRole), true)
                    findViewById<TextView>(R.id.tvUserRole).setBackgroundResource(2131165935)
                    findViewById<TextView>(R.id.tvUserRole).text = "\u6e38\u620f\u4e2d"
                }

            }
        }
    }
}
