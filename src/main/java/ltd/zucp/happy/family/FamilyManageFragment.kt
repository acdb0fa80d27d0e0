/*
 * Shows a four-column grid of family management shortcuts and opens the matching screen through
 * IntentNavigator when one is tapped. initData works out the family id, builds menuItems, hands
 * them to a MenuAdapter and attaches the adapter to managerRecycle. The click handler reads the
 * tapped entry back from menuItems by position and switches on that entry's type to pick a screen.
 * Two entries are added only for a family president, so the list's length and order depend on the
 * current user's role.
 */
package ltd.zucp.happy.family

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.android.synthetic.main.fragment_family_mange.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.utils.IntentNavigator

class FamilyManageFragment : BaseFragment() {
    /**
     * Visible entries in display order. The click handler indexes this same list by adapter
     * position, so it must stay in step with what was handed to the adapter.
     */
    private val menuItems = ArrayList<FamilyManageFragment.MenuItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_mange
    }

    override fun initView() {
    }

    override fun initData() {
        super.initData()

        // A missing or zero "id" argument falls back to the host FamilyDetailActivity's familyId.
        // With any other host it stays 0, and that 0 is passed to every navigation call.
        var familyId: Long = arguments?.getLong("id", 0) ?: 0
        if (familyId == 0L) {
            if (activity is FamilyDetailActivity) {
                familyId = (activity as FamilyDetailActivity).familyId
            }
        }

        // Cleared first so that running initData again rebuilds the menu instead of appending
        // duplicates.
        menuItems.clear()
        menuItems.add(FamilyManageFragment.MenuItem(R.drawable.family_edit, "编辑信息", 0))
        menuItems.add(FamilyManageFragment.MenuItem(R.drawable.family_photo, "发布公告", 1))
        menuItems.add(FamilyManageFragment.MenuItem(R.drawable.family_world, "管理成员", 3))
        // For a president, type 2 is inserted at index 2 between types 1 and 3, and types 4 and 5
        // are appended, giving the order 0,1,2,3,4,5. Other users see only 0,1,3.
        if (FamilyAuthorityEnum.selfIsPresident(familyId)) {
            menuItems.add(2, FamilyManageFragment.MenuItem(R.drawable.family_rule, "任命职位", 2))
            menuItems.add(FamilyManageFragment.MenuItem(R.drawable.golds_record_ic, "公会流水", 4))
            menuItems.add(FamilyManageFragment.MenuItem(R.drawable.golds_record_ic, "房间流水", 5))
        }
        val menuAdapter = MenuAdapter()

        menuAdapter.setItemsAndNotify(menuItems)
        // Dispatch is on the entry's type, not its position, so the inserted entry does not shift
        // targets. For a non-president, position 2 holds type 3 and opens openFamilyManager with
        // 1.
        menuAdapter.setOnItemClickListener(AdapterView.OnItemClickListener() { parent, view, position, id ->
            when (menuItems[position].getType()) {
                0 -> {
                    IntentNavigator.openEditFamilyInfo(requireActivity(), familyId)
                }
                1 -> {
                    IntentNavigator.openFamilyNoticeEditorForResult(requireActivity(), familyId, null, 1)
                }
                2 -> {
                    // Types 2 and 3 open the same screen and differ only by the 0 or 1 passed
                    // before familyId.
                    IntentNavigator.openFamilyManager(requireActivity(), 0, familyId)
                }
                3 -> {
                    IntentNavigator.openFamilyManager(requireActivity(), 1, familyId)
                }
                4 -> {
                    IntentNavigator.openFamilyOrder(requireActivity(), familyId)

                }
                5 -> {
                    IntentNavigator.openFamilyRoomOrders(requireActivity(), familyId)
                }
            }
        })
        // With four columns, the three basic entries fill one row and the president's six wrap
        // onto a second row.
        managerRecycle.setLayoutManager(GridLayoutManager(activity, 4))
        managerRecycle.setAdapter(menuAdapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Immutable menu entry. Its type is the key the click handler switches on, whatever its place
     * in the list.
     */
    class MenuItem(private val iconRes: Int, private val text: String, private val type: Int) {
        fun getType(): Int {
            return type
        }

        fun getIconRes(): Int {
            return iconRes
        }

        fun getText(): String {
            return text
        }
    }

    /**
     * Views are looked up on every bind rather than cached in the holder.
     */
    class MenuViewHolder(v: View) : BaseViewHolder<FamilyManageFragment.MenuItem>(v) {
        override fun onBind(data: FamilyManageFragment.MenuItem, position: Int) {
            itemView.findViewById<ImageView>(R.id.icon).setImageResource(data.getIconRes())
            itemView.findViewById<TextView>(R.id.text).setText(data.getText())
        }
    }

    class MenuAdapter : BaseRecyclerAdapter<FamilyManageFragment.MenuItem, FamilyManageFragment.MenuViewHolder>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FamilyManageFragment.MenuViewHolder {
            // Inflated with attachToRoot false so that the RecyclerView adds the row itself.
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_family_manager, parent, false)
            return FamilyManageFragment.MenuViewHolder(view)
        }

        override fun bindItemViewHolder(viewHolder: FamilyManageFragment.MenuViewHolder, data: FamilyManageFragment.MenuItem, position: Int) {
            viewHolder.bindData(data, position)
        }
    }
}
