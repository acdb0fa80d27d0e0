/*
 * Hosts a MineRoomFragment built from the intent extras id, icon, count and time, which default to
 * 0, null, 1 and 24 when absent.
 */
package ltd.zucp.happy.mine.pkg

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.room.mineroom.MineRoomFragment

class UserHotNumActivity : BaseActivity() {
    override fun initView() {
        val id = intent.getIntExtra("id", 0)
        val icon = intent.getStringExtra("icon")
        val count = intent.getIntExtra("count", 1)
        val time = intent.getIntExtra("time", 24)
        val fragment = MineRoomFragment.newInstance(1, id, icon, count, time)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            commit()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_hot_num

    /**
     * Registers no lifecycle listener with the base class.
     */
    override fun getLifecycleListener(): LifecycleListener? = null
}
