/*
 * Shows a three-tab relation ranking screen. A fixed tag list supplies both the MagicIndicator tab
 * titles and the ViewPager2 pages, and each page is a RelationBaseFragment built from its tag's
 * type. initView wires the back and help icons, then builds the indicator and the pager. The
 * pager's page callbacks are forwarded to the indicator, and view lookups go through an id-keyed
 * cache.
 */
package ltd.zucp.happy.home.relationrank

import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.MagicIndicator
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.utils.WebUrlActionUtil

class RelationRankActivity : BaseActivity() {
    /**
     * List order sets the tab and page order, so position and type differ: position 1 holds type 3
     * and position 2 holds type 2.
     */
    private val tags = listOf(
            NormalTagModel(1, "CP"),
            NormalTagModel(3, "死党"),
            NormalTagModel(2, "闺蜜")
    )
    private fun initIndicator() {
        // Titles are collected in tag order, so tab index i matches adapter page i.
        val titles = arrayListOf<String>()
        tags.forEach {
            titles.add(it.name)
        }
        ViewUtils.bindMagicIndicator(getViewById(R.id.indicatorView) as MagicIndicator, getViewById(R.id.viewPager) as ViewPager2, titles, this, false)
    }

    private fun initViewPager() {
        val adapter = object : BaseFragmentStateAdapter<NormalTagModel>(this, tags) {
            override fun newFragment(position: Int, tag: NormalTagModel): Fragment {
                return RelationBaseFragment.newInstance(tag.type)
            }
        }
        val viewPager = getViewById(R.id.viewPager) as ViewPager2
        viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every other page retained whichever tab is shown,
        // so switching tabs does not recreate fragments.
        viewPager.offscreenPageLimit = 2
        (getViewById(R.id.viewPager) as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each callback passes the pager's scroll state, offset or selection straight to the
            // indicator, so its tab highlight moves with the swipe.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                (getViewById(R.id.indicatorView) as MagicIndicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                (getViewById(R.id.indicatorView) as MagicIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (getViewById(R.id.indicatorView) as MagicIndicator).onPageSelected(position)
            }
        })
    }

    /**
     * Returns null, so the base class gets no lifecycle listener for this screen.
     */
    override fun getLifecycleListener(): LifecycleListener? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init()
    }

    override fun initView() {
        (getViewById(R.id.icBackIm) as ImageView).setOnClickListener {
            finish()
        }
        (getViewById(R.id.icDesc) as ImageView).setOnClickListener {
            // Opens a fixed web page through WebUrlActionUtil.
            WebUrlActionUtil.openUrl("https://web.app.example/web/relation_list_instruction.html")
        }
        initIndicator()
        initViewPager()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_relation_rank
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Each id is looked up once and kept in viewCache. A null result is stored too, but a cached
     * null reads as a miss, so it is looked up again on the next call.
     */
    fun getViewById(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.set(id, view)
        }
        return view

    }
}
