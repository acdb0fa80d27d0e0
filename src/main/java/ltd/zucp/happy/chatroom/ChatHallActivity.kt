/*
 * Chat hall screen with a back button, an instructions link and a ViewPager2 built from the titles
 * list. On a finger-up touch, the current page gets the event first if it is a FragmentHallRoom.
 * Normal dispatch then continues, so views still see the event. Other touch actions go to the
 * window, then to onTouchEvent, without the user-interaction callback.
 */
package ltd.zucp.happy.chatroom

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.utils.UrlConstants
import ltd.zucp.happy.utils.WebUrlActionUtil

class ChatHallActivity : BaseActivity(), View.OnClickListener {

    /**
     * The adapter makes one page per title, so this single title gives a single page at position
     * 0.
     */
    private val titles = listOf("畅聊大厅")
    private var pagerAdapter: BaseFragmentStateAdapter<String>?= null

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_hall
    }

    override fun initView() {
        initPager()
    }

    override fun getLifecycleListener(): LifecycleListener? {
       return null
    }


    private fun initPager(){
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgDesc).setOnClickListener(this)
        pagerAdapter = object : BaseFragmentStateAdapter<String>(this@ChatHallActivity, titles) {
            override fun newFragment(position: Int, item: String): Fragment {
                // Position 0 gives the hall room page, and any other position gives the gift list.
                return when (position) {
                    0 -> {
                        FragmentHallRoom.newInstance()
                    }
                    else -> {
                        HallGiftListFragment.newInstance()
                    }
                }
            }
        }
        val pager =  findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = pagerAdapter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val isDispose:Boolean = when (ev.action) {
            MotionEvent.ACTION_UP -> {
                // Reads the pager's current item at the moment of the touch, so the fragment that
                // gets the event follows any swipe.
                val fragment = pagerAdapter?.getFragment(findViewById<ViewPager2>(R.id.viewPager).currentItem)
                if(fragment is FragmentHallRoom){
                    fragment.handleTouchEvent(ev)
                }
               super.dispatchTouchEvent(ev)
            }
            else -> {
                // Matches the activity's default dispatch, except that onUserInteraction is never
                // called for down events.
                window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
            }
        }
        return isDispose
    }


    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.img_back -> {
                finish()
            }

            R.id.imgDesc -> {
                // Opens the hall instructions page for the user.
                WebUrlActionUtil.openUrl(UrlConstants.getHallInstructionUrl())
            }
        }
    }
}
