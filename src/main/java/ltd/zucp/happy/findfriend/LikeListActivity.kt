/*
 * Shows a two-tab screen. Both the tab navigator and the ViewPager2 pages are built from the same
 * tabTitles list. Each page is a LikeVolumeFragment created with a 1-based type number taken from
 * its tab index, plus the audio id read from the intent. Page callbacks from the pager are
 * forwarded by hand to the indicator, and tapping a title moves the pager, which keeps the two in
 * step.
 */
package ltd.zucp.happy.findfriend

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_like_list.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.view.tab.RoomTabIndicator
import ltd.zucp.happy.view.tab.RoomTabTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class LikeListActivity : BaseActivity() {
    /**
     * Read from the "id" extra and falls back to 0 when the extra is missing. newFragment reads it
     * when a page is created, so it has to be set before then.
     */
    var audioId: Long = 0
        private set
    /**
     * Order matters: index 0 becomes fragment type 1 and index 1 becomes type 2. The list size
     * also sets the tab count.
     */
    val tabTitles = arrayListOf("喜欢我的", "我喜欢的")

    override fun setListeners() {
        audioId = intent.getLongExtra("id", 0)
    }

    override fun initView() {
        fitsBar(imgTitle)
        setupViewPager()
        ic_back_btn.setOnClickListener { finish() }
    }

    /**
     * Runs before the tabs are built. No declaration of it was left; the views come from the
     * synthetic layout properties, so there is nothing to prepare.
     */
    private fun prepareViews() {
    }

    private fun setupIndicator() {
        prepareViews()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Uses the same list as the pager adapter, so there are as many titles as pages.
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = RoomTabTitleView(context)
                titleView.text = tabTitles[index]
                titleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Only moves the pager. The indicator then updates through the page
                        // callbacks registered in setupViewPager.
                        view_pager.setCurrentItem(index)
                    }
                })
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return RoomTabIndicator(context, true)
            }
        }
        indicator_view.setNavigator(commonNavigator)
    }

    private fun setupViewPager() {
        // Runs before the pager has an adapter. The navigator only reads tabTitles, so it does not
        // need the pager's pages yet.
        setupIndicator()
        view_pager.adapter = object : BaseFragmentStateAdapter<String>(this, tabTitles) {
            override fun newFragment(position: Int, tag: String): Fragment {
                // Position 0 gives newInstance(1, audioId) and position 1 gives newInstance(2,
                // audioId).
                return LikeVolumeFragment.newInstance(position + 1, audioId)
            }
        }
        // No other link between pager and indicator exists here. Without this forwarding, swiping
        // would leave the indicator stuck on the old tab.
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator_view.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicator_view.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator_view.onPageSelected(position)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_like_list
    }

    /**
     * No lifecycle listener is supplied for this screen.
     */
    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initImmersionBar() {
        // Colors the status bar with the status_background color resource.
        ImmersionBar.with(this).statusBarColor(R.color.status_background).init()
    }
}
