/*
 * Shows a dialog announcing that a user reached a gift level. newInstance packs the level, avatar
 * URL and name into the arguments, and onViewCreated reads them back, then calls bindData and
 * startAnimations. bindData loads the avatar through GlideImageEngine, picks an icon and title
 * from the level, and builds the two-colored congratulation text. startAnimations spins the
 * background and pops the content in.
 */
package ltd.zucp.happy.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.TextFormatUtils
import de.hdodenhof.circleimageview.CircleImageView

class NobleGiftDialog : BindingDialogFragment() {

    private var level = 10000
    private var avatarUrl: String? = null
    private var userName: String? = null

    private fun startAnimations() {
        // Pivots at 0.5 of the image's own size centre the rotation on it. It repeats without end,
        // one turn per 8 seconds. Ending at 359 rather than 360 means the last frame is not
        // the same angle as the first.
        val rotateAnimation = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 8000
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
        }
        requireView().findViewById<ImageView>(R.id.imgGiftBg).startAnimation(rotateAnimation)

        // Grows the content from half to full size about its own centre over one second, once,
        // while the background keeps spinning.
        val scaleAnimation = ScaleAnimation(
            0.5f, 1f, 0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心点X坐标百分比
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = 0
        }
        requireView().findViewById<FrameLayout>(R.id.fyAnim).startAnimation(scaleAnimation)
    }

    private fun bindData() {
        GlideImageEngine.getInstance()
            .loadImage(context!!, avatarUrl ?: "", requireView().findViewById<CircleImageView>(R.id.imgHead))
        // Only the four exact values below get an icon and a title. Any other level, including 0,
        // leaves the icon as the layout set it and the title empty, so the text stops right after
        // 获得.
        val title = when (level) {
            300000 -> {
                requireView().findViewById<ImageView>(R.id.imgLevelIcon)
                    .setImageResource(R.mipmap.icon_ice_king)
                "冰封王座"
            }
            131400 -> {
                requireView().findViewById<ImageView>(R.id.imgLevelIcon)
                    .setImageResource(R.mipmap.icon_shocking_king)
                "惊艳王座"
            }
            52000 -> {
                requireView().findViewById<ImageView>(R.id.imgLevelIcon)
                    .setImageResource(R.mipmap.icon_charm_treasure)
                "魅力宝座"
            }
            10000 -> {
                requireView().findViewById<ImageView>(R.id.imgLevelIcon)
                    .setImageResource(R.mipmap.icon_new_pet_treasure)
                "新宠宝座"
            }
            else -> {
                ""
            }
        }
        val name = userName ?: ""
        val golden = Color.parseColor("#FFFFD700")
        // The counts 2, name.length, 2 and title.length are the lengths of the four parts of the
        // text in order: 恭喜, the name, 获得 and the title. These line up with the white, gold,
        // white, gold colors; for the name "Ann" and level 52000 they are 2, 3, 2, 4.
        requireView().findViewById<TextView>(R.id.tvDesc).text =
            TextFormatUtils.createFourColorSpan(
                "恭喜$name" + "获得$title",
                Color.WHITE, golden, Color.WHITE, golden,
                2, name.length, 2, title.length
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Bundle.getInt gives 0 for a missing key, so 10000 is used only when arguments is null; a
        // bundle without a level yields 0 and the empty title.
        level = arguments?.getInt("level") ?: 10000
        avatarUrl = arguments?.getString("head")
        userName = arguments?.getString("name")
        bindData()
        startAnimations()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_get_noble_gift
    }

    companion object {
        fun newInstance(level: Int, head: String, name: String): NobleGiftDialog {
            val giftDialog = NobleGiftDialog()
            val bundle = Bundle()
            bundle.putInt("level", level)
            bundle.putString("head", head)
            bundle.putString("name", name)
            giftDialog.arguments = bundle
            return giftDialog
        }
    }
}
