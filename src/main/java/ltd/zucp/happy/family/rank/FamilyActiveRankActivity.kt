/*
 * Shows a family's ranking screen with a collapsing header and two swipeable pages. The family id
 * comes from the intent extra "id". If it is not positive, the activity shows a toast and finishes
 * before building any UI. setupAppBar fades the title bar between transparent and white as the
 * header collapses. setupPager fills the shared tags list, gives the ViewPager an adapter that
 * builds one fragment per tag, then builds the tab strip from that same list and binds it to the
 * pager. Tags must be filled before the tab strip is built, because the navigator's count is read
 * from the list.
 */
package ltd.zucp.happy.family.rank

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_fanmily_active_rank.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentPagerAdapter
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.utils.AppBarStateChangeListener
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.TextSelectStylePagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FamilyActiveRankActivity : BaseActivity() {
    /**
     * Shared by the pager adapter and the tab navigator; a tag's position in this list is both its
     * page index and its tab index.
     */
    private val tags: MutableList<NormalTagModel> = ArrayList()
    private var familyId: Long = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.translucence).init()
    }

    override fun initView() {
        // getLongExtra returns 0 when the extra is absent, so a missing id fails the check below
        // just like a non-positive one.
        familyId = intent.getLongExtra("id", 0)
        if (familyId <= 0) {
            ToastUtils.showShort("房间ID异常")
            finish()
            // The return keeps the app bar and pager from being set up on an activity that is
            // already finishing.
            return
        }

        setupAppBar()
        setupPager()
    }

    override fun getLayoutId(): Int = R.layout.activity_fanmily_active_rank

    override fun getLifecycleListener(): LifecycleListener? = null

    private fun setupPager() {
        // Only type 1 is matched below; any other type, here 2, falls through to the reward page.
        tags.add(NormalTagModel(1, "火力排名"))
        tags.add(NormalTagModel(2, "周榜奖励"))

        mViewPager.adapter = object : BaseFragmentPagerAdapter<NormalTagModel>(supportFragmentManager, tags) {
            override fun newFragment(position: Int, tag: NormalTagModel): Fragment {
                return if (tag.type == 1) {
                    // The fragment is created through its no-argument constructor, and the family
                    // id is passed in its arguments under "id".
                    FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FamilyFireRankFragment::class.java.name)
                            .getConstructor().newInstance().apply {
                                this.arguments = Bundle().apply { this.putLong("id", familyId) }
                            }
                } else {
                    FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FireRewardFragment::class.java.name)
                            .getConstructor().newInstance().apply {
                                this.arguments = Bundle().apply { this.putLong("id", familyId) }
                            }
                }
            }
        }

        // Runs after the tags are added and the adapter is set, so getCount sees both entries.
        setupMagicIndicator()
        // Keeps the tab strip in step with pager scrolling and page selection, in both directions.
        ViewPagerHelper.bind(magicIndicator, mViewPager)

        mViewPager.currentItem = 0
    }

    private fun setupMagicIndicator() {
        val navigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own widths instead of sharing the screen width
        // equally.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Unselected tabs are 16 size, 54% white, regular; the selected tab grows to 20,
                // solid white, bold.
                val scaleTransitionPagerTitleView = TextSelectStylePagerTitleView(context)
                scaleTransitionPagerTitleView.normalColor = resources.getColor(R.color.white54)
                scaleTransitionPagerTitleView.setNormalTextSize(16)
                scaleTransitionPagerTitleView.setNormalTextStyle(R.style.SFTTextView_Regular)

                scaleTransitionPagerTitleView.selectedColor = resources.getColor(R.color.colorWhite)
                scaleTransitionPagerTitleView.setSelectTextSize(20)
                scaleTransitionPagerTitleView.setSelectTextStyle(R.style.SFTTextView_Bold)
                scaleTransitionPagerTitleView.setPadding(ScreenUtils.dpToPx(15F), 0, ScreenUtils.dpToPx(15F), 0)
                scaleTransitionPagerTitleView.text = tags[index].name
                // A tab tap only changes the pager page; the binding made above then moves the
                // indicator.
                scaleTransitionPagerTitleView.setOnClickListener { mViewPager.currentItem = index }

                return scaleTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(2)
                indicator.setColors(resources.getColor(R.color.colorWhite), resources.getColor(R.color.colorWhite))
                // The line is 8dp wide and 4dp high, and its 2dp radius is half the height, so the
                // ends are fully round.
                indicator.lineWidth = ScreenUtils.dpToPx(8F).toFloat()
                indicator.lineHeight = ScreenUtils.dpToPx(4F).toFloat()
                indicator.roundRadius = ScreenUtils.dpToPx(2F).toFloat()
                return indicator
            }

        }
        magicIndicator.navigator = navigator
    }

    private fun setupAppBar() {
        // On down and move, while the scroll view can still scroll either up or down, it asks its
        // parent not to steal the gesture. Other actions give interception back to the parent.
        // Returning false lets the scroll view still handle the event itself.
        scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(v.canScrollVertically(1) || v.canScrollVertically(-1))
                    }
                    else -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })

        // The status bar is translucent, so the top padding equal to its height keeps the title
        // below it.
        titleView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, ScreenUtils.dpToPx(5F))

        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {

                when (state) {
                    State.COLLAPSED -> {
                        // 折叠状态

                        titleView.setBackgroundColor(resources.getColor(R.color.white))
                        titleView.setTitleTextColor(resources.getColor(R.color.textNormal))
                        titleView.setLeftIcon(resources.getDrawable(R.mipmap.ic_black_back))

                        // mutate() gives this background its own drawable state, so the alpha
                        // change does not leak to other users of the same drawable.
                        titleView.background.mutate().alpha = 255
                    }
                    State.EXPANDED -> {
                        // 展开状态

                        titleView.setTitleTextColor(resources.getColor(R.color.white))
                        titleView.setLeftIcon(resources.getDrawable(R.mipmap.ic_white_back))
                        // The colour is set first and its alpha then forced to 0, making the bar
                        // fully transparent over the expanded header.
                        titleView.setBackgroundColor(resources.getColor(R.color.translucence))
                        // 透明状态

                        titleView.background.mutate().alpha = 0
                    }
                    else -> {
                        // 中间状态

                        titleView.setBackgroundColor(resources.getColor(R.color.white))

                        // AppBarLayout offsets are zero or negative, hence abs. Alpha grows
                        // linearly with the collapse: an offset of -100 with a scroll range of 200
                        // gives 0.5 × 255 = 127.5, truncated to 127.
                        val alpha = Math.abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255

                        titleView.background.mutate().alpha = alpha.toInt()
                    }
                }
            }

            // Applies the same offset-to-alpha formula as the intermediate state. The title colour
            // and back icon are left as the last state change set them.
            override fun onIdleOffsetChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {

                titleView.setBackgroundColor(resources.getColor(R.color.white))

                val alpha = Math.abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255

                titleView.background.mutate().alpha = alpha.toInt()

            }
        })
    }
}
