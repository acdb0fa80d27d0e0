/*
 * Shows red team and blue team scores as two pager pages with a MagicIndicator tab strip above
 * them. onViewCreated reads the "id" argument into sourceId before loadTabs, because both pages
 * are built from that value. loadTabs creates one PkGiftHistoryFragment per team. Pager callbacks
 * push scroll state into the indicator, and a title click sets the pager's current item, so tabs
 * and pages stay in step.
 */
package ltd.zucp.happy.chatroom.dialog

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.PageStateAdapter
import ltd.zucp.happy.chatroom.PkGiftHistoryFragment
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import android.content.Context

/** 红蓝队分值弹窗 */
class TeamScoreDialog : BindingDialogFragment() {

    companion object {
        /**
         * The value is stored under "id" as an Int and read back into sourceId.
         */
        fun create(roomId: Int): TeamScoreDialog {
            val dialog = TeamScoreDialog()
            val args = Bundle()
            args.putInt("id", roomId)
            dialog.arguments = args
            return dialog
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_team_score

    /**
     * Stays 0 when the dialog has no arguments.
     */
    private var sourceId = 0


    private fun loadTabs() {
        val fragments = mutableListOf<BaseFragment>()
        // Page 0 gets 1 and page 1 gets 2, in the same order as the titles below.
        val vRed = PkGiftHistoryFragment.newInstance(sourceId, 1)
        val vBlue = PkGiftHistoryFragment.newInstance(sourceId, 2)
        fragments.add(vRed)
        fragments.add(vBlue)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = PageStateAdapter(this, fragments)
        // Every pager event is forwarded so the indicator line and title colors follow swipes. The
        // indicator view is found again on each event.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<MagicIndicator>(R.id.indicatorView).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                requireView().findViewById<MagicIndicator>(R.id.indicatorView).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                requireView().findViewById<MagicIndicator>(R.id.indicatorView).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        })
        // A fixed pair of titles, so getCount is 2 and matches the two pages.
        val titles = listOf("红队分值", "蓝队分值")
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The title fades from normalColor to selectedColor as the scroll offset nears its
                // index.
                return ColorTransitionPagerTitleView(context).apply {
                    // 字体样式
                    setTextAppearance(context, R.style.TextNormal)
                    // 正常状态字体颜色
                    normalColor = Color.parseColor("#b2ffffff")
                    // 字体大小
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    // 选中状态字体颜色
                    selectedColor = Color.WHITE
                    setText(titles[index])

                    // Jumping the pager here also triggers onPageSelected, which moves the
                    // indicator.
                    setOnClickListener {
                        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
                        viewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    //  指示器渐变色
                    val linearGradient = LinearGradient(
                        0F,
                        ScreenUtils.dpToPx(3F) / 2f,
                        ScreenUtils.dpToPx(10F).toFloat(),
                        ScreenUtils.dpToPx(3F) / 2f,
                        Color.parseColor("#FF96FFF9"),
                        Color.parseColor("#FF96FFF9"),
                        Shader.TileMode.CLAMP
                    )
                    // Both gradient colors are equal and the gradient is clamped past 10dp, so the
                    // 24dp line draws as one solid color.
                    paint.shader = linearGradient

                    // 指示器宽度
                    lineWidth = ScreenUtils.dpToPx(24F).toFloat()
                    // 指示器高度
                    lineHeight = ScreenUtils.dpToPx(3F).toFloat()
                    // 设置圆角
                    roundRadius = ScreenUtils.dpToPx(2F).toFloat()
                    // 指示器滑块到文字的距离
                    yOffset = ScreenUtils.dpToPx(4F).toFloat()
                }
            }
        }

        val commonNavigator = CommonNavigator(context)
        // Titles keep their natural width instead of sharing the strip width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = adapter
        val indicatorView = requireView().findViewById<MagicIndicator>(R.id.indicatorView)
        indicatorView.navigator = commonNavigator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Must run before loadTabs, since the pages are built with sourceId.
        sourceId = arguments?.getInt("id") ?: 0
        loadTabs()
    }

    override fun getAnimationStyle(): Int {
        return R.style.DialogBottomAnimation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
