package ltd.zucp.happy.chatroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.contract.GameListView
import ltd.zucp.happy.chatroom.dialog.NobleGiftDialog
import ltd.zucp.happy.chatroom.dialog.RoomInfoTabDialog
import ltd.zucp.happy.chatroom.dialog.RoomPKWinnerDialog
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.RoomPKResultModel
import ltd.zucp.happy.data.pk.PKLevelModel
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.service.ChatRoomService
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.view.CircleImageView
import ltd.zucp.happy.view.MarqueeTextView
import ltd.zucp.happy.view.SpreadView
import ltd.zucp.happy.view.VerticalTextview
import ltd.zucp.happy.helper.CurrentUserHelper

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener,
    ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {

    private var emptyView: View? = null
    private var countdownText: TextView? = null
    private var avatarView1: CircleImageView? = null
    private var avatarView: CircleImageView? = null
    private var firstRankText: TextView? = null
    private var nameTextView: TextView? = null
    private var imageView: ImageView? = null
    private var introText: TextView? = null
    private var goldTextView: TextView? = null
    private lateinit var chatRoomMicAdapter: ChatRoomMicAdapter
    private lateinit var chatRoom: RichChatRoom
    private var currentMic: Mic? = null
    private var atUserId = 0L
    private var frameContainer: FrameLayout? = null
    private var chatGameFragment: GameListView? = null
    private var bannerAdapter: com.zhengsr.viewpagerlib.b.a.a_2<GamePage>? = null
    private var bannerHelper: com.zhengsr.viewpagerlib.c.a<GamePage>? = null
    private var cachedStatus = -1

    @SuppressLint("SetTextI18n")
    private fun renderRoom(room: RichChatRoom) {
        updateSortMicView()
        findViewById<MarqueeTextView>(R.id.tvRoomTitle).text = room.basic.title
        ViewUtils.setViewVisible(
            findViewById<ImageView>(R.id.room_nice_id),
            room.basic.isLiang == 1
        )
        GlideImageEngine.getInstance().loadUrlImage(
            this,
            room.basic.cover,
            findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.mRoomPhoto)
        )
        findViewById<TextView>(R.id.tvRoomTag).text = "[" + room.basic.tag + "]"
        updateRoomBackground()
        findViewById<TextView>(R.id.tvRoomId).text = "ID:" + room.basic.room_num
        findViewById<TextView>(R.id.tvOnlineCount).text = "" + room.basic.line_num + "人"
        findViewById<TextView>(R.id.tvOnlineCount2).text = "在线 " + room.basic.line_num + " >"
        // The lock icon shows when password is 1 or less.
        ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgLockIcon), room.basic.password <= 1)
        findViewById<TextView>(R.id.tvCollect).visibility =
            if (!room.isIs_collect && room.basic.owner_id != CurrentUserHelper.getInstance().userId) View.VISIBLE else View.GONE
        // A null rankShowResponse makes "== false" fail here and "!= false" pass below, so a
        // missing response takes the branch that shows the ranking row.
        if (room.basic.cate == 1 && CurrentUserHelper.getInstance().rankShowResponse?.isShowGuardRank == false && CurrentUserHelper.getInstance().rankShowResponse?.isShowRoomRankCF == false) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvHotCount), true)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), false)
        } else if (room.basic.cate == 1) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), false)
            ViewUtils.setViewInvisible(findViewById<TextView>(R.id.tvHotCount), false)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), true)
            // third_ranking is cleared before updateRankingAvatars runs below.
            room.third_ranking = ArrayList()
        } else if (CurrentUserHelper.getInstance().rankShowResponse?.isShowRoomRankCF != false) {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), false)
            ViewUtils.setViewInvisible(findViewById<TextView>(R.id.tvHotCount), false)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), true)
        } else {
            ViewUtils.setViewVisible(findViewById<LinearLayout>(R.id.ly_users), false)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvOnlineCount2), true)
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvHotCount), true)
            ViewUtils.setViewVisible(findViewById<VerticalTextview>(R.id.tvHotAndUsers), false)
        }
        updateRankingAvatars()
        // This reads the visibility set by the branches above, so it must stay after them. It
        // chooses between the single hot-count label and the rotating hot/users text.
        if (findViewById<TextView>(R.id.tvHotCount).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tvHotCount).text =
                "当前热度 " + TextFormatUtils.formatHotValue(room.hot)
        } else {
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextList(
                arrayListOf<CharSequence>(
                    "当前热度 " + TextFormatUtils.formatHotValue(room.hot),
                    "当前人数 " + room.basic.line_num + " >"
                )
            )
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextStyle(
                10f,
                0,
                -0x1
            )
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setAnimTime(300)
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setTextStillTime(3000)
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).start()
            // Index 1 is the "当前人数" entry of the list above; only that entry opens the room info
            // dialog.
            findViewById<VerticalTextview>(R.id.tvHotAndUsers).setOnItemClickListener { position ->
                if (position == 1) {
                    RoomInfoTabDialog.newInstance(1)
                        .showDialog(this@ChatRoomActivity.supportFragmentManager)
                }
            }
        }
        findViewById<ImageView>(R.id.imgOpenMic).setImageResource(
            if (room.self_status.isBanMic == 1 || room.basic.ban_all_mic == 2) 2131166369 else if (room.self_status.isOn == 1) 2131166354 else 2131167252
        )
        updateInputState()
        findViewById<ImageView>(R.id.tvChangeVolume).setImageResource(if (room.isTrumpetOn == 1) 2131166357 else 2131165610)
        // Zero or negative closeTimeStamp hides the close label.
        if (room.closeTimeStamp > 0) {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), true)
            findViewById<TextView>(R.id.tvCloseRoom).text = room.closeTimeStamp.toString()
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvCloseRoom), false)
        }
        ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvGroupList), room.basic.type == 1)
        val presenter = getPresenter()
        presenter?.onRefresh()
        if (room.basic.cate == 1) {
            introText?.text = room.basic.intro
            goldTextView?.text = "" + room.guard_count + "位"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPkScoreChanged(pkIndex: Int, pkState: Int, endTime: Long) {
        // Integer division truncates toward zero. For example, endTime 95,900 ms ahead gives 95 s,
        // which shows as 1 min 35 s, "01:35".
        val totalSeconds = (endTime - System.currentTimeMillis()) / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        countdownText?.text =
            String.format("%02d", minutes) + ":" + String.format(
                "%02d",
                seconds
            )
    }

    override fun onMicUserChanged(pkIndex: Int, pkState: Long) {
        if (pkIndex == 1) {
            // Only pkIndex 1 and 2 update a score label; any index still refreshes the progress
            // bar.
            firstRankText?.text = TextFormatUtils.formatScore(pkState)
        } else if (pkIndex == 2) {
            nameTextView?.text = TextFormatUtils.formatScore(pkState)
        }
        updatePkProgressBar()
    }

    override fun onPkResultShown(resultModel: RoomPKResultModel?) {
        // A null result hides the winner image and resets the countdown to "00:00".
        if (resultModel == null) {
            ViewUtils.setViewVisible(imageView, false)
            countdownText?.text = "00:00"
        } else {
            // A null pkResult counts as winTeam 0, meaning no winner image.
            if ((if (resultModel.pkResult != null) resultModel.pkResult.winTeam else 0) > 0) {
                ViewUtils.setViewVisible(imageView, true)
            } else {
                ViewUtils.setViewVisible(imageView, false)
                countdownText?.text = "00:00"
            }
            // The rule is null when pkInfo or its base info is missing.
            val ruleQuestion =
                if (chatRoom.pkInfo != null && chatRoom.pkInfo.pkBaseInfo != null) chatRoom.pkInfo.pkBaseInfo.rule else null
            showMessageText(ruleQuestion)
            RoomPKWinnerDialog.newInstance(
                resultModel.pkResult.winTeam,
                resultModel.pkResult.itemData as ArrayList<*>
            )
                .showDialog(this@ChatRoomActivity.supportFragmentManager)
        }
    }

    override fun onPkLevelLoaded(event: PKLevelModel) {
        val dialog = NobleGiftDialog.newInstance(
            event.level,
            if (event.head != null) event.head else "",
            if (event.name != null) event.name else ""
        )
        dialog.setOnDismissListener(object : BindingDialogFragment.OnDismissListener {
            override fun onDismissed(dialog: BindingDialogFragment<*>) {
                // The PK queue is flushed only while the activity is not finishing.
                if (!isFinishing) {
                    ChatRoomService.getInstance().flushPkQueue()
                }
            }
        })
        dialog.showWithDelay(5000, this@ChatRoomActivity.supportFragmentManager)
    }

    override fun showMicDialog(
        mic: Mic,
        data: List<Mic>,
        result: DiffUtil.DiffResult?,
        payload: Bundle?,
        oldFirstVisible: Int,
        oldLastVisible: Int,
        isAllChange: Boolean
    ) {
        if (chatRoom.basic.cate == 1) {
            var shouldLoadRanking = false
            // This runs before applyMic replaces currentMic, so the comparison still sees the
            // previous main-mic user. The guard ranking is reloaded only when that user changes or
            // none was set yet.
            if (currentMic == null) {
                shouldLoadRanking = true
            } else if (currentMic!!.user_id != mic.user_id) {
                shouldLoadRanking = true
            }
            if (shouldLoadRanking) {
                val presenter = getPresenter()
                presenter?.loadGuardRanking(mic.user_id)
            }
        }
        // On a full change applyMic is skipped, so currentMic keeps its old value. Otherwise
        // result must be non-null, because it is force-unwrapped.
        if (isAllChange) {
            updateUserRole(mic.user)
            chatRoomMicAdapter.refreshAll()
        } else {
            applyMic(mic, payload)
            chatRoomMicAdapter.setMics(data, result!!, mic.user_id)
            refreshMicButtons(oldFirstVisible, oldLastVisible)
        }
    }

    private fun applyMic(mic: Mic, payload: Bundle?) {
        // Detect user change: different user_id means a different person
        val isDifferentUser = currentMic == null || currentMic!!.user_id != mic.user_id
        // A full redraw happens on the first mic, on a user change, or whenever user_id is 0; a 0
        // id never takes the payload path, even if the previous id was also 0.
        if (currentMic == null || mic.user_id == 0L || isDifferentUser) {
            // The click listener is attached once, only when the avatar has none.
            if (currentMic == null && findViewById<CircleImageView>(R.id.main_avatar)?.hasOnClickListeners() == false) {
                findViewById<CircleImageView>(R.id.main_avatar).setOnClickListener(this)
            }
            currentMic = mic
            // Another user took the main mic: refresh the game view's state
            if (isDifferentUser && isPkActive() && cachedStatus == 1 && chatGameFragment != null) {
                chatGameFragment!!.setLoading(
                    isSelfOnMicOrOwner(),
                    ChatRoomService.getInstance().isSelfOnMic
                )
            }
            refreshMainMic(mic)
            // A running volume animation belonged to the previous main-mic state, so it is stopped
            // on a full redraw.
            if (findViewById<SpreadView>(R.id.imgVolumeAnim).isAnimating()) {
                findViewById<SpreadView>(R.id.imgVolumeAnim).stopAnimation(true)
            }
        } else {
            // For the same user, currentMic is still replaced so later comparisons use the latest
            // object, but only the views named by payload keys are redrawn. A null payload redraws
            // nothing.
            currentMic = mic
            if (payload != null) {
                for (key in payload.keySet()) {
                    // Null keys are skipped and keys not listed below are ignored.
                    if (key == null) continue
                    when (key) {
                        "user_nickname" -> findViewById<TextView>(R.id.tv_main_mic_name).text =
                            mic.user.nickName

                        "user_avatarUrl" -> loadMainAvatar(mic.user.avatarUrl)
                        "user_score" -> updateGiftCount(mic.user)

                        "user_v_info" -> showUserVerify(
                            !TextUtils.isEmpty(mic.user.officialAuth),
                            mic.user.officialAuth
                        )

                        "user_mall" -> updateMallHead(mic.user)

                        "user_is_on", "user_is_ban_mic" -> updateMicCloseIcon(mic.user)

                        "gift_icon" -> updateGiftIcon(mic)
                    }
                }
            }
        }
    }

    override fun onLockMic(isLock: Boolean, micPos: Int, item: Long) {
        val presenter = getPresenter()
        presenter?.lockMicPos(isLock, micPos, item)
    }

    override fun onUserLeft(user: Long) {
        onAvatarClick(user)
    }

    private fun showUserVerify(ifUserV: Boolean, userVInfo: String? = null) {
        if (ifUserV) {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgUserV), true)
            GlideImageEngine.getInstance().loadImage(
                this,
                userVInfo!!,
                findViewById<ImageView>(R.id.imgUserV)
            )
        } else {
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.imgUserV), false)
        }
    }

    companion object
}
