/*
 * Serves a fixed list of ready-made fragments to a ViewPager by position. Only the current page is
 * moved to RESUMED, while the other pages are held at STARTED.
 */
package ltd.zucp.happy.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Suppress("DEPRECATION")
open class FragmentListPagerAdapter(fragmentManager: FragmentManager,private val fragments: List<Fragment>) :
    FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
