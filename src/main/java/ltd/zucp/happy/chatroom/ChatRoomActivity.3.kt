package ltd.zucp.happy.chatroom

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zhengsr.viewpagerlib.c.a
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.pk.PkModel
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener,
    ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    private var floatingText: MarqueeTextView? = null

    private var avatarView1: CircleImageView? = null

    private var avatarView2: CircleImageView? = null

    private var avatarView: CircleImageView? = null

    private var avatarView4: CircleImageView? = null

    private var avatarView5: CircleImageView? = null

    private var avatarView6: CircleImageView? = null

    private var imageView: ImageView? = null

    private var goldTextView: TextView? = null

    private lateinit var chatRoom: RichChatRoom

    private var currentMic: Mic? = null

    private var atUserId: Long = 0L

    private lateinit var frameContainer: FrameLayout

    private lateinit var gameListContent: LinearLayout

    private var chatGameFragment: GameListView? = null

    private var gameBgUrl: String? = null

    private var bannerHelper: a<GamePage>? = null

    companion object {
    }

    private fun updateTeam1Avatars() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            // Slot order is fixed: user 0 goes to avatarView, user 1 to avatarView2, user 2 to
            // avatarView1.
            val avatarsViews =
                listOf(avatarView, avatarView2, avatarView1)

            val avatarsUser: List<PkModel.PkGiftUser>? = pkInfo.getTeam1User()

            avatarsViews.forEachIndexed { index, view ->
                if (view != null) {
                    // A null user list counts as size 0, so every slot gets the empty avatar.
                    // Slots past the team size are reset so a shrinking team leaves no old faces.
                    if (index < (avatarsUser?.size ?: 0)) {
                        GlideImageEngine.getInstance()
                            .loadImage(this, pkInfo.getTeam1User().get(index).avatarUrl, view)
                    } else {
                        view.setImageResource(R.drawable.ic_pk_empty_avatar)
                    }
                }
            }
        }
    }

    private fun updateTeam2Avatars() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            // User 0 goes to avatarView6, user 1 to avatarView5, user 2 to avatarView4.
            val avatarsViews =
                listOf(avatarView6, avatarView5, avatarView4)

            val avatarsUser: List<PkModel.PkGiftUser>? = pkInfo.getTeam2User()

            avatarsViews.forEachIndexed { index, view ->
                if (view != null) {
                    if (index < (avatarsUser?.size ?: 0)) {
                        GlideImageEngine.getInstance()
                            .loadImage(this, pkInfo.getTeam2User().get(index).avatarUrl, view)
                    } else {
                        view.setImageResource(2131166965)
                    }
                }
            }
        }
    }

    private fun updatePkView() {
        val pkInfo = chatRoom.getPkInfo()
        if (pkInfo != null) {
            // 更新控制台visibility
            ViewUtils.setViewVisible(imageView, pkInfo.getPkBaseInfo()?.pkStatus == 3 || pkInfo.getPkBaseInfo()?.pkStatus == 4)
            // 更新头像
            updateTeam1Avatars()
            updateTeam2Avatars()

            val rule = pkInfo.getPkBaseInfo()?.rule
            // A non-empty rule takes the text; otherwise status 5 shows the replay label and any
            // other status the penalty label.
            if (rule?.length ?: 0 > 0) {
                showMessageText(pkInfo.getPkBaseInfo()?.rule)
            } else {
                floatingText?.text =
                    if (pkInfo.getPkBaseInfo()?.pkStatus == 5) "再来一局" else "设置惩罚"
            }

            updatePkScores()
        }
    }

    private fun updateRoomBackground() {
        var bgImgUrl: String? = null
        // The game background wins over the room's bg_img. If both are empty, the current
        // background is left as is.
        if (!TextUtils.isEmpty(gameBgUrl)) {
            bgImgUrl = gameBgUrl
        } else if (!TextUtils.isEmpty(chatRoom.getBasic().bg_img)) {
            bgImgUrl = chatRoom.getBasic().bg_img
        }
        if (!TextUtils.isEmpty(bgImgUrl)) {
            // RGB_565 uses 2 bytes per pixel instead of 4, with a 1000 ms cross-fade.
            Glide.with(this)
                .load(bgImgUrl) // 图片地址
                .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into(findView(R.id.imgRoomBg) as ImageView?)
        }
    }

    private fun updateSortMicView() {
        // The queue button exists only for mic_type 2; other types hide it.
        if (chatRoom.getBasic().mic_type == 2) {
            ViewUtils.setViewVisible(findView(R.id.fy_sort_mic) as FrameLayout?, true)
            if (chatRoom.getApply_mic_count() > 0) {
                ViewUtils.setViewVisible(findView(R.id.tv_sort_number) as TextView?, true)
                // The count is capped for display: 150 pending requests show "99".
                val sortNumText: String = if (chatRoom.getApply_mic_count() > 99) {
                    "99"
                } else {
                    chatRoom.getApply_mic_count().toString()
                }
                (findView(R.id.tv_sort_number) as TextView).text = sortNumText
            } else {
                ViewUtils.setViewVisible(findView(R.id.tv_sort_number) as TextView?, false)
            }
        } else {
            ViewUtils.setViewVisible(
                findView(R.id.fy_sort_mic) as FrameLayout?,
                false
            )
        }
    }

    private fun updateRankingAvatars() {
        // While tvOnlineCount2 is visible, only imgVipIcon is updated and the three ranking slots
        // are left untouched.
        if ((findView(R.id.tvOnlineCount2) as TextView).visibility == View.VISIBLE) {
            if (chatRoom.getThird_ranking() != null && chatRoom.getThird_ranking().size > 0) {
                GlideImageEngine.getInstance().loadUrlImage(
                    this, chatRoom.getThird_ranking().get(0).getAvatarUrl(),
                    findView(R.id.imgVipIcon) as CircleImageView
                )
            } else {
                (findView(R.id.imgVipIcon) as CircleImageView)
                    .setImageResource(R.drawable.ic_empty_header)
            }
        } else {
            // Nothing changes when the ranking is null or the ly_users row is hidden.
            if (chatRoom.getThird_ranking() == null || (findView(R.id.ly_users) as LinearLayout).visibility == View.GONE) {
                return
            }
            // At most three ranking entries are shown; any beyond the third are ignored.
            val rankCount = if (chatRoom.getThird_ranking().size > 3) {
                3
            } else {
                chatRoom.getThird_ranking().size
            }

            // 处理前三名头像和背景
            val gemGiftAvatars = arrayOf(
                findView(R.id.imgGiftThree) as CircleImageView,
                findView(R.id.imgGiftTwo) as CircleImageView,
                findView(R.id.imgGiftOne) as CircleImageView
            )

            val gemGiftBackground =
                listOf(
                    findView(R.id.imgGift3Bg) as ImageView,
                    findView(R.id.imgGift2Bg) as ImageView,
                    findView(R.id.imgGift1Bg) as ImageView
                )
            // Index i pairs ranking entry i with gemGiftAvatars[i] and gemGiftBackground[i]. Only
            // entry 0 also fills imgVipIcon.
            for (i in 0 until rankCount) {
                val resourceID = when (i) {
                    0 -> R.drawable.bg_gem_gift_one
                    1 -> R.drawable.bg_gem_gift_two
                    2 -> R.drawable.bg_gem_gift_three
                    else -> 0
                }
                gemGiftBackground[i]?.setImageResource(resourceID)

                val avatarUrl = chatRoom.getThird_ranking().get(i).getAvatarUrl()
                GlideImageEngine.getInstance()
                    .loadUrlImage(this, avatarUrl, gemGiftAvatars[i])
                // 设置顶部娇艳的头像
                if (i == 0) {
                    GlideImageEngine.getInstance().loadUrlImage(
                        this,
                        avatarUrl,
                        findView(R.id.imgVipIcon) as CircleImageView
                    )
                }
            }
            // 自动补齐3个
            if (rankCount < 3) {
                // 表示前3名没有填满
                for (i in rankCount..2) {
                    val resourceID = when (i) {
                        0 -> R.drawable.bg_gem_no_gift_one
                        1 -> R.drawable.bg_gem_no_gift_two
                        2 -> R.drawable.bg_gem_no_gift_three
                        else -> 0
                    }
                    gemGiftBackground[i]?.setImageResource(resourceID)
                    gemGiftAvatars[i]?.setImageDrawable(null)
                }
            }
        }
    }

    private fun isSelfOnMicOrOwner(): Boolean {
        // True when the user sits on currentMic or owns the room.
        if (currentMic != null && currentMic!!.user_id == CurrentUserHelper.getInstance().userId) {
            return true
        } else if (chatRoom.getBasic().owner_id == CurrentUserHelper.getInstance().userId)
            return true
        return false
    }

    private fun getCurrentUserRank(): Int {
        return ChatRoomManager.getInstance()
            .getGameStatus(CurrentUserHelper.getInstance().userId)
    }

    private fun updateMicBanState() {
        var isBannedMic = false
        if (currentMic != null && currentMic!!.user_id == CurrentUserHelper.getInstance().userId) {
            // Both branches require isBanMic above 1. The ban_all_mic branch applies only when the
            // user is not on currentMic.
            isBannedMic = chatRoom.self_status.isBanMic > 1
        } else if (chatRoom.getBasic().ban_all_mic == 1) {
            isBannedMic = chatRoom.self_status.isBanMic > 1
        }
        // Passes 2 when isOn is 1, else 1.
        if (isBannedMic) getLifecycleListener()?.setRoomMicOnOff(
            chatRoom.getBasic().rid,
            if (chatRoom.self_status.isOn == 1) 2 else 1
        )
    }

    private fun dismissGameFragment() {
        if (chatGameFragment != null) {
            chatGameFragment!!.showEmpty()
        }
        val fragment = if (chatGameFragment != null) chatGameFragment!!.fragment2 else null
        // Removal is committed only for a fragment that is still added.
        if (fragment != null && fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    private fun updateSeatCount() {
        // Only cate 1 resets the icon and shows a zero count.
        if (chatRoom.getBasic().cate == 1) {
            (findView(R.id.imgVipIcon) as CircleImageView)
                .setImageResource(R.drawable.ic_empty_header)
            goldTextView?.text = "0位"
        }
    }

    private fun updateNewMessageBadge() {
        // 显示最新消息图标的逻辑
        val mLinearLayoutManager =
            (findView(R.id.mMsgList) as RecyclerView).layoutManager as LinearLayoutManager
        val lastItemVisibility = mLinearLayoutManager.findLastVisibleItemPosition()
        val msgCount = msgAdapter.itemCount
        // The badge shows only when at least four messages lie below the last visible one. With 20
        // items, last visible 15 is below 16, so the badge shows; at 16 or more the list jumps to
        // the end. A position of -1 (nothing laid out) also takes the scroll branch.
        if (lastItemVisibility >= 0 && msgCount >= 4 && lastItemVisibility < msgCount - 4) {
            val hasNewMessageView = findView(R.id.tvHasNewMessage) as TextView
            if (hasNewMessageView.visibility == View.GONE) hasNewMessageView.visibility =
                View.VISIBLE
        } else {
            // 如果是最后一条完整Item则定位到最新Item
            (findView(R.id.mMsgList) as RecyclerView).scrollToPosition(msgAdapter.itemCount - 1)
            val hasNewMessageView = findView(R.id.tvHasNewMessage) as TextView
            if (hasNewMessageView.visibility == View.VISIBLE) hasNewMessageView.visibility =
                View.GONE
        }
    }

    private fun loadMainAvatar(avatarUrl: String) {
        // Any URL containing "gif" anywhere, matched case-sensitively, loads as an animation.
        if (avatarUrl.contains("gif")) {
            GlideImageEngine.getInstance().loadAsGifImage(
                this,
                avatarUrl, findView(R.id.main_avatar) as CircleImageView
            )
        } else {
            GlideImageEngine.getInstance().loadImage(
                this,
                avatarUrl, findView(R.id.main_avatar) as CircleImageView
            )
        }
    }

    private fun toggleTrumpet() {
        getLifecycleListener()?.setRoomVolume(
            chatRoom.getBasic().rid,
            if (chatRoom.isTrumpetOn == 1) 2 else 1
        )
    }

    private fun setGameBackground(url: String?) {
        // The background reloads only when the URL changes. A null URL while gameBgUrl is already
        // null still reloads, which falls back to bg_img.
        if (gameBgUrl == null || gameBgUrl != url) {
            gameBgUrl = url
            HappyLog.logInfoTag("game", "switch game bg $gameBgUrl")
            updateRoomBackground()
        }
    }
}
