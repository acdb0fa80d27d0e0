/*
 * Turns a 0-to-1 animation progress into a card flying sideways while the card behind grows into
 * place and the status icon fades in. At progress 0.5 the card is half a screen width out, turned
 * 7.5 degrees and half transparent, and the card behind is at scale 0.95.
 */
package ltd.zucp.happy.findfriend

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

internal class ItemFlyUpdateListener(private val firstView: View, private val isLike: Boolean, private val screenWidth: Int, private val topView: View?, private val likeStatus: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatePercent = animator.animatedValue as Float

        firstView.translationX = (if (isLike) screenWidth else -screenWidth) * animatePercent
        firstView.rotation = (if (isLike) 15f else -15f) * animatePercent
        val alpha = 1 - animatePercent
        firstView.alpha = alpha
        // 把当前top替换成下一个top
        topView?.scaleX = 0.9f + 0.1f * animatePercent
        topView?.scaleY = 0.9f + 0.1f * animatePercent

        // The card behind starts a fourteenth of its height up and settles at 0.
        topView
                ?.let {
                    -alpha * topView.measuredHeight / 14
                }
                ?.let {
                    topView.translationY = it
                }

        // icon 透明度
        var iconAlpha = 4 * animatePercent
        // The icon reaches full opacity at a quarter of the progress.
        if (iconAlpha > 1f) {

            iconAlpha = 1f
        }
        likeStatus.alpha = iconAlpha
    }

}
