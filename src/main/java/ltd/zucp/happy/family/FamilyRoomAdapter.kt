/*
 * Recycler adapter for a family's rooms. Each row shows the room title, room number, a cover
 * loaded through GlideImageEngine, a category tag and a live or not-live label. The tag's gradient
 * background comes from the room's cate_bg_colors. Tapping a row enters that room through
 * ChatRoomManager. Each holder builds its tag drawable once and recolors it on every bind.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.CateEnum
import ltd.zucp.happy.data.FamilyRoomInfo
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtils
import de.hdodenhof.circleimageview.CircleImageView

class FamilyRoomAdapter : BaseRecyclerAdapter<FamilyRoomInfo, FamilyRoomAdapter.FamilyRoomViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FamilyRoomViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_family_room, parent, false)
        return FamilyRoomViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: FamilyRoomViewHolder, data: FamilyRoomInfo, position: Int) {
        viewHolder.bindData(data, position)
    }

    class FamilyRoomViewHolder(v: View) : BaseViewHolder<FamilyRoomInfo>(v) {

        /**
         * Tag background built on this holder's first bind and reused for every later row the
         * holder shows.
         */
        private var background: GradientDrawable? = null

        init {
            // Installed once per holder. It reads data and context only when tapped, and converts
            // rid to Long for enterRoom.
            v.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ChatRoomManager.enterRoom(context as Activity, data.rid.toLong())

                }
            })
        }

        override fun onBind(data: FamilyRoomInfo, position: Int) {
            itemView.findViewById<TextView>(R.id.roomNameTv).text = data.title
            itemView.findViewById<TextView>(R.id.roomIdTv).text = "ID:" + data.roomNum
            GlideImageEngine.getInstance().loadImage(context, data.cover, itemView.findViewById<CircleImageView>(R.id.roomCoverIm))
            itemView.findViewById<TextView>(R.id.roomTagTv).text = CateEnum.getCateName(data.cate)

            if (background == null) {
                background = GradientDrawable()
                val radius = ScreenUtils.dpToPx(6.0f).toFloat();
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left.
                // Here top-left and bottom-right are rounded by 6dp, and the other two corners
                // stay square.
                background?.setCornerRadii(floatArrayOf(radius, radius, 0.0f, 0.0f, radius, radius, 0.0f, 0.0f))
                background?.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
            try {
                // two colors joined by "_" form the tag's gradient
                val cate_bg_colors: String = data.cate_bg_colors
                val split = cate_bg_colors.split("_")
                // Only exactly two parts set the left-to-right gradient; for example,
                // "#FF5A5F_#FFB400" gives those two stops. Any other count leaves the colors the
                // drawable already had from an earlier bind.
                if (split.size == 2) {
                    background?.setColors(intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1])))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                background?.setColors(intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")))
            }

            // The same drawable instance is reassigned to the tag on each bind.
            itemView.findViewById<TextView>(R.id.roomTagTv).background = background

            val roomStateTv = itemView.findViewById<TextView>(R.id.roomStateTv)
            // The state label is enabled only while the room is open, and its text is set to
            // match.
            if (data.isOpen) {
                roomStateTv.isEnabled = true
                roomStateTv.text = "直播中"

            } else {
                roomStateTv.isEnabled = false
                roomStateTv.text = "未开播"
            }
        }
    }
}
