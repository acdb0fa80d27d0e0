/*
 * Shows the result of a two-player game when it ends, picking win, lose or draw artwork and
 * placing the two players' avatars with the winner on the left. setGameData must run before the
 * view is created, because onViewCreated calls refreshUi, which reads the stored message to decide
 * whether the current user played. For players, a Handler ticks once a second to count down and
 * then dismiss the dialog, and onDismiss clears that Handler. A player who presses the confirm
 * button reports ready status through the stored callback.
 */
package ltd.zucp.happy.chatroom.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.chatroom.contract.RoomTimerCallback
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.response.GameEndMessage
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ViewUtils

class GameEndDialog : BindingDialogFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_game_end
    }

    private var gameEndMessage: GameEndMessage? = null

    private var resultListener: RoomTimerCallback? = null
    private var isPlayer = false


    /**
     * Seconds left before a player's dialog closes itself. refreshUi shows 15 and each tick lowers
     * it by one, so the 15th tick reaches 0 and dismisses about 15 seconds after the timer starts.
     */
    private var countdown = 15

    /**
     * Built on first use, which happens on the UI thread in refreshUi or onDismiss, so the
     * no-argument Handler uses that thread's looper and its ticks can touch views.
     */
    private val timeHandler: Handler  by lazy {
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    11 -> {
                        // Each message 11 stands for one second. The tick counts down, then either
                        // dismisses at 0 or redraws the label and queues the next tick, so the
                        // chain keeps itself going until it reaches zero.
                        countdown--
                        if (countdown <= 0) {
                            dismissNow()

                        } else {
                            updateCloseText()
                            sendEmptyMessageDelayed(11, 1000)
                        }
                    }
                }
            }
        }
    }

    private fun updateCloseText() {
        val label = requireView().findViewById<TextView>(R.id.tvClose)
        label.text = "关闭(${countdown}S)"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvYse -> {
                // Only a player with a listener triggers setReadyStatus(1). Spectators just close the
                // dialog.
                if (isPlayer && resultListener != null) {
                    resultListener!!.setReadyStatus(1)
                }
                dismissNow()
            }
            R.id.tvClose -> {
                dismissNow()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops any pending tick so the Handler does not call requireView or dismissNow after the
        // dialog's view is gone, which would throw.
        timeHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(false)
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYse).setOnClickListener(this)
        // gameEndMessage and resultListener must already be set through setGameData by this point.
        // If they are not, the user is treated as a spectator and the layout falls back to the
        // non-draw artwork.
        refreshUi()
    }

    /**
     * 刷新ui
     */
    fun refreshUi() {
        // Player means the current user's id appears in game_users. The comparison with true turns
        // a null message or list into false.
        this.isPlayer = gameEndMessage?.game_users?.any { it.userId == UserManager.getInstance().userId } == true

        if (isPlayer) {
            // 0 平局  1赢 2输
            val gameStatus = when {
                // A win_uid of 0 marks a draw. Any other id counts as a win only if it equals the
                // current user's id.
                gameEndMessage?.win_uid == 0L -> //平局
                    0
                UserManager.getInstance().userId == gameEndMessage?.win_uid -> //赢了
                    1
                else -> //输了
                    2
            }

            when (gameStatus) {
                0 -> {
                    ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgWinTop), false)
                    setWinImages(R.drawable.set_win_images_02e1, R.drawable.set_win_images_02e2)
                }
                1 -> {
                    setWinImages(R.drawable.set_win_images_02fc, R.drawable.set_win_images_08f7)
                }
                2 -> {
                    setWinImages(R.drawable.set_win_images_02e7, R.drawable.set_win_images_02e8)

                }

            }
        } else {
            // Spectators never get the win artwork. A draw keeps the draw images, and any decided
            // game uses the same images a losing player sees.
            val gameStatus = if (gameEndMessage?.win_uid == 0L) {
                0
            } else {
                2
            }
            // Spectators have no countdown, so the close button is hidden and the relabelled
            // confirm button becomes their exit, since touching outside is turned off.
            ViewUtils.setViewVisible(requireView().findViewById<TextView>(R.id.tvClose), false)
            requireView().findViewById<TextView>(R.id.tvYse).text = "我知道了"

            when (gameStatus) {
                0 -> {

                    ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgWinTop), false)
                    setWinImages(R.drawable.set_win_images_02e1, R.drawable.set_win_images_02e2)
                }
                2 -> {
                    setWinImages(R.drawable.set_win_images_02e7, R.drawable.set_win_images_02e8)
                }
            }
        }

        // Spins imgWinBg about its centre from 0 to 359 degrees every 8 seconds at constant speed,
        // restarting forever.
        val animation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.repeatCount = Animation.INFINITE;
        animation.duration = 8000;
        animation.repeatMode = Animation.RESTART;
        animation.interpolator = LinearInterpolator();
        requireView().findViewById<ImageView>(R.id.imgWinBg).startAnimation(animation);

        // Only a list of exactly two users is drawn. If the first is not the winner the pair is
        // swapped, so the winner sits on the left. In a draw win_uid is 0, which matches neither
        // id, so for users [A, B] the swap always runs and B is shown on the left.
        if (gameEndMessage?.game_users?.size == 2) {
            var leftUser: MiniUser? = gameEndMessage?.game_users?.get(0)
            var rightUser: MiniUser? = gameEndMessage?.game_users?.get(1)
            if (leftUser?.userId != gameEndMessage?.win_uid) {
                val test = leftUser
                leftUser = rightUser
                rightUser = test
            }
            leftUser?.avatarUrl?.let {
                GlideImageEngine.getInstance().loadImage(context!!, it, requireView().findViewById(R.id.imgLeft));
            }
            requireView().findViewById<TextView>(R.id.tvLeftName).text = leftUser?.nickName
            val leftAvatar = requireView().findViewById<CircleImageView>(R.id.imgLeft)
            // A missing gender falls back to 0, which gets the border colour used for every gender
            // other than 2.
            setAvatarBorder(leftAvatar, leftUser?.gender ?: 0)

            rightUser?.avatarUrl?.let {
                GlideImageEngine.getInstance().loadImage(context!!, it, requireView().findViewById(R.id.imgRight));
            }
            requireView().findViewById<TextView>(R.id.tvRightName).text = rightUser?.nickName
            val reightAvatar = requireView().findViewById<CircleImageView>(R.id.imgRight)
            setAvatarBorder(reightAvatar, rightUser?.gender ?: 0)

        }
        // Only players get the countdown. The label shows the starting 15 seconds now, and the
        // first tick fires one second later.
        if (isPlayer) {
            updateCloseText()
            timeHandler.sendEmptyMessageDelayed(11, 1000)
        }
    }

    private fun setAvatarBorder(avatar: CircleImageView, gender: Int) {
        if (gender == 2) {
            avatar.borderColor = Color.parseColor("#FE4E65")
        } else {
            avatar.borderColor = Color.parseColor("#6AC8FB")
        }
    }

    /**
     * The first image goes to imgWinIcon and the second to the rotating imgWinBg.
     */
    private fun setWinImages(winBg: Int, topTagBg: Int) {
        requireView().findViewById<ImageView>(R.id.imgWinIcon).setImageResource(winBg)
        requireView().findViewById<ImageView>(R.id.imgWinBg).setImageResource(topTagBg)
    }

    /**
     * Only stores the values that refreshUi reads and does not redraw, so it must run before the
     * view is created for them to appear.
     */
    fun setGameData(gameEndMessage: GameEndMessage?, resultListener: RoomTimerCallback?) {
        this.gameEndMessage = gameEndMessage
        this.resultListener = resultListener
    }
}
