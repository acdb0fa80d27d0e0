/*
 * Shows three record pages for one family, one FireRecordFragment per tab, under a MagicIndicator
 * tab strip. initView reads the family id and the starting page from the intent, builds the pager
 * and the indicator from the shared tabs list, then jumps to the requested page. Pager and
 * indicator stay in step both ways: page-change callbacks are forwarded to the indicator, and
 * tapping a title sets the pager's current item.
 */
package ltd.zucp.happy.family

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.widget.ViewPager2

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.TextSelectStylePagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FamilyFireRecordActivity : BaseActivity() {
    private var familyId: Long = 0L
    override fun getLifecycleListener(): LifecycleListener? = null
    override fun initView() {
        // Both extras default to 0 when missing. Here action is a zero-based page index, unlike
        // the tab types 1 to 3 passed to each fragment, so action 2 opens the third tab.
        familyId = intent.getLongExtra("id", 0)
        val tab = intent.getIntExtra("action", 0)

        setupPager()

        // Set only after setupPager has attached the adapter. ViewPager2 clamps an out-of-range
        // value to the last page.
        findViewById<ViewPager2>(R.id.viewPager).currentItem = tab
    }

    override fun getLayoutId(): Int = R.layout.activity_family_fire_record

    /**
     * Initialised when the activity is constructed, before initView runs. setupPager appends to
     * it, so a second call would add the three tabs again.
     */
    private val tabs = mutableListOf<NormalTagModel>()
    private fun setupPager() {
        tabs.add(NormalTagModel(1, "打卡"))
        tabs.add(NormalTagModel(2, "私信"))
        tabs.add(NormalTagModel(3, "贡献"))
        findViewById<ViewPager2>(R.id.viewPager).adapter =
            object : BaseFragmentStateAdapter<NormalTagModel>(this, tabs) {
                override fun newFragment(index: Int, tabModel: NormalTagModel): Fragment {
                    val className = FireRecordFragment::class.java.name
                    val application: Application = CCApplication.getInstance()
                    // The fragment is built by reflection through its no-argument constructor, so
                    // FireRecordFragment must keep a public one. Its data comes only from the
                    // arguments below.
                    val fragment = FragmentFactory.loadFragmentClass(application.classLoader, className)
                        .getConstructor().newInstance()
                    fragment.arguments = Bundle().apply {
                        // The fragment gets the tab's type (1, 2 or 3), not its page index.
                        putInt("action", tabModel.type)
                        putLong("id", familyId)
                    }
                    return fragment as FireRecordFragment
                }
            }

        // setupIndicator takes its count from tabs.size, so it must run after the tabs are added.
        setupIndicator()
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Forwarding every scroll event lets the indicator line follow the finger during a
                // swipe, not only after the page settles.
                findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(position)
            }
        })
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each title keeps its own width plus padding instead of sharing the
        // strip width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TextSelectStylePagerTitleView(context)
                // Normal and selected colours use the same resource, so the selected tab stands
                // out only by its 20 instead of 16 text size and its bolder style.
                titleView.normalColor = resources.getColor(R.color.tab_select_color)
                titleView.setNormalTextSize(16)
                titleView.setNormalTextStyle(R.style.nunito_semi_bold)
                titleView.selectedColor = resources.getColor(R.color.tab_select_color)
                titleView.selectTextSize = 20
                titleView.setSelectTextStyle(R.style.nunito_extra_bold)
                titleView.setPadding(ScreenUtils.dpToPx(15f), 0, ScreenUtils.dpToPx(15f), 0)
                titleView.text = tabs[index].name
                // Tapping moves the pager, and the pager's callback then updates the indicator.
                titleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.viewPager).currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setMode(2)
                linePagerIndicator.setColors(
                    Color.parseColor("#333333"),
                    Color.parseColor("#333333")
                )
                // A fixed 8 by 4 dp bar with 2 dp rounded corners, in the same colour at every
                // position.
                linePagerIndicator.setLineWidth(ScreenUtils.dpToPx(8f).toFloat())
                linePagerIndicator.setLineHeight(ScreenUtils.dpToPx(4f).toFloat())
                linePagerIndicator.setRoundRadius(ScreenUtils.dpToPx(2f).toFloat())
                return linePagerIndicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        magicIndicator.navigator = commonNavigator

    }
}
