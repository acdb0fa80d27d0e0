/*
 * ViewPager2 adapter that hands out BaseFragment instances straight from a mutable list. Item ids
 * come from each fragment's hashCode, so after setPages replaces the list, containsItem can tell
 * which stored fragments are still present and which must be dropped.
 */
package ltd.zucp.happy.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageStateAdapter : FragmentStateAdapter {

    private var pages:MutableList<BaseFragment>

    constructor(
        fragmentActivity: FragmentActivity,
        fragments: MutableList<BaseFragment>
    ): super(fragmentActivity) {
        // The caller's list is kept by reference, so setPages and outside changes edit that same
        // list.
        this.pages = fragments
    }
    constructor(
        fragment: Fragment,
        fragments: MutableList<BaseFragment>
    ) : super(fragment) {
        this.pages = fragments
    }

    fun getPage(position: Int):BaseFragment?{
        // An out-of-range position returns null instead of throwing, unlike createFragment.
        if(position >= 0 && position < pages.size){
            return pages[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        return pages[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pages.any { it.hashCode().toLong() == itemId }
    }

    fun setPages(pages:List<BaseFragment>){
        this.pages.clear()
        this.pages.addAll(pages)
        // A full refresh makes the pager re-check every id against containsItem.
        this.notifyDataSetChanged()
    }


    override fun createFragment(position: Int): BaseFragment {
        return pages[position]
    }
}
