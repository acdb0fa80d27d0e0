/*
 * Shows one topic's detail screen. initView reads the TopicBean from the launching intent, fills
 * the header, then wires listeners and the two-tab pager. The ViewPager2 and the MagicIndicator
 * tab strip stay in step because every pager callback is forwarded to the indicator, and tapping a
 * title sets the pager's current item. The collapsing AppBarLayout drives the title bar, whose
 * background alpha follows how far the app bar has scrolled through its range. The topic field is
 * shared state that the pager fragments and the send button read after initView sets it.
 */
package ltd.zucp.happy.discover.topic

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.method.ScrollingMovementMethod
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_topic_detail.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.data.TopicBean
import ltd.zucp.happy.discover.SubItemFragment
import ltd.zucp.happy.utils.AppBarStateChangeListener
import ltd.zucp.happy.utils.goSend
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import kotlin.math.abs

class TopicDetailActivity : BaseActivity() {

    private var topic: TopicBean? = null
    /**
     * Background colour given to the title bar in intermediate and idle app bar states, before its
     * alpha is scaled.
     */
    var themeColor: Int = Color.parseColor("#FF8F93FE")
    /**
     * Tab list shared by the pager adapter and the indicator adapter, so both report the same
     * count and order.
     */
    private val tabs = mutableListOf<NormalTagModel>()


    private fun setupViewPager() {
        // Entries are appended on every call, so this method must run only once per activity; tab
        // type 2 comes first and type 1 second.
        tabs.add(NormalTagModel(2, "最热"))
        tabs.add(NormalTagModel(1, "最新"))
        mViewPager.adapter = object : BaseFragmentStateAdapter<NormalTagModel>(this, tabs) {
            override fun newFragment(position: Int, item: NormalTagModel): Fragment {
                // Each page gets the topic id and its tab's type; a missing topic falls back to id
                // 0.
                return SubItemFragment.newTopicInstance(topic?.topicId ?: 0, item.type)
            }
        }
        setupMagicIndicator()
        // The indicator is not bound to the pager directly, so each scroll, selection and state
        // change is forwarded to keep the tab strip in step.
        mViewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels)
            }

            override fun onPageSelected(position:Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state:Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // Opens on the second tab, type 1, rather than on position 0.
        mViewPager.setCurrentItem(1)
    }

    private fun setupMagicIndicator() {

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setTextAppearance(context, R.style.TextAppearanceButton)
                simplePagerTitleView.normalColor = Color.parseColor("#FFE4E4E4")
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.selectedColor = Color.WHITE
                simplePagerTitleView.text = tabs[index].name
                // Setting the pager item here triggers the page callbacks above, which move the
                // indicator.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The gradient runs 10dp horizontally at half the line height; CLAMP repeats the
                // end colour beyond that span.
                indicator.paint.shader = LinearGradient(0f, ScreenUtils.dpToPx(3f) / 2f,
                    ScreenUtils.dpToPx(10f).toFloat(), ScreenUtils.dpToPx(3f) / 2f,
                    Color.parseColor("#FF96FFF9"), Color.parseColor("#FF96FFF9"), Shader.TileMode.CLAMP)
                indicator.lineWidth = ScreenUtils.dpToPx(24f).toFloat()
                indicator.lineHeight = ScreenUtils.dpToPx(3f).toFloat()
                indicator.roundRadius = ScreenUtils.dpToPx(2f).toFloat()
                indicator.yOffset = ScreenUtils.dpToPx(7f).toFloat()
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }

    private fun bindListeners() {
        imgSend.setOnClickListener {
            topic?.let { it1 -> goSend(it1.topicId,it1.name) }
        }
        imgBack.setOnClickListener {
            finish()
        }
        // Top padding equal to the status bar height keeps the title bar below the transparent
        // status bar set in initImmersionBar.
        ryTitle.setPadding(0,ScreenUtils.getStatusBarHeight(this),0,0)
        topicTitleTv.movementMethod = ScrollingMovementMethod.getInstance()
        // The description scrolls on its own; the listener stops the parent from taking the touch
        // while the text is pressed or dragged.
        topicTitleTv.setOnTouchListener(ParentTouchInterceptListener.instance)
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State, verticalOffset:Int) {
                Log.e("onOffsetChanged", "onStateChanged:$state")
                when (state) {
                    State.EXPANDED -> {
                        tvTitle.setTextColor(resources.getColor(R.color.c80FFFFFF))
                        ryTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                        // mutate gives this view its own drawable state, so the alpha change is
                        // not shared with other users of the same drawable.
                        ryTitle.background.mutate().alpha = 0
                    }

                    State.COLLAPSED -> {
                        tvTitle.setTextColor(Color.WHITE)
                        // Only the alpha changes here, so the bar shows whatever background an
                        // earlier intermediate or idle callback set.
                        ryTitle.background.mutate().alpha = 255
                    }
                    else -> {
                        ryTitle.setBackgroundColor(themeColor)
                        // Fade the title bar in proportion to how far the app bar has scrolled
                        var alpha = ((abs(verticalOffset) * 1.00 / (appBarLayout.totalScrollRange * 1.00) * 255).toInt())
                        ryTitle.background.mutate().alpha = alpha
                    }
                }
            }

            override fun onIdleOffsetChanged(appBarLayout: AppBarLayout,state: State, verticalOffset:Int) {
                ryTitle.setBackgroundColor(themeColor)
                // Same fade as the intermediate state, so the bar's opacity matches the offset
                // reported here.
                var alpha = ((abs(verticalOffset) * 1.00 / (appBarLayout.totalScrollRange * 1.00) * 255).toInt())
                ryTitle.background.mutate().alpha = alpha
            }
        })
    }

    override fun getLifecycleListener(): LifecycleListener? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init()
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_detail


    override fun initView() {

        // The topic arrives as a Parcelable extra under the key data.
        topic = intent.getParcelableExtra<TopicBean>("data")
        if (topic == null) {
            ToastUtils.showShort("话题类型错误")
            finish()
            // Returning here skips bindListeners and setupViewPager, so no listener or page is set
            // up without a topic.
            return
        }
        topic?.let {
            // The icon loads as a bitmap into TopicIconTarget, which sets it on topicIconIm.
            Glide.with(this).asBitmap().load(it.smallIcon).into(
                TopicIconTarget(
                    topicIconIm,
                    this
                )
            )
            topicTitleTv.text = it.description
            tvTitle.text = "#${it.name}"
        }
        // bindListeners runs before setupViewPager, and setupViewPager builds the indicator before
        // it registers the forwarding callback.
        bindListeners()
        setupViewPager()
    }


}
