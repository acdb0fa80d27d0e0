/*
 * Shows purchasable decoration goods and loads each item's icon in one of three ways: as a
 * nine-patch image, a static PNG, or an SVGA animation. Taps on an item's recharge button are
 * passed to an optional RechargeListener. The adapter holds that listener and reads it only at
 * click time, so it can be set or replaced after holders exist. onViewAttachedToWindow restarts
 * SVGA playback when a view whose image URL contains "svga" is attached again and is not already
 * animating.
 */
package ltd.zucp.happy.gold

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.mine.decoration.DecorationModel
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.SvgaUtils
import java.util.Locale

class GoldDecorationAdapter :
    BaseRecyclerAdapter<DecorationModel, GoldDecorationAdapter.DecorationViewHolder>() {
    fun setListener(listener: RechargeListener?) {
        this.listener = listener
    }

    fun getListener(): RechargeListener? {
        return listener
    }

    /**
     * Nullable. Recharge clicks are silently dropped while no listener is set.
     */
    private var listener: RechargeListener? = null

    interface RechargeListener {
        fun onRechargeClick(decoration: DecorationModel)
    }

    class DecorationViewHolder(view: View) : BaseViewHolder<DecorationModel>(view) {
        @SuppressLint("SetTextI18n")
        override fun onBind(data: DecorationModel, position: Int) {
            // Items with goodsType 3 always go through the nine-patch loader into the same icon
            // view. All other items are routed by their image URL.
            if (data.goodsType == 3) {
                GlideImageEngine.getInstance().loadNinePatchImage(
                    itemView.context,
                    data.smallImg,
                    itemView.findViewById<View>(R.id.goldDecorationIcon)
                )
            } else {
                val smallImg: String = data.smallImg
                // This is a case-sensitive substring check. "a.png" loads as a static image, while
                // "a.svga" or "A.PNG" falls through to the SVGA path.
                if (smallImg.contains(".png")) {
                    GlideImageEngine.getInstance().loadImage(
                        itemView.context,
                        data.smallImg,
                        itemView.findViewById<View>(R.id.goldDecorationIcon) as SVGAImageView
                    )
                } else {
                    // The drawable is cleared before playback starts, so the previous item's image
                    // is not left in a recycled view.
                    itemView.findViewById<SVGAImageView>(R.id.goldDecorationIcon)
                        .setImageDrawable(null)
                    SvgaUtils.playWithText(
                        itemView.context,
                        data.smallImg,
                        itemView.findViewById<View>(R.id.goldDecorationIcon) as SVGAImageView,
                        "",
                        null,
                        0,
                        0f,
                        null
                    )
                }
            }
            itemView.findViewById<TextView>(R.id.goldDecorationName).text = data.goodsName
            // The label joins goldPrice, a slash, goldLimit and a fixed suffix. For example, a
            // price of 100 and a limit of 7 give "100/7" followed by the suffix.
            itemView.findViewById<TextView>(R.id.goldDecorationPrice).text =
                data.goldPrice.toString() + "/" + data.goldLimit + "天"
        }

    }

    override fun onViewAttachedToWindow(holder: DecorationViewHolder) {
        super.onViewAttachedToWindow(holder)
        // When the holder is not tied to an adapter position, adapterPosition is -1. The guard
        // keeps getItem from being called with that value.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition > -1) {
            val user = getItem(holder.adapterPosition)
            val view = holder.itemView
            // Returning here avoids restarting an animation that is already running.
            if (view.findViewById<SVGAImageView>(R.id.goldDecorationIcon).isAnimating) {
                return
            }
            if (user.smallImg != null && !TextUtils.isEmpty(user.smallImg)) {
                // The URL is lowercased first, so "X.SVGA" matches here, unlike the case-sensitive
                // ".png" check in onBind. URLs that contain neither marker are not replayed on
                // attach.
                val url = user.smallImg.lowercase(Locale.getDefault())
                if (url.contains("svga")) {
                    SvgaUtils.playWithText(
                        view.context,
                        user.smallImg,
                        view.findViewById<View>(R.id.goldDecorationIcon) as SVGAImageView,
                        "",
                        null,
                        0,
                        0f,
                        null
                    )
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val viewHolder = DecorationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gold_mall_item,
                parent,
                false
            )
        )
        // The click handler is registered once per holder. It calls getData() when clicked, not at
        // creation, so rebinding the holder to another item needs no new listener.
        viewHolder.itemView.findViewById<TextView>(R.id.btnToRecharge)
            .setOnClickListener {
                listener?.onRechargeClick(viewHolder.getData())
            }
        return viewHolder
    }

    override fun bindItemViewHolder(
        viewHolder: DecorationViewHolder,
        data: DecorationModel,
        position: Int
    ) {
        viewHolder.bindData(data, position)
    }
}
