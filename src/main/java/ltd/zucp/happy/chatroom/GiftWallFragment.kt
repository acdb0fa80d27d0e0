/*
 * Fills the room gift wall. When shown lazily, it asks RoomInfoPresenter for the wall, using the
 * id taken from ChatRoomManager's roomId. The presenter answers through showGiftWall, which fills
 * two four-column grids: gifts already owned and gifts not yet owned. It also writes a summary
 * line of kinds and total count. initData sets the id and the layout managers that lazyLoad and
 * showGiftWall rely on.
 */
package ltd.zucp.happy.chatroom

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_gift_wall.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.GiftWallAdapter
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.chatroom.contract.RoomInfoView
import ltd.zucp.happy.chatroom.presenter.RoomInfoPresenter
import ltd.zucp.happy.data.response.GiftWallResponse
import ltd.zucp.happy.data.response.LineMicUserResponse
import ltd.zucp.happy.data.response.RoomBaseInfoResponse
import ltd.zucp.happy.mine.userdetail.GiftInfoModel
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import kotlin.math.ceil

/**
 *礼物墙
 */
class GiftWallFragment : LazyLoadFragment(), RoomInfoView {
    /**
     * Set by the host; it is called after a tap on a gift in the not-yet-owned grid.
     */
    var itemClickListener: View.OnClickListener? = null
    /**
     * Handed to the base class through getLifecycleListener, and receives results back through
     * this fragment's RoomInfoView methods.
     */
    private var presenter: RoomInfoPresenter? = RoomInfoPresenter(this)
    private var userId = 0L
    /**
     * The kind count is the number of map_count entries, and the total is the sum of their values.
     * For example, values 6000 and 9000 give 15000, shown as 1.50万个, while a total of 9999 stays
     * 9999个.
     */
    private fun updateGiftCount(data: GiftWallResponse) {
        var giftInfoText = "已点亮" + data.map_count.size + "种,共获取"
        var value = 0L
        data.map_count.forEach {
            value += it.value.toLong()
        }
        // If formatting throws, the text keeps only its prefix with no count.
        try {
            giftInfoText += if (value < 10000) "${value}个" else String.format("%.2f万个", value / 10000.0)
        } catch (e: Exception) {

        }

        tvGiftInfo.text = giftInfoText
    }
    override fun initView() {

    }
    override fun initData() {
        userId = ChatRoomManager.getInstance().roomId
        // Four columns per row; the row count in showGiftWall divides by this same 4.
        recyMyGift.layoutManager = GridLayoutManager(context, 4)
        recyMyGift.isNestedScrollingEnabled = false
        recyGiftNo.layoutManager = GridLayoutManager(context, 4)
        recyGiftNo.isNestedScrollingEnabled = false
        recyGiftNo.setHasFixedSize(true)

    }

    override fun lazyLoad() {
        presenter?.loadGiftWall(userId)
    }

    override fun getFragment(): Fragment? {
        return this
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_wall
    }


    override fun showGiftWall(data: GiftWallResponse) {
        val params = recyMyGift.layoutParams
        // More than eight owned gifts is more than two rows of four, so the grid is capped at
        // 250dp and tvOpen is offered to expand it.
        if (data.hasUserGifts.size > 8) {
            params.height = ScreenUtils.dpToPx(250f)
            ViewUtils.setVisibleOrGone(tvOpen, true)
            tvOpen.setOnClickListener {
                // Expands to one 125dp row per four gifts; for example, 9 gifts give ceil(9/4) = 3
                // rows, three times dpToPx(125).
                val rowCount = ceil((data.hasUserGifts.size.toDouble() / 4)).toInt()
                params.height = ScreenUtils.dpToPx(125f) * rowCount
                ViewUtils.setVisibleOrInvisible(tvOpen, false)
                recyMyGift.layoutParams = params
            }
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            ViewUtils.setVisibleOrGone(tvOpen, false)
            recyMyGift.layoutParams = params
        }
        // Both adapters get the whole response, but each is filled with only its own list.
        val hasAdapter: BaseRecyclerAdapter<GiftInfoModel, GiftWallAdapter.GiftWallHolder> = GiftWallAdapter(data)
        recyMyGift.adapter = hasAdapter
        hasAdapter.setItemsAndNotify(data.hasUserGifts)
        val noAdapter = GiftWallAdapter(data)
        // Only the not-yet-owned grid reacts to taps. It passes null to showGiftDialog before
        // forwarding the tap to itemClickListener.
        noAdapter.setClickListener(View.OnClickListener {
            ChatRoomManager.getInstance().showGiftDialog(null)
            itemClickListener?.onClick(it)
        })
        recyGiftNo.adapter = noAdapter
        noAdapter.setItemsAndNotify(data.noUserGifts)
        // The count line is built from map_count, not from the two grid lists.
        updateGiftCount(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showRoomInfo(data: RoomBaseInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun showMicUsers(list: List<LineMicUserResponse.UserBean>) {
    }

    override fun onRoomCollected() {
        TODO("Not yet implemented")
    }


}
