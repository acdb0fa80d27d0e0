/*
 * Hosts two child room fragments behind a custom tab strip without a ViewPager: tab 0 shows
 * MainRoomFragment and any other index shows RoomFragment. selectTab hides the visible child,
 * reuses a fragment found by its tag or creates a new one, and showFragment then shows it or adds
 * it under that tag while tracking it in currentFragment. EventBus is registered in initData and
 * unregistered in onDestroyView. A CounterEvent switches to the party tab and its inner tab 1, and
 * a FlagEvent shows or hides openRoomBtn. The top buttons open other screens through
 * IntentNavigator.
 */
package ltd.zucp.happy.room

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.main.fragment_room_tab2.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.event.CounterEvent
import ltd.zucp.happy.event.FlagEvent
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomTabFragment2 : BaseFragment(), View.OnClickListener {

    private var partyFragment: BaseFragment? = null
    private var gameListFragment: BaseFragment? = null
    /**
     * Set only by showFragment; hideCurrentFragment reads it before the next fragment replaces it.
     */
    private var currentFragment: BaseFragment? = null

    //指示器的标题
    val tabTitles: MutableList<String> = arrayListOf("派对", "小屋")

    companion object {
        @JvmStatic
        fun newInstance(): RoomTabFragment2 = RoomTabFragment2()
    }

    override fun getLayoutId() = R.layout.fragment_room_tab2

    override fun initView() {
    }

    private fun selectTab(index: Int) {
        if (index == 0) {
            hideCurrentFragment()
            if (partyFragment == null) {
                // The tag lookup reuses a child the FragmentManager restored after recreation, so
                // no second copy is added to the container; the tag equals the pageName used in
                // showFragment.
                partyFragment = childFragmentManager.findFragmentByTag("partyFragment") as? MainRoomFragment
                    ?: MainRoomFragment.newInstance().apply {
                        pageName = "partyFragment"
                    }
            }
            showFragment(partyFragment!!)
        } else {
            hideCurrentFragment()
            if (gameListFragment == null) {
                gameListFragment = childFragmentManager.findFragmentByTag("gameListFragment") as? RoomFragment
                    ?: RoomFragment.newInstance().apply {
                        pageName = "gameListFragment"
                    }
            }
            showFragment(gameListFragment!!)
        }
    }

    /**
     * 隐藏Fragment
     */
    private fun hideCurrentFragment() {
        if (currentFragment != null && currentFragment!!.isAdded) {
            // commitAllowingStateLoss lets a tab switch go through even after state is saved,
            // though that change may be lost on restore.
            childFragmentManager.beginTransaction().hide(currentFragment!!).commitAllowingStateLoss()
        }
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        searchView.setOnClickListener(this)
        openRoomBtn.setOnClickListener(this)
        myRoomBtn.setOnClickListener(this)

        val commonNavigator = CommonNavigator(activity)
        // With adjust mode off, the titles keep their own widths instead of sharing the strip
        // equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Each title inflates its own single_tab_layout, and its background image is
                // swapped between the selected and unselected drawables.
                commonPagerTitleView.setContentView(R.layout.single_tab_layout)
                val imgBg = commonPagerTitleView.findViewById<View>(R.id.imgBg) as ImageView
                imgBg.setImageResource(R.drawable.common_fragment_tab_un_select_bg)
                val tvTitle = commonPagerTitleView.findViewById<View>(R.id.tvTitle) as TextView
                tvTitle.text = tabTitles[index]
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        imgBg.setImageResource(R.drawable.common_fragment_tab_un_select_bg)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        imgBg.setImageResource(R.drawable.common_fragment_tab_select_bg)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                commonPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // With no ViewPager behind the indicator, a click must both swap the
                        // fragment and tell the indicator, which then fires onSelected and
                        // onDeselected.
                        selectTab(index)
                        magicIndicator.onPageSelected(index)
                    }

                })
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn; only the title backgrounds mark the selection.
                return null
            }
        }
        magicIndicator.navigator = commonNavigator

        // Starts on the party tab.
        selectTab(0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.openRoomBtn -> {
                IntentNavigator.openRoomRank(activity as Activity)
            }
            R.id.searchView -> {
                IntentNavigator.openSearch(activity as Activity)
            }
            R.id.myRoomBtn -> {
                IntentNavigator.openNewRoomList(activity as Activity, 0, 0, "", 1, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the unregister paired with the registration made in initData, which runs again
        // when the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(event: CounterEvent) {
        // Example: on the game tab, the event selects tab 0, moves the indicator to 0, and then
        // opens inner tab 1 of MainRoomFragment.
        if (currentFragment !is MainRoomFragment) {
            //当前不是派对页时先切换到派对页
            selectTab(0)
            magicIndicator.onPageSelected(0)
        }
        (currentFragment as? MainRoomFragment)?.setCurrentTab(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRankShowHideEvent(event: FlagEvent) {
        ViewUtils.setViewVisible(openRoomBtn, event.flag)
    }

    /**
     * 显示Fragment
     */
    private fun showFragment(fragment: BaseFragment) {
        // Assigned before the transaction commits, because commits run asynchronously and later
        // calls read this field at once.
        currentFragment = fragment
        val ft = childFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            ft.show(fragment).commitAllowingStateLoss()
        } else {
            // The tag is the pageName, which selectTab uses to find the fragment again.
            ft.add(R.id.container, fragment, fragment.pageName).commitAllowingStateLoss()
        }
    }
}
