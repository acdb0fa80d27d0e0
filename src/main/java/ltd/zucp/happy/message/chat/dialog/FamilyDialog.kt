/*
 * Shows a family's header and its chat rooms in a dialog, given a family id passed in through the
 * fragment arguments by create. Once the view exists, onViewCreated reads the id and starts two
 * independent requests: one fills the header with cover, name and number, and one builds the room
 * list. Tapping a room enters it. Each callback checks isDialogActive before touching views,
 * because responses can arrive after the dialog or its activity has gone away.
 */
package ltd.zucp.happy.message.chat.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ltd.zucp.happy.R
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.FamilyRoomInfo
import ltd.zucp.happy.data.request.FamilyIdRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView

class FamilyDialog : BindingDialogFragment() {
    /**
     * Holds the id read from the arguments in onViewCreated; it is 0 before then, and also when
     * the argument is absent.
     */
    private var familyId: Long = 0

    /**
     * False when the host activity is finishing, the fragment is detached, or it is not added.
     * Because && binds tighter than ||, a null activity on its own does not make this false.
     */
    private val isDialogActive: Boolean
        get() = if (activity != null && activity!!.isFinishing || isDetached || !isAdded) false else true

    companion object {

        /**
         * The id travels in the arguments Bundle under "id" rather than in a field, so it is still
         * there when the system recreates the fragment, which restores arguments but not fields.
         */
        fun create(familyId: Long): FamilyDialog {
            val dialog = FamilyDialog()
            val args = Bundle()
            args.putLong("id", familyId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setCancelOnTouchOutside(true)
        // A missing Bundle and a missing key both fall back to 0, and the requests are then sent
        // with 0.
        familyId = arguments?.getLong("id", 0L) ?: 0L
        loadData()
    }


    override fun getAnimationStyle(): Int {
        return R.style.FamilyDialogAnimation
    }

    override fun getLayoutId(): Int {

        return R.layout.dialog_family
    }

    /**
     * The two requests run side by side and can finish in either order; neither one reads the
     * other's result.
     */
    private fun loadData() {
        loadFamilyInfo()
        loadRooms()
    }

    private fun loadFamilyInfo() {
        ApiClient.getApi().getFamilyInfo(FamilyIdRequest(familyId!!)).enqueue(FamilyInfoCallback())
    }

    private fun loadRooms() {
        ApiClient.getApi().getFamilyRoomInfo(FamilyIdRequest(familyId!!)).enqueue(object : HttpListCallback<FamilyRoomInfo>() {
            override fun onData(data: Data<FamilyRoomInfo>) {
                // Skips all view work when the response lands after dismissal or while the
                // activity is finishing.
                if (isDialogActive) {
                    // Each response builds a fresh adapter and replaces whatever the list showed
                    // before.
                    val adapter = GroupChatRoomAdapter()

                    adapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            val item = adapter.getItem(position)
                            // The item's rid is converted to Long for the room call. Any result,
                            // true or false, finishes the hosting activity, which closes the
                            // screen behind this dialog. An error leaves everything as it is.
                            ChatRoomManager.enterRoomWithResult(activity, item.rid.toLong(), object : ResultCallback<Boolean> {
                                override fun onResult(aBoolean: Boolean?) {
                                    if (activity != null) activity!!.finish()
                                }

                                override fun onError(e: Throwable?) {
                                }
                            })
                        }
                    })
                    requireView().findViewById<RecyclerView>(R.id.recyRoom).layoutManager = LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(R.id.recyRoom).adapter = adapter

                    adapter.setItemsAndNotify(data.list)
                }
            }

            override fun onFinish() {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared inner so that it can read this dialog's isDialogActive, context and view.
     */
    inner class FamilyInfoCallback : HttpCallback2<FamilyDataModel>() {
        override fun onData(model: FamilyDataModel?) {
            if (isDialogActive && model != null) {
                GlideImageEngine.getInstance().loadImage(context!!, model.cover, requireView().findViewById<CircleImageView>(R.id.imgUnionHead))
                requireView().findViewById<TextView>(R.id.tvUnionName).text = model.name
                // The isLiang flag picks between two number styles. When it is set, the icon shows
                // and the bare number gets the highlight color and background, so a family_num of
                // 1234 reads "1234". Otherwise the icon is hidden and the same number reads
                // "ID:1234".
                if (model.isLiang) {
                    ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgLiangId), true)
                    requireView().findViewById<TextView>(R.id.tvUnionId).text = model.family_num.toString()+""
                    requireView().findViewById<TextView>(R.id.tvUnionId).setTextColor(Color.parseColor("#FFFFE972"))
                    requireView().findViewById<TextView>(R.id.tvUnionId).setBackgroundResource(R.drawable.tv_room_id_090a)
                } else {
                    ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgLiangId), false)
                    requireView().findViewById<TextView>(R.id.tvUnionId).text = "ID:" + model.family_num
                    requireView().findViewById<TextView>(R.id.tvUnionId).setTextColor(Color.parseColor("#FF333333"))
                }

                // The detail screen opens with the model's incrId, not with the familyId this
                // dialog was created with.
                requireView().findViewById<CircleImageView>(R.id.imgUnionHead).setOnClickListener { IntentNavigator.openFamilyDetail(context!!,  model.incrId) }
            }
        }

        override fun onFinish() {
        }
    }
}
