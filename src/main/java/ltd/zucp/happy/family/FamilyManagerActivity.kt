/*
 * Hosts a single family-management fragment, picked by the int extra "data". A value of 0 shows
 * ManagerListFragment with the family id. The values 1, 2 and 3 show FamilyMemberList and pass on
 * the id, "action", "data" and "bool" extras. Each fragment is created through
 * FragmentFactory.loadFragmentClass with the application class loader and its no-argument
 * constructor.
 */
package ltd.zucp.happy.family

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.LifecycleListener

class FamilyManagerActivity:BaseActivity() {
    companion object{

    }
    override fun initView() {
        val type = intent.getIntExtra("data", 0)
        val groupType=intent.getIntExtra("bool",0)

        // Defaults to Integer.MAX_VALUE when the extra is absent and is passed on to the fragment
        // as "action".
        val requestCode=intent.getIntExtra("action", Integer.MAX_VALUE)
        if (type == 0) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(
                R.id.fragmentContainer,
                FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, ManagerListFragment::class.java.name)
                    .getConstructor().newInstance().apply {
                        arguments = Bundle().apply {
                            putLong("id", intent.getLongExtra("id", 0))
                        }
                    })
            // commitAllowingStateLoss also commits after the activity state has been saved, but
            // the change can be lost if that state is restored.
            trans.commitAllowingStateLoss()
            return
        }
        // Any other "data" value adds no fragment, so the container stays empty.
        if (type == 1||type==3||type==2) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(
                R.id.fragmentContainer,
                FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FamilyMemberList::class.java.name)
                    .getConstructor().newInstance().apply {
                        arguments = Bundle().apply {
                            putLong("id", intent.getLongExtra("id", 0))
                            putInt("action",requestCode)
                            putInt("data",type)
                            putInt("bool",groupType)
                        }
                    })
            trans.commitAllowingStateLoss()
            return
        }
    }

    /**
     * This layout must provide R.id.fragmentContainer, which both transactions replace.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_family_members
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

}
