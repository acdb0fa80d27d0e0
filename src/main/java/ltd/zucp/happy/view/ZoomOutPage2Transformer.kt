/*
 * ViewPager2 transformer that shrinks and fades pages as they move off center: scale and alpha are
 * 1 at position 0 and 0.6 at ±1.
 */
package ltd.zucp.happy.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomOutPage2Transformer : ViewPager2.PageTransformer {
    private val shrinkRatio = 0.4f

    override fun transformPage(page: View, position: Float) {

        val scale = 1 - Math.abs(position) * shrinkRatio
        page.scaleX = scale
        page.scaleY = scale
        page.alpha= scale

        //偏移
        val pivotX: Float = if (position > 0) {
            // The pivot lies outside the page: at position 0.5 it is -0.5 widths, so the page
            // shrinks toward the center.
            position * 1.0f * -1.0f
        } else {
            1.0f + position * 1.0f * -1.0f
        }

        page.pivotX= (pivotX * page.width)
        page.pivotY= ((page.height / 2.toFloat()))
        page.elevation = 1.0f - Math.abs(position)
    }
}
