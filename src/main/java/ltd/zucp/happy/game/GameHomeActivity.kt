/*
 * Hosts a GameHomeFragment: initView adds a new instance into layout_content, and the activity
 * registers no lifecycle listener.
 */
package ltd.zucp.happy.game

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener

class GameHomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_game_home
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
        .add(R.id.layout_content, GameHomeFragment.newInstance())
        .commit()
    }

}
