/*
 * Binds one row of a bottle-mode ranking: the avatar, name, value and place, with a medal image
 * for the first three places. Tapping the avatar opens that user's details.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.view.View
import kotlinx.android.synthetic.main.item_hammer_rank_bottle.view.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.HammerRankResponse
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils

class TopRankViewHolder(itemView: View) : BaseViewHolder<HammerRankResponse>(itemView) {

    init {
        // The listener is set once and reads data only when tapped, so it uses the entry bound
        // most recently.
        itemView.userHead.setOnClickListener {
            IntentNavigator.openUserDetailByContext(context, data.user_id)
        }
    }

    override fun onBind(data: HammerRankResponse, position: Int) {
        // Colour 0 is fully transparent, which clears any background the recycled view had.
        itemView.setBackgroundColor(0)
        // Visibility is set in both branches because the view may be reused from a top-three row.
        if (position <= 2) {
            ViewUtils.setViewVisible(itemView.imgNum, true)
            when (position) {
                0 -> {
                    itemView.imgNum.setImageResource(R.drawable.bottle_top_1)
                }
                1 -> {
                    itemView.imgNum.setImageResource(R.drawable.bottle_top_2)
                }
                2 -> {
                    itemView.imgNum.setImageResource(R.drawable.bottle_top_3)
                }
            }
        } else {
            ViewUtils.setViewVisible(itemView.imgNum, false)
        }
        // The place is position plus one, so position 0 shows "1". Ten ems leaves room for longer
        // numbers than the one-em width the fragment uses for its not-ranked label.
        itemView.rankNumTv.text = "${position + 1}"
        itemView.rankNumTv.setEms(10)
        GlideImageEngine.getInstance().loadUrlImage(context, data.user.avatarUrl, itemView.userHead)
        itemView.nameTv.text = data.user.nickName
        itemView.rankValueTv.text = data.all_price.toString()
    }
}
