/*
 * Hosts a DiscoverFragment in fragmentContainer. initView adds it only when the container is
 * empty, so a recreated activity whose fragment manager has already restored the fragment does not
 * get a second copy.
 */
package ltd.zucp.happy.home

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.discover.DiscoverFragment

class DynamicActivity : BaseActivity() {

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return
        val fragment = DiscoverFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_act_dynamic
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }
}
