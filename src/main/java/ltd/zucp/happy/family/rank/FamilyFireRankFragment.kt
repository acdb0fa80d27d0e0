/*
 * Shows a two-tab pager of FamilyFireTypeFragment pages under a MagicIndicator tab strip. initData
 * reads the family id, then initViewPager fills tabs, builds the pager adapter and sets up the
 * indicator. The tabs list is read by both the pager adapter and the navigator adapter, so the
 * pages and titles always have the same count and order. Page events from the ViewPager2 are
 * passed to the indicator by hand, and each page selection copies that page's countdown text into
 * timeEndTv.
 */
package ltd.zucp.happy.family.rank

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import kotlinx.android.synthetic.main.fragment_family_fire_rank.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.WrapGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class FamilyFireRankFragment : BaseFragment() {

    private var familyId: Long = 0

    override fun initData() {
        super.initData()
        // getLong already returns 0 for a missing key; the elvis only covers a null arguments
        // bundle.
        familyId = arguments?.getLong("id")?: 0
        // familyId is set first so the pages the adapter builds carry the real id.
        initViewPager()
    }

    private fun initViewPager() {
        // List order sets page order: position 0 has type 2 and position 1 has type 1. The type
        // reaches each page as its "action" argument.
        tabs.add(NormalTagModel(2, "本周"))
        tabs.add(NormalTagModel(1, "今日"))

        // The adapter builds pages on demand from the tab at that position, and onPageSelected
        // looks one up again by position with getFragment.
        pagerAdapter = object : BaseFragmentStateAdapter<NormalTagModel>(this, tabs) {
            override fun newFragment(position: Int, tag: NormalTagModel): Fragment {
                val fragment: Fragment = FamilyFireTypeFragment()
                val bundle = Bundle()
                bundle.putLong("id", familyId)
                bundle.putInt("action", tag.type)
                fragment.arguments = bundle
                return fragment
            }
        }
        mViewPager.adapter = pagerAdapter
        //添加指示器
        initMagicIndicator()

        // Scroll state, offsets and selection are passed on to magicIndicator here so the title
        // colours and the gradient indicator follow swipes.
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                // A page that is not built yet, or is of another type, clears the countdown label
                // so it does not keep the previous page's text.
                val fragment = pagerAdapter?.getFragment(position)
                if (fragment is FamilyFireTypeFragment) {
                    timeEndTv.text = fragment.getCountdownText()
                } else {
                    timeEndTv.text = ""
                }
            }
        })
    }

    /**
     * Read by both the pager adapter and the navigator adapter; it is filled in initViewPager
     * before either one reads it.
     */
    private val tabs = ArrayList<NormalTagModel>()
    private var pagerAdapter: BaseFragmentStateAdapter<NormalTagModel>? = null

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                // The style is applied before setTextSize, so the explicit 13sp size overrides any
                // size the style sets.
                simplePagerTitleView.setTextAppearance(this@FamilyFireRankFragment.context, R.style.regular_text)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                simplePagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                simplePagerTitleView.text = tabs[index]?.name
                // Tapping a title changes the page; the page callback above then updates the
                // indicator and the countdown.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapGradientIndicator(context)
                indicator.mode = 0
                indicator.roundRadius = ScreenUtils.dpToPx(15f).toFloat()

                indicator.setColors(
                    intArrayOf(
                        Color.parseColor("#FD2893"),
                        Color.parseColor("#FF6051"),
                        Color.parseColor("#FFCA67")
                    )
                )

                // One stop per colour: 0, 0.5 and 1 put the three colours at the start, middle and
                // end, so both arrays must stay the same length.
                indicator.setPositions(floatArrayOf(0f, 0.5f, 1.0f))
                return indicator
            }

        }
        magicIndicator.navigator = commonNavigator
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_fire_rank
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
