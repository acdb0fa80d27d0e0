/*
 * Shows a gift record page and, when showPk is set, a second PK history page in a ViewPager2, with
 * a MagicIndicator tab strip above the pages. newInstance stores the arguments, and setupViews
 * reads them back. setupViews builds the page list and the title list from the same showPk flag,
 * so each tab index matches its page index. Pager callbacks pass every scroll event to the
 * indicator, and a title click sets the pager's current item, so the two stay in step in both
 * directions. setupViews runs from onViewCreated because it relies on requireView().
 */
package ltd.zucp.happy.chatroom.dialog

import android.content.Context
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
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 礼物记录弹窗
 */
class GiftRecordDialog : BindingDialogFragment() {

    /**
     * Passed to both pages. Stays 0 until setupViews reads the arguments.
     */
    private var roomId: Long = 0

    /**
     * Passed only to the gift page.
     */
    private var time: Long = 0

    /**
     * Decides whether the second page and its title exist, so the tab count is 1 or 2.
     */
    private var showPk = true

    companion object {
        @JvmStatic
        fun newInstance(rid: Long, time: Long, showPk: Boolean): GiftRecordDialog {
            val fragment = GiftRecordDialog()
            val bundle = Bundle()
            bundle.putLong("rid", rid)
            bundle.putLong("time", time)
            bundle.putBoolean("showPk", showPk)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_gift_record

    private fun setupViews() {

        val fragments = mutableListOf<BaseFragment>()

        // Fields are filled here rather than at construction. If the bundle exists but lacks a
        // key, Bundle returns its own default (0 or false). The elvis fallbacks apply only when
        // arguments is null, so a bundle without "showPk" gives false, not true.
        roomId = arguments?.getLong("rid") ?: 0
        time = arguments?.getLong("time") ?: 0
        showPk = arguments?.getBoolean("showPk") ?: true

        val vGift = GiftDialog.newInstance(roomId, time)
        fragments.add(vGift)
        // Page order is gift at index 0, then PK at index 1. The titles built below must follow
        // the same order.
        if (showPk) {
            val vPk = PkHistoryFragment.newInstance(roomId)
            fragments.add(vPk)
        }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = PageStateAdapter(this, fragments)
        // The pager reports scroll events and the indicator is updated here. The indicator view is
        // looked up again on each event.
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
        // Built with the same showPk check as the page list, so getCount always equals the number
        // of pages.
        val titles = mutableListOf("礼物记录").apply {
            if (showPk) {
                add("团战记录")
            }
        }
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The title fades between normalColor and selectedColor as the pager's scroll
                // offset moves toward or away from this index.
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

                    // Selecting the page here also triggers onPageSelected, which moves the
                    // indicator line.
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
                    // The gradient runs from 0 to 10dp at the vertical middle of a 3dp line, and
                    // both of its colors are the same. With CLAMP past 10dp, the 24dp line draws
                    // as one solid color.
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

    override fun getAnimationStyle(): Int {
        return R.style.DialogBottomAnimation
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupViews so that tapping outside can dismiss the dialog as soon as it is
        // shown.
        setCancelOnTouchOutside(true)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
