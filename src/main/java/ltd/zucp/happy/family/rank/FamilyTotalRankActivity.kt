/*
 * Shows a family ranking screen: a collapsing header whose title bar changes look with the app
 * bar's scroll, and a pager of ranking fragments with a tab indicator. initView reads the family
 * id from the intent, then sets up the title bar and the tabs. The tag list built in initTabs
 * drives both the pager adapter and the indicator titles, so it must be filled before either is
 * created. Each tag's type is handed to its page fragment as the "action" argument, together with
 * the family id.
 */
package ltd.zucp.happy.family.rank

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentPagerAdapter
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppBarStateChangeListener
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.MainViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.TextSelectStylePagerTitleView
import ltd.zucp.happy.view.TitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FamilyTotalRankActivity : BaseActivity() {
    /**
     * Family id from the launching intent's "id" extra, 0 when absent; passed on to every page
     * fragment.
     */
    private var familyId = 0L
    /**
     * Tabs in display order; shared by the pager adapter and the indicator adapter, so both see
     * the same count and index-to-tag mapping.
     */
    private val tags = mutableListOf<NormalTagModel>()

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init()
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * familyId is read before initTabs so it is already set when page fragments are built with it.
     */
    override fun initView() {
        familyId = intent.getLongExtra("id", 0)
        initTitleBar()
        initTabs()
    }

    private fun initTabs() {
        // The type-1 tab is added only when the user manager's rank settings exist and allow it;
        // otherwise the money rank views are hidden, leaving just the type-2 tab at index 0.
        val rankShowResponse = UserManager.getInstance().rankShowResponse
        if (rankShowResponse != null && rankShowResponse.isShowFamilyRankCF) {
            tags.add(NormalTagModel(1, "财力月榜"))
        } else {
            val moneyRankText = findViewById<TextView>(R.id.moneyRankText)
            moneyRankText.visibility = View.GONE
            val moneyRankTitle = findViewById<TextView>(R.id.moneyRankTitle)
            moneyRankTitle.visibility = View.GONE
        }

        tags.add(NormalTagModel(2, "火力周榜"))

        val mViewPager = findViewById<MainViewPager>(R.id.mViewPager)
        mViewPager.adapter = object : BaseFragmentPagerAdapter<NormalTagModel>(
            supportFragmentManager, tags
        ) {
            // Creates the page fragment by class name through FragmentFactory and its no-argument
            // constructor, then sets "id" and "action" arguments; e.g. with both tabs, position 1
            // gets action 2.
            override fun newFragment(position: Int, tag: NormalTagModel): Fragment {
                // 通过 FragmentFactory 按类名加载并实例化
                val className = FamilyRankFragment::class.java.name
                val application: Application = CCApplication.getInstance()
                val fragment = FragmentFactory.loadFragmentClass(application.classLoader, className)
                    .getConstructor().newInstance()
                val bundle = Bundle()
                bundle.putLong("id", familyId)
                bundle.putInt("action", tag.type)
                fragment.arguments = bundle
                return fragment as FamilyRankFragment
            }
        }
        // The indicator is set up only after the tags are complete, then bound to the pager so
        // swipes move the indicator and its selection.
        initMagicIndicator()

        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        ViewPagerHelper.bind(magicIndicator, findViewById(R.id.mViewPager))

        // Starts on the first tab, which is the type-1 tab when it is shown and otherwise the
        // type-2 tab.
        findViewById<MainViewPager>(R.id.mViewPager).currentItem = 0
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own width plus the 15dp side padding instead of
        // splitting the bar width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title switches between a 16-size grey normal look and a 20-size purple
                // selected look as its page is chosen.
                val colorTransitionPagerTitleView = TextSelectStylePagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.color_333333)
                colorTransitionPagerTitleView.setNormalTextSize(16)
                colorTransitionPagerTitleView.setNormalTextStyle(R.style.normalFont)
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#7752FC")
                colorTransitionPagerTitleView.setSelectTextSize(20)
                colorTransitionPagerTitleView.setSelectTextStyle(R.style.selectFont)
                colorTransitionPagerTitleView.setPadding(
                    ScreenUtils.dpToPx(
                        15f
                    ), 0, ScreenUtils.dpToPx(15f), 0
                )
                colorTransitionPagerTitleView.text = tags[index].name
                // Clicking a title selects the page at the same index, since both adapters read
                // the same tags list.
                colorTransitionPagerTitleView.setOnClickListener { findViewById<MainViewPager>(R.id.mViewPager).currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // A small 8dp by 4dp bar with 2dp rounded corners, in the same purple as the
                // selected title.
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.setColors(Color.parseColor("#7752FC"), Color.parseColor("#7752FC"))
                indicator.lineWidth = ScreenUtils.dpToPx(8f).toFloat()
                indicator.lineHeight = ScreenUtils.dpToPx(4f).toFloat()
                indicator.roundRadius = ScreenUtils.dpToPx(2f).toFloat()
                return indicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        magicIndicator.navigator = commonNavigator
    }


    private fun initTitleBar() {
        // Lets the nested scroll view keep vertical drags while it can still scroll; see
        // NestedScrollTouchListener.
        findViewById<NestedScrollView>(R.id.scrollView).setOnTouchListener(NestedScrollTouchListener)
        // Top padding of the status bar height keeps the title below the transparent status bar
        // set in initImmersionBar.
        findViewById<TitleView>(R.id.titleView).setPadding(
            0,
            ScreenUtils.getStatusBarHeight(this),
            0,
            ScreenUtils.dpToPx(5f)
        )

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // The title bar is transparent with white text and back_icon when the header is expanded,
        // opaque white with dark text and ic_back when collapsed, and fades in between.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {
                when (state) {
                    State.EXPANDED -> {
                        findViewById<TitleView>(R.id.titleView).setTitleTextColor(resources.getColor(R.color.white))
                        findViewById<TitleView>(R.id.titleView).setLeftIcon(resources.getDrawable(R.drawable.back_icon))
                        findViewById<TitleView>(R.id.titleView).setBackgroundColor(
                            resources.getColor(
                                R.color.transparent
                            )
                        )
                        // mutate gives this view its own drawable state, so changing alpha does
                        // not change other views sharing the same drawable.
                        findViewById<TitleView>(R.id.titleView).background.mutate().alpha = 0
                    }
                    State.COLLAPSED -> {
                        findViewById<TitleView>(R.id.titleView).setBackgroundColor(
                            resources.getColor(
                                R.color.white
                            )
                        )
                        findViewById<TitleView>(R.id.titleView).setTitleTextColor(
                            resources.getColor(
                                R.color.color_222222
                            )
                        )
                        findViewById<TitleView>(R.id.titleView).setLeftIcon(resources.getDrawable(R.drawable.ic_back))
                        findViewById<TitleView>(R.id.titleView).background.mutate().alpha = 255
                    }
                    else -> {
                        findViewById<TitleView>(R.id.titleView).setBackgroundColor(
                            resources.getColor(
                                R.color.white
                            )
                        )
                        // Alpha grows with how far the app bar has scrolled: offset -150 in a 300
                        // range gives 150 / 300 * 255 = 127.5, cut to 127.
                        val alpha = abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255
                        findViewById<TitleView>(R.id.titleView).background.mutate()
                            .alpha = alpha.toInt()
                    }
                }
            }

            // Uses the same offset-to-alpha rule as the in-between state, with a white background.
            override fun onIdleOffsetChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {
                findViewById<TitleView>(R.id.titleView).setBackgroundColor(resources.getColor(R.color.white))
                val alpha = abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255
                findViewById<TitleView>(R.id.titleView).background.mutate()
                    .alpha = alpha.toInt()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_total_rank

    }

    /**
     * Stateless touch listener, so one shared object serves any view it is attached to.
     */
    object NestedScrollTouchListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // While pressing or dragging, the parent is asked not to intercept if the view can
                // still scroll up or down; on up, cancel and other actions interception is allowed
                // again.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> // 按下判断嵌套scroll是否可以垂直滚动，如果可以不拦截，如果不可以拦截
                    view.parent
                        .requestDisallowInterceptTouchEvent(
                            view.canScrollVertically(1) || view.canScrollVertically(
                                -1
                            )
                        )
                else -> view.parent
                    .requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the scroll view still handles it
            // itself.
            return false
        }
    }
}
