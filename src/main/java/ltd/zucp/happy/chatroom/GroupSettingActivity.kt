/*
 * Lists a room's group chats and lets the user show or hide each one in the room and change its
 * gift. initView reads the room id from the intent, creates the presenter and asks it for the
 * list, and the presenter answers through the GroupGiftView callbacks. A gift change takes two
 * steps: opening the dialog stores the row's position in selectedPosition. The dialog's choice
 * comes back later as an EventBus UpdateEvent, which is applied to that stored row.
 */
package ltd.zucp.happy.chatroom

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.GroupListAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.contract.GroupGiftView
import ltd.zucp.happy.chatroom.presenter.RoomGroupPresenter
import ltd.zucp.happy.data.RoomGroupItem
import ltd.zucp.happy.data.request.GroupGiftChangeRequest
import ltd.zucp.happy.event.UpdateEvent
import ltd.zucp.happy.gift.GroupChatSettingGiftDialog
import ltd.zucp.happy.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupSettingActivity : BaseActivity(), GroupGiftView {
    override fun getLayoutId(): Int {
        return R.layout.activity_room_group
    }

    /**
     * Filled from the "data" intent extra in initView; it is 0 when the extra is absent.
     */
    private var roomId: Long = 0
    private var presenter: RoomGroupPresenter? = null
    private var adapter: GroupListAdapter? = null
    /**
     * Row whose gift dialog was opened last; it is -1 until a row asks for a gift change.
     */
    private var selectedPosition = -1

    private var emptyView: View? = null
    private var emptyText: TextView? = null


    /**
     * Returns whatever presenter holds when called, so it is null before initView has created the
     * presenter.
     */
    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {

        // Registered here and unregistered in onDestroy, so UpdateEvent posts reach
        // updateGroupGift only while the activity exists.
        EventBus.getDefault().register(this)

        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // The 10dp side padding and the top padding equal to the status bar height keep the header
        // below the status bar that ImmersionBar draws over.
        val compatStatusBar = ScreenUtils.dpToPx(10f)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val topView=findViewById<FrameLayout>(R.id.topView)
        topView.setPadding(compatStatusBar,statusBarHeight,compatStatusBar,0)

        val recyData = findViewById<RecyclerView>(R.id.recyData)
        recyData.layoutManager = LinearLayoutManager(this)

        roomId = intent.getLongExtra("data", 0)
        presenter = RoomGroupPresenter(this)
        presenter?.loadGroupList(roomId)

    }


    override fun onDestroy() {
        super.onDestroy()
        // The guard stops unregister from being called on an instance that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun showGroupItems(list: List<RoomGroupItem>?) {
        // Each non-empty list builds a fresh adapter and listener and puts it in place of the one
        // on the RecyclerView.
        if (list != null && !list.isEmpty()) {
            adapter = GroupListAdapter().apply {
                setListener(object : GroupListAdapter.GroupActionListener {
                    override fun onShowToggle(position: Int, groupId: Long, status: Int) {
                        presenter?.changeStatus(status, groupId, position)
                    }

                    override fun onGiftChange(pos: Int) {
                        selectedPosition = pos
                        GroupChatSettingGiftDialog.newInstance().showDialog(supportFragmentManager)
                    }

                })
            }
            findViewById<RecyclerView>(R.id.recyData).apply {
                this.adapter = this@GroupSettingActivity.adapter

            }

            adapter?.setItemsAndNotify(list)
        } else {

            // A ViewStub leaves the view tree once inflated, so these checks let the empty view be
            // inflated at most once, even if empty lists arrive again.
            if (findViewById<ViewStub>(R.id.emptyStub) != null && findViewById<ViewStub>(R.id.emptyStub).parent != null) {
                emptyView = findViewById<ViewStub>(R.id.emptyStub).inflate()
                emptyText = emptyView?.findViewById(R.id.emptyText)
                emptyText?.text = "暂无群聊，具体可联系官方运营咨询创建～"
                emptyText?.setTextColor(Color.parseColor("#333333"))
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGroupGift(event: UpdateEvent) {
        // Finds the row from selectedPosition; toLong needs group_id_str to be a decimal number
        // and throws otherwise.
        adapter?.getItem(selectedPosition)?.let {
            presenter?.changeGift(GroupGiftChangeRequest(it.group_id_str.toLong(), event.giftId, event.name, event.icon, event.price, event.count), selectedPosition)
        }


    }

    /**
     * Called by the presenter after a gift change; only the gift name and count are written into
     * row pos.
     */
    override fun submitGroupGiftChange(request: GroupGiftChangeRequest, pos: Int) {
        //礼物
        adapter?.updateGift(pos, request.gift_name, request.gift_count)


    }

    override fun onGroupStatusChanged(checked: Int, groupId: Long, pos: Int) {
        // The toast text depends on checked: 1 means the group is shown in the room, and any other
        // value means it is hidden.
        ToastUtils.showShort(if(checked==1) "设置成功,已在房间显示该群聊" else "设置成功,已在房间隐藏该群聊")
        adapter?.updateStatus(pos, checked)
    }
}
