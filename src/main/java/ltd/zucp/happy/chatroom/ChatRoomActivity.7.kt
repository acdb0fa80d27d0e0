package ltd.zucp.happy.chatroom

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.GoMicDialog
import ltd.zucp.happy.chatroom.dialog.MagicGiftBox
import ltd.zucp.happy.data.BasicRoomInfo
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.pk.PkModel
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.utils.WebUrlActionUtil
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.SpreadView
import ltd.zucp.happy.view.banner.Banner

class ChatRoomActivity : BaseActivity(), ChatRoomView ,MicClickPopupWindow.MicListener, ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {
    private var dialogRef: WeakReference<BindingDialogFragment>? = null
    private var isExpanded = false
    private var floatingText: MarqueeTextView? = null
    private var introText: TextView? = null
    private var bottomBarView: View? = null
    private var micCountTextView: TextView? = null
    private var goldTextView: TextView? = null
    private var avatarView: CircleImageView? = null
    private var currentMic: Mic? = null
    private var pkRulePopup: PkRulePopupWindow? = null
    private lateinit var chatRoom: RichChatRoom
    private var hasPendingAction = false
    private var frameContainer: FrameLayout? = null

    /**
     * Switches the main mic area between compact and full sizes, for example a 45dp avatar when
     * large is true and a 68dp avatar otherwise.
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
            // The full-size branch does not simply show the gift count; it re-runs the same check
            // as updateGiftCount, so the count stays hidden during PK or when recording is off.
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
        // Only the height follows the mode here; the width keeps whatever the layout gives it.
        findViewById<ImageView>(R.id.imgMainMicBg).setLayoutParams(mainMicBgLayoutParams)

        //设置左边距
        val userVipLayoutParams = findViewById<FrameLayout>(R.id.fyVip).getLayoutParams() as ViewGroup.MarginLayoutParams
        userVipLayoutParams.leftMargin = marginLeft

        // The second banner shows only in the full-size layout.
        ViewUtils.setViewVisible(findViewById<Banner>(R.id.newBanner), !isLarge)
    }


    override fun updatePkGiftRank(type: Int, giftUsers: List<PkModel.PkGiftUser>?) {
        if (type == 1) updateTeam1Avatars() else updateTeam2Avatars()
    }
    private fun refreshMainMic(mic: Mic) {
        var user: MiniUser? = mic.user
        // A user id of 0 is treated like no user: the seat shows the room-closing state.
        if (user == null || user.getUserId() == 0L) {
            findViewById<TextView>(R.id.tv_main_mic_name).text = "房间即将关闭"
            findViewById<CircleImageView>(R.id.main_avatar).setImageResource(2131034533)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgMicClose), false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgGiftHighPrice), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvUserRole), false)
            ViewUtils.setViewInvisible(findViewById<SVGAImageView>(R.id.imgHeadMall), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), true)
            showUserVerify(false)
            // The seat count is refreshed here only in the empty-seat case.
            this.updateSeatCount()
        } else {
            updateUserRole(user)
            updateMicCloseIcon(user)
            loadMainAvatar(user.avatarUrl)
            findViewById<TextView>(R.id.tv_main_mic_name).text = user.nickName
            updateGiftCount(user)
            updateMallHead(user)
            updateGiftIcon(mic)
            showUserVerify(!TextUtils.isEmpty(user.officialAuth), user.officialAuth)
        }
        // Compares the mic's user_id, not the user object, so an empty seat with a matching id
        // still counts as the current user.
        val isMe: Boolean = mic.user_id == CurrentUserHelper.getInstance().userId
        ViewUtils.setViewVisible(
            findViewById<LinearLayout>(R.id.select_music),
            if (isMe) chatRoom.basic.tone != 3 else false
        )
        ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgEffect), isMe)
        if (this.chatRoom.pkInfo != null) {
            val ruleStr: String? = this.chatRoom.pkInfo?.pkBaseInfo?.rule
            val pkStatus: Int = this.chatRoom.pkInfo?.pkBaseInfo?.pkStatus ?: 0
            // A PK rule counts as openable only while pkStatus is below 5 and a rule text exists;
            // missing PK fields give status 0 and a null rule, so the rule is not openable.
            val isCanOpen = pkStatus < 5 && !ruleStr.isNullOrEmpty()
            // The PK text stays visible for the main mic user, the room owner, or while the PK rule can be opened
            ViewUtils.setViewInvisible(
                floatingText,
                if (!isMe && this.chatRoom.basic.owner_id != CurrentUserHelper.getInstance().userId && !isCanOpen) false else true
            )
        }
    }


    override fun restoreState(savedInstanceState: Bundle) {
        var data: RichChatRoom? = savedInstanceState.getParcelable("data")
        if (data != null) {
            Log.i("room", "restoreData....")
            // chatRoom is lateinit and is assigned here only when the bundle holds "data"; without
            // it, chatRoom must be set elsewhere before any method here reads it.
            hasPendingAction = true
            chatRoom = data
        }
        // Dropping the fragment manager's saved-fragment entry keeps open dialogs from being
        // recreated on their own when the activity is rebuilt.
        savedInstanceState.remove("android:support:fragments")
    }


    override fun onRefresh() {
        // Each refresh shows a fresh gift box instance.
        val dialogFragment = MagicGiftBox()
        dialogFragment.show(supportFragmentManager)
    }

    /**
     * Only the newest dialog is held, and only weakly; clearing the old reference does not dismiss
     * that dialog.
     */
    private fun addActivity(dialog: BindingDialogFragment) {
        if (dialogRef != null && dialogRef!!.get() != null) {
            dialogRef!!.clear()
        }
        dialogRef = WeakReference(dialog)
    }

