/*
 * Shows the current chat room's info panel: cover, title, category tag, owner, optional family and
 * the admin list. Loading is lazy: lazyLoad asks the presenter for the base info, and the
 * presenter calls showRoomInfo back to bind the views. Binding and the click handler both read the
 * room that ChatRoomManager holds. familyId is stored during binding and used later by the family
 * avatar click. The collect action goes through the presenter, which reports success via
 * onRoomCollected. Sharing opens a dialog built from the managed room's basic fields.
 */
package ltd.zucp.happy.chatroom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Comparator

import kotlinx.android.synthetic.main.fragment_room_info.*

import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.RoomAdminUserAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.contract.RoomInfoView
import ltd.zucp.happy.chatroom.presenter.RoomInfoPresenter
import ltd.zucp.happy.data.response.GiftWallResponse
import ltd.zucp.happy.data.response.LineMicUserResponse
import ltd.zucp.happy.data.response.Manager
import ltd.zucp.happy.data.response.RoomBaseInfoResponse
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.share.BaseShareFactory
import ltd.zucp.happy.share.ShareNormalDialog
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils

class RoomInfoFragment : LazyLoadFragment(), RoomInfoView, View.OnClickListener {

    /**
     * The presenter is also returned as the lifecycle listener, so it follows this fragment's
     * lifecycle.
     */
    private val presenter = RoomInfoPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_room_info
    override fun initView() {}
    override fun initData() {}

    /**
     * Loads by the room id the ChatRoomManager singleton holds, not by an argument.
     */
    override fun lazyLoad() {
        presenter.loadRoomInfo(ChatRoomManager.getInstance().getRoomId())
    }

    override fun getFragment(): Fragment = this

    override fun getLifecycleListener(): LifecycleListener = presenter

    override fun onRoomCollected() {
        tvCollect.visibility = View.GONE
    }

    override fun showRoomInfo(data: RoomBaseInfoResponse) {
        bindRoomInfo(data)
    }

    /**
     * Stays 0 until a room with a family is bound. Only then is the family avatar given its click
     * listener.
     */
    private var familyId: Long = 0

