/*
 * Hosts a FindFriendByVolumeFragment in fragmentContainer. initView adds a new fragment each time
 * it runs and does not check whether the container already holds one.
 */
package ltd.zucp.happy.home

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.findfriend.FindFriendByVolumeFragment

class FindFriendActivity : BaseActivity() {

    override fun initView() {
        val fragment = FindFriendByVolumeFragment.create()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_act_find_friend
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }
}