    override fun showBottomBanners(banners: List<BannerResponse.ListBean>) {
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
            object : Banner.ImageLoader<String>() {
                override fun bindImage(url: String, view: ImageView?) {
                    Glide.with(this@ChatRoomActivity).load(url).into(view!!)
                }
            },
            true,
            false
        )
        // 设置banner点击监听
        findViewById<Banner>(R.id.banner).setSetOnBannerListener(object :Banner.OnBannerListener{
            override fun onBannerClick(position: Int) {
                // The urls were built from banners in the same order, so a click position indexes
                // the banner that was shown there.
                WebUrlActionUtil.openUrl(this@ChatRoomActivity, banners[position].commandUrl)
            }
        })
    }

    private fun updateGiftCount(user: MiniUser?) {
        var basic: BasicRoomInfo = chatRoom.basic
        // The gift score shows only when gift recording is on (1) and no PK is running; a missing
        // user shows a score of 0.
        if (basic.recordGiftOn == 1 && !isPkActive()) {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), true)
            findViewById<TextView>(R.id.tvGiftCount).text = TextFormatUtils.formatScore(user?.score ?: 0L)
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGiftCount), false)
        }
    }

    private fun toggleNoticeViews(shouldShow: Boolean) {
        if (shouldShow) {
            // A ViewStub keeps a parent only until it has been inflated
            if (findViewById<ViewStub>(R.id.fmNotice)?.parent != null) {
                // After inflate the stub leaves the hierarchy, so this runs once and later calls
                // reuse the cached views.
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

            // If a stub was inflated on an earlier call, these fields still hold the views from
            // that call.
            ViewUtils.setViewVisible(introText, true)
            ViewUtils.setViewVisible(bottomBarView, true)
            val micListView: RecyclerView = findViewById(R.id.mMicList)
            micListView.setBackgroundResource(2131167196)
            val micListLayoutParams = micListView.getLayoutParams() as ConstraintLayout.LayoutParams
            // While notices show, the mic list is anchored to fmWheat with 10dp side margins and a
            // 5dp top margin; the else branch puts back the other anchor and zero margins.
            micListLayoutParams.i = R.id.fmWheat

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
            micListLayoutParams.i = 2131231835
            micListLayoutParams.setMargins(0, 0, 0, 0)
            micListView.setLayoutParams(micListLayoutParams)
            ViewUtils.setViewVisible(introText, false)
            ViewUtils.setViewVisible(bottomBarView, false)
        }
    }

    override fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            val dialog = GoMicDialog.newInstance()
            dialog.setOpenListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    updateMicBan()
                }
            })
            dialog.show(supportFragmentManager)
        } else {
            val goMicDialog: Fragment? =
                supportFragmentManager.findFragmentByTag(GoMicDialog::class.java.toString())
            if (goMicDialog != null) {
                (goMicDialog as GoMicDialog).M0()
            }
        }
    }

    override fun updateSeatState(pos: Int) {
        // For example, seat 3 shows as "3位".
        goldTextView?.text = pos.toString() + "位"
    }

    override fun onBossMic(mic_on: Boolean, mic_pos: Int, mic_user: Long) {
        // With no listener attached, the boss-mic update is dropped.
        lifecycleListener?.setMicBoss(mic_on, mic_pos, mic_user)
    }

    companion object
}
