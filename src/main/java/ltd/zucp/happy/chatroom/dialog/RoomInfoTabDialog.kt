/*
 * Shows a dialog with three swipeable room pages (details, online users and a gift wall) under a
 * row of clickable tab titles with a sliding line. tabTitles drives both the page list and the
 * title count. The pager and indicator keep each other in step: pager scroll events are forwarded
 * to the MagicIndicator, and tapping a title sets the pager's current item. onViewCreated builds
 * the indicator first and then the pager, which also jumps to the page passed to newInstance.
 */
package ltd.zucp.happy.chatroom.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import ltd.zucp.happy.R
import ltd.zucp.happy.base.FragmentListPagerAdapter
import ltd.zucp.happy.chatroom.GiftWallFragment
import ltd.zucp.happy.chatroom.RoomInfoFragment
import ltd.zucp.happy.chatroom.RoomOnlineUserFragment
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.TextSelectStylePagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RoomInfoTabDialog : BindingDialogFragment() {
    private val tabTitles = listOf("房间详情", "在线用户", "礼物墙")

    private fun setupViewPager() {

        // Only the index is used. 0 and 1 get fixed pages and any index from 2 up gets a
        // GiftWallFragment, so adding a title adds another gift wall page unless a branch is added
        // here.
        val fragments = tabTitles.mapIndexed { index, _ ->
            when (index) {
                0 -> RoomInfoFragment()
                1 -> RoomOnlineUserFragment()
                else -> {
                    GiftWallFragment().apply {
                        // A click on a gift wall item closes the whole dialog, not just the page.
                        itemClickListener = View.OnClickListener {
                            this@RoomInfoTabDialog.dismissNow()
                        }
                    }
                }
            }
        }

        requireView().findViewById<ViewPager>(R.id.pageRoom).apply {
            // Uses childFragmentManager so the pages are nested under this dialog rather than its
            // activity.
            adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
            // With three pages, a limit of 3 creates all of them up front and keeps them alive
            // while swiping.
            offscreenPageLimit = 3
            // 设置ViewPager滑动监听
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    requireView().findViewById<MagicIndicator>(R.id.indicator_view)
                        .onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    requireView().findViewById<MagicIndicator>(R.id.indicator_view)
                        .onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    requireView().findViewById<MagicIndicator>(R.id.indicator_view)
                        .onPageScrollStateChanged(state)
                }
            })
            // Set after the listener is attached so a non-zero start page also reaches the
            // indicator; a missing key reads as 0, the details page.
            currentItem = arguments?.getInt("page") ?: 0
        }

    }

    private fun setupMagicIndicator() {
        requireView().findViewById<MagicIndicator>(R.id.indicator_view).apply {
            navigator = CommonNavigator(this@RoomInfoTabDialog.context).apply {
                // Titles keep their padded width instead of being stretched to fill the bar.
                isAdjustMode = false
                isEnablePivotScroll = false

                adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                    override fun getCount(): Int = tabTitles.size

                    override fun getTitleView(
                        context: Context,
                        position: Int
                    ): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
                        return TextSelectStylePagerTitleView(context).apply {
                            // Normal and selected share the same style and size 17, so only the
                            // color marks the selected title.
                            setNormalTextStyle(R.style.Font_17_M)
                            setSelectTextStyle(R.style.Font_17_M)
                            setNormalColor(context.resources.getColor(R.color.text_and_icon_tertiary))
                            setSelectedColor(context.resources.getColor(R.color.brand_primary))
                            setPadding(
                                ScreenUtils.dpToPx(20f),
                                0,
                                ScreenUtils.dpToPx(20f),
                                0
                            )
                            normalTextSize = 17
                            selectTextSize = 17
                            text = tabTitles[position]
                            // Tapping a title switches the pager, and the pager listener then
                            // moves the indicator.
                            setOnClickListener {
                                requireView().findViewById<ViewPager>(R.id.pageRoom).currentItem =
                                    position
                            }
                        }
                    }

                    override fun getIndicator(
                        context: Context?
                    ): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // Mode 2 is the library's exact mode, so the line is drawn at
                            // lineWidth, 20dp, rather than at the title's width.
                            mode = 2
                            // Both colors are the same, so the line keeps one color on every tab.
                            setColors(
                                Color.parseColor("#96FFF9"),
                                Color.parseColor("#96FFF9")
                            )
                            lineWidth = ScreenUtils.dpToPx(20f).toFloat()
                            lineHeight =
                                ScreenUtils.dpToPx(3f).toFloat()
                            roundRadius =
                                ScreenUtils.dpToPx(5f).toFloat()
                            yOffset = ScreenUtils.dpToPx(4f).toFloat()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(page: Int = 0): RoomInfoTabDialog {
            val roomInfoTabDialog = RoomInfoTabDialog()
            val bundle = Bundle()
            bundle.putInt("page", page)
            roomInfoTabDialog.arguments = bundle
            return roomInfoTabDialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        setupMagicIndicator()
        setupViewPager()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_info_tab
    }
}
