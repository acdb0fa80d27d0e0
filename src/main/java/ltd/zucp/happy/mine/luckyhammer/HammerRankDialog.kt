/*
 * Shows a dialog with a titled ranking and two swipeable tabs, and each tab is a
 * HammerRankFragment that loads its own list. The caller sets rankType and isBottle before the
 * view is built. isBottle picks the layout, colours and sizes, while rankType picks the title and
 * is passed to every page as its action type. onViewCreated styles the title and builds the tab
 * strip first, then attaches the pager. From then on, page callbacks drive the strip and tab
 * clicks drive the pager.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import kotlinx.android.synthetic.main.dialog_hammer_rank.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.WrapGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HammerRankDialog : BindingDialogFragment() {

    /**
     * This is read when the layout is inflated, so isBottle has to be set before the dialog is
     * shown; changing it later does not swap the layout.
     */
    override fun getLayoutId(): Int {
        return if (isBottle) R.layout.dialog_hammer_rank_bottle else R.layout.dialog_hammer_rank
    }

    /**
     * Selects the title text and is sent to each page as its action type; it defaults to 1.
     */
    var rankType: Int = 1
    var isBottle: Boolean = false;
    /**
     * Two tabs with today and yesterday labels, whose types 1 and 2 become each page's data type.
     */
    private val tabs = listOf(NormalTagModel(1, "今日"), NormalTagModel(2, "昨日"))

    /**
     * Created on first access, which happens in initViewPager, and activity!! throws if the dialog
     * is not attached by then. Each page fragment is built from its tab's type plus rankType and
     * isBottle as they stand when that page is created.
     */
    private val adapter: BaseFragmentStateAdapter<NormalTagModel> by lazy {
        return@lazy object : BaseFragmentStateAdapter<NormalTagModel>(
            childFragmentManager,
            activity!!.lifecycle,
            tabs
        ) {
            override fun newFragment(position: Int, tag: NormalTagModel): Fragment {
                return HammerRankFragment.newInstance(tag.type, rankType, isBottle)
            }
        }

    }

    private fun initViewPager() {
        viewPager.adapter = adapter
        // With only two tabs this keeps both pages alive, so swiping back and forth does not
        // rebuild a page.
        viewPager.offscreenPageLimit = 2
        // Forwards every pager event to the indicator, so the highlight follows the finger during
        // a swipe and not only after the page settles.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicatorView.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun setupTitleAndIndicator() {

        if (!isBottle) {
            title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            title.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        }
        // Types 1 and 1001 share a title. Any other type, such as 3, falls through to the same
        // title as type 4.
        title.text = when (rankType) {
            1 -> "梦幻排行榜"
            2 -> "魅力排行榜"
            4 -> "奇迹排行榜"
            5 -> "至尊排行榜"
            1001 -> "梦幻排行榜"
            else -> "奇迹排行榜"
        }
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode makes the titles share the strip width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ColorTransitionPagerTitleView(context)
                // The title colour moves between normal and selected as the pager scrolls; in
                // bottle mode both are white, so only the indicator marks the selected tab.
                clipPagerTitleView.normalColor = if (!isBottle) Color.parseColor("#FFF8F3FF") else Color.WHITE
                clipPagerTitleView.setTextAppearance(this@HammerRankDialog.context, R.style.text_8E7EC9)
                // The size is set after the text appearance so that the mode-specific size wins
                // over any size in the style.
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (!isBottle) 13f else 16f)
                clipPagerTitleView.selectedColor = if (!isBottle) Color.parseColor("#FF8E7EC9") else Color.WHITE
                clipPagerTitleView.text = tabs[index].name
                // Tapping a title moves the pager, which then updates the indicator through the
                // callback registered in initViewPager.
                clipPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val wrapIndicator = WrapGradientIndicator(context)
                // Rounded corners of 7dp in normal mode or 18dp in bottle mode, converted to
                // pixels.
                wrapIndicator.setRoundRadius(ScreenUtils.dpToPx(if (!isBottle) 7f else 18f).toFloat());
                wrapIndicator.setColors(if (!isBottle) intArrayOf(
                    Color.parseColor("#FFEBDFFF"),
                    Color.parseColor("#FFEBDFFF")
                ) else intArrayOf(
                    Color.parseColor("#3d89f2"),
                    Color.parseColor("#FF5D71F3")
                ))
                // Two stops at 0 and 1, one for each of the two colours set above.
                wrapIndicator.setPositions(floatArrayOf(0f, 1f))
                return wrapIndicator
            }
        }
        indicatorView.setNavigator(commonNavigator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // The indicator gets its navigator here, before initViewPager starts forwarding page
        // events to it.
        setupTitleAndIndicator()
        initViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