    private fun bindRoomInfo(data: RoomBaseInfoResponse) {
        // Without a room held by the manager, nothing at all is bound, even though the response
        // data arrived.
        val roomResponse = ChatRoomManager.getInstance().room ?: return
        GlideImageEngine.getInstance().loadImage(context!!, data.room_cover, imgRoomBg)
        tvRoomName.text = data.room_title
        tvRoomId.text = "ID：${data.room_num}"
        tvRoomDesc.text = data.room_notice

        // A positive family_id marks a family, but category 0 below overrides this and hides the
        // family block.
        var unionExists = data.family_id > 0

        // Categories other than 0 to 4 leave the tag image as it was.
        when (data.room_cate) {
            1 -> roomTagTitle.setImageResource(R.drawable.room_tag_title_02c1)
            2 -> roomTagTitle.setImageResource(R.drawable.room_tag_title_086d)
            3 -> roomTagTitle.setImageResource(R.drawable.room_tag_title_02f7)
            4 -> roomTagTitle.setImageResource(R.drawable.room_tag_title_0a33)
            0 -> {
                roomTagTitle.setImageResource(R.drawable.room_tag_title_0260)
                unionExists = false
            }
        }

        val roomTagBg = GradientDrawable()
        val radius = ScreenUtils.dpToPx(10f)
        // GradientDrawable reads these as x/y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Only top-left and bottom-right get the 10dp rounding.
        roomTagBg.cornerRadii =
            floatArrayOf(
                radius.toFloat(),
                radius.toFloat(),
                0f,
                0f,
                radius.toFloat(),
                radius.toFloat(),
                0f,
                0f
            )
        roomTagBg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        try {
            // Expects two hex colours joined by "_". For example, "112233_445566" gives a
            // left-to-right gradient from #112233 to #445566. Any other count of parts leaves the
            // drawable's colours unset.
            val bgColors = data.cate_bg_colors?.split("_")
            if (bgColors != null && bgColors.size == 2) {
                roomTagBg.colors =
                    intArrayOf(Color.parseColor("#${bgColors[0]}"), Color.parseColor("#${bgColors[1]}"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a parse failure reaches this fixed two-colour gradient, not a missing or
            // malformed split.
            roomTagBg.colors = intArrayOf(Color.parseColor("#B697FE"), Color.parseColor("#ECA6E8"))
        }
        tvRoomTag.background = roomTagBg
        tvCollect.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        // Hidden once the room is collected or when the current user owns the room
        tvCollect.visibility =
            if (roomResponse.isIs_collect) View.GONE else if (roomResponse.basic.owner_id == UserManager.getInstance().getUserId()) View.GONE else View.VISIBLE

        GlideImageEngine.getInstance().loadImage(context!!, data.owner_cover, imgAdminHead)
        tvAdminName.text = data.owner_name
        tvAdminId.text = "ID：${data.owner_display_id}"
        imgAdminHead.setOnClickListener(this)

        // The family group's visibility is set on every bind. This way a room without a family
        // hides a block shown for an earlier room.
        ViewUtils.setViewVisible(groupUnion, unionExists)
        if (unionExists) {
            GlideImageEngine.getInstance().loadImage(context!!, data.family_cover, imgUnionHead)
            tvUnionName.text = data.family_name
            tvUnionId.text = "ID：${data.family_num}"
            imgUnionHead.setOnClickListener(this)
            familyId = data.family_id
        }

        // A null or empty admin list hides both the title and the list instead of showing an empty
        // row.
        if (data.manager_list == null || data.manager_list.isEmpty()) {
            tvSuperAdminTitle.visibility = View.GONE
            recyUser.visibility = View.GONE
        } else {
            recyUser.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
            val adapter = RoomAdminUserAdapter()
            // The click uses the adapter's own item at that position, so it follows the sorted
            // order set below.
            adapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = adapter.getItem(position)
                IntentNavigator.openUserDetailByContext(context!!, item.user_id)
            })
            recyUser.adapter = adapter
            // The list is sorted by role, highest first. For example, roles 1, 3, 2 are shown as
            // 3, 2, 1.
            val adminUserList = data.manager_list.sortedWith(ManagerRoleComparator())
            adapter.setItemsAndNotify(adminUserList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMicUsers(list: List<LineMicUserResponse.UserBean>) {}

    override fun showGiftWall(data: GiftWallResponse) {
        TODO("Not yet implemented")
    }

    class ManagerRoleComparator : Comparator<Manager> {
        override fun compare(o1: Manager?, o2: Manager?): Int {
            // Swapping the arguments gives descending order. Null managers are not expected.
            return o2!!.role.compareTo(o1!!.role)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The owner id is read from the managed room at click time, not from the bound
            // response data.
            R.id.imgAdminHead -> {
                IntentNavigator.openUserDetailByContext(
                    context!!, ChatRoomManager.getInstance().room.basic.owner_id
                )
            }

            R.id.imgUnionHead -> {
                // Uses the familyId stored during binding. The listener is attached only when a
                // family block was shown.
                IntentNavigator.openFamilyDetail(context!!, familyId)
            }

            R.id.tvCollect -> {
                presenter.collectRoom()
            }
            // The share content is built from the managed room's basic cover, id, title and intro
            // before the dialog is shown on the activity's fragment manager.
            R.id.tvShare -> {
                val shareFactory = BaseShareFactory()
                val roomResponse = ChatRoomManager.getInstance().room
                shareFactory.createRoomShare().setBgImg(roomResponse.basic.cover)
                    .setRid(roomResponse.basic.rid).setTitle(roomResponse.basic.title)
                    .setIntro(roomResponse.basic.intro).build()
                val dialog = ShareNormalDialog()
                dialog.setShareContent(shareFactory)
                dialog.showDialog(activity!!.supportFragmentManager)
            }
            else -> {}
        }
    }
}
