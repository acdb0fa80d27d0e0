/*
 * Shows the user's group chats in three sections, built from the response's family, managerRoom
 * and room lists, and opens a group chat when a row is tapped. initView pads the root below the
 * status bar, wires the back button and calls loadData. The loadData callback passes a non-null
 * response to showGroupLists unless the activity is finishing. showGroupLists shows or hides each
 * section's header, divider and list depending on whether its list has items, and gives each shown
 * section an adapter and a header click target. onClick then collapses or expands a section, and
 * when all three lists are empty a ViewStub empty state is inflated instead.
 */
package ltd.zucp.happy.message

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewStub

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar

import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.MyGroupListAdapter
import ltd.zucp.happy.adapter.MyGroupRoomListAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.MyGroupListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils

/**
 * 我的公会群与房间群页面
 */
class MyGroupListActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_group_list
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the content from starting under the
        // status bar area.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val laoutRoot = findViewById<LinearLayout>(R.id.cyRoot)
        laoutRoot.setPadding(0, statusBarHeight, 0, 0)
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        // Only the back button is wired here; section headers get this listener in showGroupLists,
        // and only when their list has items.
        imgBack.setOnClickListener(this)
        loadData();
    }

    private fun loadData() {
        ApiClient.getApi().getMyGroupList(Empty()).enqueue(object : HttpCallback2<MyGroupListResponse>() {
                override fun onData(response: MyGroupListResponse?) {
                    // The response can arrive after the user has left, so views of a closing
                    // activity are not touched.
                    if (isFinishing) {
                        return
                    }
                    // A null response is ignored, leaving the layout as inflated and showing no
                    // empty state.
                    response?.let {
                        showGroupLists(it)
                    }
                }

                override fun onFinish() {

                }
            })
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * Each header toggles its list and divider together between VISIBLE and GONE and swaps the end
     * arrow: down when collapsed, up when expanded.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.tvFamilyGroup -> {
                val recyFamily = this.findViewById<RecyclerView>(R.id.recyFamily)
                // The open or closed state is read from the list's current visibility rather than
                // kept in a field, so it always matches what is on screen.
                if (recyFamily.visibility == View.VISIBLE) {
                    recyFamily.visibility = View.GONE
                    val line1 = findViewById<ImageView>(R.id.line1)
                    line1.visibility = View.GONE
                    val tvFamilyGroup = this.findViewById<TextView>(R.id.tvFamilyGroup)
                    // The four arguments are start, top, end and bottom drawables; 0 clears a
                    // slot, so only the end arrow is shown.
                    tvFamilyGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_down, 0)
                } else {
                    recyFamily.visibility = View.VISIBLE
                    val line1 = findViewById<ImageView>(R.id.line1)
                    line1.visibility = View.VISIBLE
                    val tvFamilyGroup = this.findViewById<TextView>(R.id.tvFamilyGroup)
                    tvFamilyGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_up, 0)
                }

            }
            // Same toggle as the family section, applied to recyManager, line2 and its header.
            R.id.tvRoomManagerGroup -> {
                val recyManager = this.findViewById<RecyclerView>(R.id.recyManager)
                if (recyManager.visibility == View.VISIBLE) {
                    recyManager.visibility = View.GONE
                    val line2 = findViewById<ImageView>(R.id.line2)
                    line2.visibility = View.GONE
                    val tvRoomManagerGroup = this.findViewById<TextView>(R.id.tvRoomManagerGroup)
                    tvRoomManagerGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_down, 0)

                } else {
                    recyManager.visibility = View.VISIBLE
                    val line2 = findViewById<ImageView>(R.id.line2)
                    line2.visibility = View.VISIBLE
                    val tvRoomManagerGroup = this.findViewById<TextView>(R.id.tvRoomManagerGroup)
                    tvRoomManagerGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_up, 0)
                }
            }

            // Same toggle again for recyRoomGroup, line3 and the tvRoomRoomGroup header.
            R.id.tvRoomRoomGroup -> {
                val recyRoomGroup = this.findViewById<RecyclerView>(R.id.recyRoomGroup)
                if (recyRoomGroup.visibility == View.VISIBLE) {
                    recyRoomGroup.visibility = View.GONE
                    val line3 = findViewById<ImageView>(R.id.line3)
                    line3.visibility = View.GONE
                    val tvRoomManagerGroup = this.findViewById<TextView>(R.id.tvRoomRoomGroup)
                    tvRoomManagerGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_down, 0)
                } else {
                    recyRoomGroup.visibility = View.VISIBLE
                    val line3 = findViewById<ImageView>(R.id.line3)
                    line3.visibility = View.VISIBLE
                    val tvRoomManagerGroup = this.findViewById<TextView>(R.id.tvRoomRoomGroup)
                    tvRoomManagerGroup.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.arrow_group_up, 0)

                }
            }
        }
    }

    /**
     * The three sections follow one pattern: if a list is non-null and non-empty, show its header,
     * divider and RecyclerView, set it up and fill it; otherwise hide all three views.
     */
    private fun showGroupLists(response: MyGroupListResponse) {
        // Stays 0 unless at least one section is shown; for example, an empty family list, two
        // managerRoom items and a null room list give 1, so no empty state appears.
        var dataStatus = 0
        val familyList = response.family
        if (familyList != null && familyList.size > 0) {

            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvFamilyGroup),true)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line1),true)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyFamily),true)

            val recyFamily = this.findViewById<RecyclerView>(R.id.recyFamily)
            val adapter: MyGroupListAdapter = MyGroupListAdapter()
            // A new layout manager and adapter are created on every call, so repeated calls
            // replace rather than add to the list.
            recyFamily.layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {   //禁止列表滑动
                    return false
                }
            }
            // With no item animator, rows set by setItemsAndNotify appear without change
            // animations.
            recyFamily.itemAnimator = null
            recyFamily.setHasFixedSize(true) //固定列表大小
            adapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The item is cast to FamilyGroupBean, so this adapter must only hold that
                    // type or the click throws ClassCastException.
                    val familyGroupBean = adapter.getItem(position) as MyGroupListResponse.FamilyGroupBean
                    // The chat is opened with the groupId and name from the bean's
                    // familyGroupChatModel.
                    IntentNavigator.openGroupChat(this@MyGroupListActivity, familyGroupBean.familyGroupChatModel.groupId,
                        familyGroupBean.familyGroupChatModel.name)
                }
            })
            // The adapter is attached before its items are set, so the notify in setItemsAndNotify
            // reaches this RecyclerView.
            recyFamily.adapter = adapter
            adapter.setItemsAndNotify(familyList)
            val tvFamilyGroup = findViewById<TextView>(R.id.tvFamilyGroup)
            // A header hidden for lack of data never gets a listener, so only sections with items
            // can be collapsed.
            tvFamilyGroup.setOnClickListener(this)
            val tvFamilyGroupTitle = findViewById<TextView>(R.id.tvFamilyGroup)
            // The title carries the item count, e.g. three family groups give "我的公会群 (3)".
            tvFamilyGroupTitle.text = "我的公会群 (${familyList.size})"
            dataStatus = 1
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvFamilyGroup),false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line1),false)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyFamily),false)
        }
        val managerRoom = response.managerRoom
        if (managerRoom != null && managerRoom.size > 0) {

            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvRoomManagerGroup),true)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line2),true)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyManager),true)
            val recyManager = this.findViewById<RecyclerView>(R.id.recyManager)

            recyManager.layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {   //禁止列表滑动
                    return false
                }
            }
            recyManager.itemAnimator = null
            recyManager.setHasFixedSize(true) //固定列表大小
            // The managerRoom and room sections each get their own MyGroupRoomListAdapter holding
            // RoomGroupBean items, so their clicks and data stay separate.
            val managerGroupRoomAdapter: MyGroupRoomListAdapter = MyGroupRoomListAdapter()
            recyManager.adapter = managerGroupRoomAdapter
            managerGroupRoomAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Like the family click, this cast requires RoomGroupBean items, and the chat
                    // opens from the bean's familyGroupChatModel.
                    val roomGroupBean = managerGroupRoomAdapter.getItem(position) as MyGroupListResponse.RoomGroupBean
                    IntentNavigator.openGroupChat(this@MyGroupListActivity,
                        roomGroupBean.familyGroupChatModel.groupId, roomGroupBean.familyGroupChatModel.name)
                }
            })
            managerGroupRoomAdapter.setItemsAndNotify(managerRoom)
            val tvRoomManagerGroup = findViewById<TextView>(R.id.tvRoomManagerGroup)
            tvRoomManagerGroup.setOnClickListener(this)
            val tvRoomManagerGroupTitle = findViewById<TextView>(R.id.tvRoomManagerGroup)
            // Title with the managed room group count, e.g. one item gives "房间群管理 (1)".
            tvRoomManagerGroupTitle.text = "房间群管理 (${managerRoom.size})"
            dataStatus = 1
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvRoomManagerGroup),false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line2),false)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyManager),false)
        }
        val room = response.room
        if (room != null && room.size > 0) {

            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvRoomRoomGroup),true)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line3),true)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyRoomGroup),true)
            val recyRoomGroup = this.findViewById<RecyclerView>(R.id.recyRoomGroup)

            recyRoomGroup.layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {   //禁止列表滑动
                    return false
                }
            }
            recyRoomGroup.itemAnimator = null
            recyRoomGroup.setHasFixedSize(true) //固定列表大小

            // Set up the same way as the managerRoom list: no vertical scrolling, no animator,
            // fixed size.
            val roomGroupAdapter: MyGroupRoomListAdapter = MyGroupRoomListAdapter()
            recyRoomGroup.adapter = roomGroupAdapter
            roomGroupAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val roomGroupBean = roomGroupAdapter.getItem(position) as MyGroupListResponse.RoomGroupBean
                    IntentNavigator.openGroupChat(this@MyGroupListActivity,
                        roomGroupBean.familyGroupChatModel.groupId, roomGroupBean.familyGroupChatModel.name)
                }
            })
            roomGroupAdapter.setItemsAndNotify(room)
            val tvRoomRoomGroup = findViewById<TextView>(R.id.tvRoomRoomGroup)
            tvRoomRoomGroup.setOnClickListener(this)
            val tvRoomRoomGroupTitle = findViewById<TextView>(R.id.tvRoomRoomGroup)
            // Title with the room group count, e.g. two items give "房间群互动 (2)".
            tvRoomRoomGroupTitle.text = "房间群互动 (${room.size})"
            dataStatus = 1
        } else {
            ViewUtils.setViewVisible(findViewById<TextView>(R.id.tvRoomRoomGroup),false)
            ViewUtils.setViewVisible(findViewById<ImageView>(R.id.line3),false)
            ViewUtils.setViewVisible(findViewById<RecyclerView>(R.id.recyRoomGroup),false)
        }
        // Reached only when the family, managerRoom and room lists are all null or empty.
        if (dataStatus != 1) {
            HappyLog.logErrorTag("test","1111111")
            // After a ViewStub is inflated it is removed from the hierarchy, so this lookup
            // returns null and the empty view is not inflated a second time.
            if (findViewById<ViewStub?>(R.id.emptyStub) != null) {
                // inflate throws when the stub has no parent, so a stub already taken out of the
                // layout is skipped.
                if (findViewById<ViewStub>(R.id.emptyStub).parent != null) {
                    HappyLog.logErrorTag("test","22222")
                    // inflate returns the inflated layout, and the message TextView is looked up
                    // inside it.
                    val emptyLayout = findViewById<ViewStub>(R.id.emptyStub).inflate()
                    var tvMsgContent: TextView? = null
                    if (emptyLayout != null) {
                        tvMsgContent = emptyLayout.findViewById<TextView?>(R.id.tvMsgContent)
                    }
                    // The message is set only if the inflated layout contains tvMsgContent.
                    if (tvMsgContent != null) {
                        tvMsgContent.text = "您还没有群聊，快去向公会或房间申请吧～"
                    }
                }
            }
        }
    }
}
