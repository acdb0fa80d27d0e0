/*
 * Fetches a room's group chats and lists them. Tapping a group opens its chat directly when the
 * user is already a member. Otherwise it asks through GroupJoinConfirmDialog to spend a gift, and
 * on a successful purchase opens the chat. Admins also get tvGoDetail, which opens the room's
 * group settings. Both network callbacks return early when the activity is gone or finishing, or
 * when isShowRequested is false. Opening a chat dismisses this list.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.RoomGroupDialogAdapter
import ltd.zucp.happy.data.RoomGroupItem
import ltd.zucp.happy.data.request.BuyGiftEnterGroupRequest
import ltd.zucp.happy.data.request.GroupListRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.setViewVisible

/** 房间群聊列表弹窗 */
class RoomGroupListDialog : BindingDialogFragment(), View.OnClickListener {

    companion object {
        fun create(isAdmin: Boolean, roomId: Long): RoomGroupListDialog {
            val args = Bundle()
            args.putBoolean("isAdmin", isAdmin)
            args.putLong("rid", roomId)
            val fragment = RoomGroupListDialog()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_room_group_list

    private var isAdmin: Boolean = false

    private var roomId = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Read before loadGroupList, which builds its request from roomId.
        isAdmin = arguments?.getBoolean("isAdmin", false) ?: false
        roomId = arguments?.getLong("rid") ?: 0L
        requireView().findViewById<TextView>(R.id.tvGoDetail).setViewVisible(isAdmin)
        requireView().findViewById<TextView>(R.id.tvGoDetail).setOnClickListener(this)
        loadGroupList()
    }

    private fun loadGroupList() {
        val request = GroupListRequest(roomId, true, true)
        ApiClient.getApi().getRoomGroupList(request).enqueue(object : HttpListCallback<RoomGroupItem>() {
            override fun onData(data: Data<RoomGroupItem>?) {
                // Late responses are dropped once the dialog or its activity is going away.
                if (activity == null || activity!!.isFinishing || !isShowRequested) {
                    return
                }
                // A null body or a null list counts as empty and shows the empty state.
                val size = data?.list?.size ?: 0
                if (size > 0) {
                    val recyGroupList = requireView().findViewById<RecyclerView>(R.id.recyGroupList)
                    recyGroupList.layoutManager = LinearLayoutManager(activity)
                    recyGroupList.itemAnimator = null
                    recyGroupList.setHasFixedSize(true)
                    val groupAdapter = RoomGroupDialogAdapter(isAdmin)
                    recyGroupList.adapter = groupAdapter
                    groupAdapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                        val itemData = groupAdapter.getItem(position) as RoomGroupItem
                        // A member goes straight to the chat and this list closes. A non-member
                        // gets a cost confirmation first.
                        if (itemData.isHas_me) {
                            ChatRoomDialog.newInstance(itemData.group_id, itemData.name, null, true)
                                .showDialog(fragmentManager)
                            dismissNow()
                        } else {
                            // Example: gift_name "玫瑰", gift_count 3, gift_price 10 gives "玫瑰X3"
                            // and "(本次将消耗30钻石)".
                            val giftData = itemData.gift_name + "X" + itemData.gift_count
                            val price = "(本次将消耗${itemData.gift_count * itemData.gift_price}钻石)"
                            val joinDialog = GroupJoinConfirmDialog.create(giftData, price)
                            // The listener captures the tapped item, so the purchase uses that
                            // item's group and gift ids.
                            joinDialog.setConfirmListener(View.OnClickListener {
                                purchaseAndEnterGroup(itemData.group_id, itemData.gift_id, itemData.name)
                            })
                            joinDialog.showDialog(fragmentManager)
                        }
                    })
                    groupAdapter.setItemsAndNotify(data?.list)
                } else {
                    // A ViewStub loses its parent once it is inflated. The parent check stops a
                    // later empty response from inflating it a second time.
                    requireView().findViewById<ViewStub>(R.id.emptyRoot)?.let {
                        if (it.parent != null) {
                            val emptyView = requireView().findViewById<ViewStub>(R.id.emptyRoot).inflate()
                            emptyView?.findViewById<TextView>(R.id.tvPlaceHolderString).setViewVisible(false)
                        }
                    }

                }
            }

            override fun onFinish() {
            }
        })
    }


    override fun onClick(v: View?) {
        val vid = v?.id ?: return
        when (vid) {
            R.id.tvGoDetail -> {
                IntentNavigator.openGroupSetting(activity!!, roomId)
            }
        }
    }

    private fun purchaseAndEnterGroup(groupId: Long, giftId: Int, name: String) {
        // giftId is widened to Long for the request.
        val request = BuyGiftEnterGroupRequest(groupId, roomId, giftId.toLong())
        ApiClient.getApi().buyGiftEnterGroup(request).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(data: Empty?) {
                if (activity == null || activity!!.isFinishing || !isShowRequested) {
                    return
                }
                // The chat opens only in onData. onFinish is empty, so a failed purchase leaves
                // this list open.
                ChatRoomDialog.newInstance(groupId, name, null, true)
                    .showDialog(fragmentManager)
                dismissNow()
            }

            override fun onFinish() {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
