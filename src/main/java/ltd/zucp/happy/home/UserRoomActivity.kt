/*
 * Hosts a FindExpandFriendFragment in a container and routes three header clicks: one toggles the
 * fragment's select layout, one opens the user's own rooms, and one closes the screen.
 */
package ltd.zucp.happy.home

import android.view.View
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.findfriend.FindExpandFriendFragment
import ltd.zucp.happy.utils.IntentNavigator

class UserRoomActivity : BaseActivity(), View.OnClickListener {

    /**
     * Held after the transaction so that onClick can call toggleSelectLayout on the same fragment
     * instance.
     */
    private var friendFragment: FindExpandFriendFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_room
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initView() {
        // The fragment is added before the click listeners are set, so friendFragment is non-null
        // whenever select_icon_im is tapped.
        friendFragment = FindExpandFriendFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.friend_container, friendFragment!!)
        fragmentTransaction.commit()

        findViewById<View>(R.id.open_room_icon_im).setOnClickListener(this)
        findViewById<View>(R.id.select_icon_im).setOnClickListener(this)
        findViewById<View>(R.id.tvTitleBack).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        val viewId = v?.id
        when (viewId) {
            R.id.select_icon_im -> {
                friendFragment?.toggleSelectLayout()
            }

            R.id.open_room_icon_im -> {
                IntentNavigator.openMineRooms(this)
            }

            R.id.tvTitleBack -> {
                finish()
            }
        }

    }
}
