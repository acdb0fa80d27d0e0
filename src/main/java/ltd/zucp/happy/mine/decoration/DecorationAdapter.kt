/*
 * Binds prop items to a list and keeps a single highlighted item. A click goes through
 * notifyItemClick into updateSelection, which records both the selected position and the holder
 * showing it, so the previous holder can be switched back to normal. Every bind checks that
 * position again, so recycled holders show the right state. getSelected turns the stored position
 * back into an item.
 */
package ltd.zucp.happy.mine.decoration

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.utils.GlideImageEngine
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 道具
 */
class DecorationAdapter : BaseRecyclerAdapter<PropModel, DecorationAdapter.DecorationViewHolder>() {
    /**
     * -1 means nothing is selected; getSelected treats any value outside 0 until itemCount as no
     * selection.
     */
    private var selectedPosition = -1
    /**
     * Holder currently drawn as selected, kept so it can be reset to normal when another holder
     * takes the selection.
     */
    private var selectedHolder: DecorationViewHolder? = null

    /**
     * Returns null when the stored position is out of range, e.g. -1 before any click or an old
     * index after the list shrinks.
     */
    fun getSelected(): PropModel? {
        return if (selectedPosition < 0 || selectedPosition >= itemCount) null else getItem(selectedPosition)
    }

    override fun notifyItemClick(viewHolder: DecorationViewHolder, position: Int) {
        // Selection is updated before super.notifyItemClick, so anything the click triggers that
        // calls getSelected already gets the clicked item.
        updateSelection(viewHolder, position, false)
        super.notifyItemClick(viewHolder, position)
    }

    private fun updateSelection(holder: DecorationViewHolder, position: Int, refresh: Boolean) {
        // A repeat click on the selected position does nothing. refresh = true from
        // bindItemViewHolder skips this check, so a newly bound holder is marked even though the
        // position hasn't changed.
        if (position == selectedPosition && !refresh) return else {
            holder.setSelectedState(true)
            // When the selected position is rebound into another holder, the old holder may now
            // show a different item, so it is switched back to normal.
            if (holder !== selectedHolder) {
                if (selectedHolder != null) selectedHolder!!.setSelectedState(false)
            }
            selectedHolder = holder
            // The position is read from the holder's adapterPosition rather than from the position
            // argument.
            selectedPosition = selectedHolder!!.adapterPosition
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_decoration, parent, false)
        return DecorationViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: DecorationViewHolder, data: PropModel, position: Int) {
        // Each bind sets the selected state explicitly because a recycled holder keeps whatever
        // state it last showed; e.g. with selectedPosition 2, binding 2 into a new holder moves
        // the highlight there.
        if (position == selectedPosition) updateSelection(viewHolder, position, true) else viewHolder.setSelectedState(false)
        viewHolder.bindData(data, position)
    }

    class DecorationViewHolder(view: View) : BaseViewHolder<PropModel>(view) {
        /**
         * Swaps the background drawable and the name colour between selected and normal; both
         * branches set a value, so a recycled holder's look is fully overwritten.
         */
        fun setSelectedState(isSelected: Boolean) {
            itemView.findViewById<ImageView>(R.id.decoration_bg).setBackgroundResource(
                    if (isSelected) R.drawable.decoration_adapter_01e7 else R.drawable.decoration_adapter_01e5)
            itemView.findViewById<TextView>(R.id.tv).setTextColor(if (isSelected) context.resources.getColor(R.color.decoration_name_selected) else context.resources.getColor(R.color.decoration_name_normal))
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(data: PropModel, position: Int) {
            GlideImageEngine.getInstance().loadGridImage(context, data.itemIcon, itemView.findViewById<CircleImageView>(R.id.decoration_icon_im))
            val tvName = itemView.findViewById<TextView>(R.id.tv)
            tvName.text = data.itemName

            // Price text and sale icon are reset on every bind before the isNew cases, so a holder
            // recycled from case 3 or 4 gets its price back; e.g. itemPrice 30 shows "30/张".
            itemView.findViewById<TextView>(R.id.sale_price_tv).text = data.itemPrice.toString() + "/张"
            itemView.findViewById<ImageView>(R.id.sale_icon_im).visibility = View.VISIBLE

            // 是否新进
            when (data.isNew) {
                // Cases 3 and 4 replace the price with a fixed label and hide the sale icon, while
                // case 1 keeps the price. Any value other than 1, 3 or 4 hides the tag.
                1 -> {
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).setImageResource(R.drawable.decoration_adapter_0653)
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).setImageResource(R.drawable.decoration_adapter_0652)
                    itemView.findViewById<ImageView>(R.id.sale_icon_im).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.sale_price_tv).text = "活动限定"
                }
                4 -> {
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).setImageResource(R.drawable.decoration_adapter_0651)
                    itemView.findViewById<ImageView>(R.id.sale_icon_im).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.sale_price_tv).text = "不予出售"
                }
                else -> itemView.findViewById<ImageView>(R.id.new_decoration_tag_im).visibility = View.GONE
            }
        }
    }
}
