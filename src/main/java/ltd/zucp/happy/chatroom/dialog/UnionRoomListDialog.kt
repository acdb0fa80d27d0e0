/*
 * Bottom sheet listing the rooms of the union whose id newInstance puts in the arguments. On view
 * creation it sets up a vertical list and requests the room list. A successful reply fills a
 * UnionRoomAdapter whose item taps enter the chosen room through ChatRoomManager and close the
 * sheet. The detail link opens the family detail screen for the same id.
 */
package ltd.zucp.happy.chatroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.UnionRoomAdapter
import ltd.zucp.happy.data.request.RoomToneRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomListModel
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.room.RoomListDataModel
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.IntentNavigator

class UnionRoomListDialog : BindingDialogFragment(), View.OnClickListener {

    private var unionId: Long = 0

    override fun getAnimationStyle(): Int {
        return R.style.DialogBottomAnimation
    }

    override fun getLayoutId(): Int  = R.layout.dialog_union_room_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        if (arguments != null) {
            // Without arguments the id stays 0 and is still sent in the request.
            unionId = arguments!!.getLong("id", 0L)
        }
        requireView().findViewById<RecyclerView>(R.id.recyRoomList).also { recyRoomList ->
            recyRoomList.layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<TextView>(R.id.tvGoDetail).setOnClickListener(this)
        loadRoomList()
    }

    private fun loadRoomList() {
        ApiClient.getApi().getUnionRoomList(RoomToneRequest(unionId)).enqueue(object : HttpCallback<HttpResponse<RoomListModel>>() {
            override fun onSuccess(data: HttpResponse<RoomListModel>) {
                // The reply is dropped when the host activity is gone or finishing, or when
                // isShowRequested is false, so requireView is only reached while the activity is
                // running.
                if (activity != null && !activity!!.isFinishing) {
                    if (!isShowRequested) return
                    if (data.isSuccess) {
                        // A new adapter is built for each reply; the tapped item's rid is
                        // converted to Long for enterRoom.
                        UnionRoomAdapter().also {
                            it.setOnItemClickListener { _, _, position, _ ->
                                ChatRoomManager.enterRoom(context as Activity?, (it.getItem(position) as RoomListDataModel?)!!.rid.toLong())
                                dismiss()
                            }
                        }.also { requireView().findViewById<RecyclerView>(R.id.recyRoomList).adapter = it }.setItemsAndNotify(data.data.list)
                    } else {
                        // A reply without success shows the server's msg; a network failure
                        // instead shows a fixed prefix plus the error message.
                        ToastUtils.showShort(data.msg)
                    }
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("获取房间列表失败:" + error.message)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGoDetail -> {
                IntentNavigator.openFamilyDetail(context!!, unionId)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(unionId: Long): UnionRoomListDialog {
            val args = Bundle()
            args.putLong("id", unionId)
            val fragment = UnionRoomListDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
