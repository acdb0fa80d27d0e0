/*
 * Fixed-size tab title, 98 by 108 dp, for a MagicIndicator CommonNavigator, built from one
 * inflated layout. It has two modes, chosen by whether aniInfo is set. With a model, selection
 * only swaps the icon between its normal and selected image resources. Without one, selection
 * shifts the icon and title margins, recolors the title and shows or hides the second title line.
 * setInfo switches to model mode and shows the unselected icon.
 */
package ltd.zucp.happy.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout.LayoutParams as LLayoutParams
import kotlinx.android.synthetic.main.layout_happy_ani_item.view.*
import ltd.zucp.happy.R
import ltd.zucp.happy.home.HappyHomeTitleModel
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class HappyAniPagerTitleView(context: Context) : FrameLayout(context), IMeasurablePagerTitleView {

    private val itemWidth = ScreenUtils.dpToPx(98f)
    private val itemHeight = ScreenUtils.dpToPx(108f)

    var aniInfo: HappyHomeTitleModel? = null

    init {
        val view = inflate(context, R.layout.layout_happy_ani_item, null)
        addView(view, LayoutParams(itemWidth, itemHeight))
    }

    override fun onDeselected(index: Int, totalCount: Int) {

        // Model mode also clears any rotation and scale left on the icon, so it is redrawn upright
        // at full size. Both branches of this view assume icon_im and title_tv sit inside a
        // LinearLayout, since their layout params are cast to its type.
        if (aniInfo != null) {
            icon_im.rotation = 0f
            icon_im.scaleX = 1f
            icon_im.scaleY = 1f
            icon_im.setImageResource(aniInfo!!.intValue)
        } else {

            (icon_im.layoutParams as LLayoutParams).topMargin = (ScreenUtils.dpToPx(18f))
            (title_tv.layoutParams as LLayoutParams).topMargin = 0

            root_view.setBackgroundResource(R.drawable.bg_water1)
            title_tv.setTextColor(Color.parseColor("#333333"))
            title2_tv.visibility = View.GONE
        }

    }


    /**
     * Without aniInfo, the icon sits 5dp down and a negative margin pulls the title 5dp up. The
     * background is left as onDeselected set it.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        if (aniInfo != null) {
            icon_im.setImageResource(aniInfo!!.selectedIntValue)
        } else {


            (icon_im.layoutParams as LLayoutParams).topMargin =(ScreenUtils.dpToPx(5f))
            (title_tv.layoutParams as LLayoutParams).topMargin = (-ScreenUtils.dpToPx(5f))


            title_tv.setTextColor(Color.parseColor("#FFFFFF"))
            title2_tv.visibility = View.VISIBLE
        }

    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
    }

    /**
     * All four content bounds are reported as 0 instead of being measured.
     */
    override fun getContentRight(): Int {
        return 0
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }


    override fun getContentTop(): Int {
        return 0
    }



    /**
     * These match the size given to the inflated layout in init.
     */
    fun getItemWidth(): Int {
        return itemWidth
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * Only changes the model's title field and updates no view. Without a model the call does
     * nothing.
     */
    fun setSmallTitle(title: String) {
        if (aniInfo != null) {
            aniInfo!!.title = title
        }
    }

    fun setInfo(happyHomeTitleModel: HappyHomeTitleModel) {
        this.aniInfo = happyHomeTitleModel
        if (happyHomeTitleModel != null) {
            icon_im.setImageResource(happyHomeTitleModel.intValue)
        }
    }
}
