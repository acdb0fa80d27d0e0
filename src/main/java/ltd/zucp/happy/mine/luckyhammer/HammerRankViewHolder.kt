/*
 * Binds one ranking row: the first three rows show an image badge instead of a rank number, and
 * every row shows the user's avatar, nickname and all_price value; tapping the avatar opens that
 * user's detail page.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.HammerRankResponse
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView

class HammerRankViewHolder(itemView: View) : BaseViewHolder<HammerRankResponse>(itemView) {

    /**
     * The listener is attached once per holder and reads `data` from BaseViewHolder only when
     * tapped, so it opens whichever item was bound most recently.
     */
    init {
        itemView.findViewById<CircleImageView>(R.id.userHead).setOnClickListener {
            IntentNavigator.openUserDetailByContext(context, data.user_id)
        }
    }

    override fun onBind(data: HammerRankResponse, position: Int) {
        val view = itemView
        // Positions are zero-based, so 0 to 2 are the top three; position 3 takes the else branch
        // and shows "4.". Each branch sets both visibilities because holders are recycled, and a
        // holder last used for a top-three row would otherwise keep its badge.
        if (position <= 2) {
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.rankNumTv), false)
            ViewUtils.setVisible(view.findViewById<ImageView>(R.id.imgNum), true)
            when (position) {
                0 -> view.findViewById<ImageView>(R.id.imgNum).setImageResource(R.drawable.hammer_rank_view_holder_03d3)
                1 -> view.findViewById<ImageView>(R.id.imgNum).setImageResource(R.drawable.hammer_rank_view_holder_03d4)
                2 -> view.findViewById<ImageView>(R.id.imgNum).setImageResource(R.drawable.hammer_rank_view_holder_03d5)
            }
        } else {
            ViewUtils.setVisible(view.findViewById<TextView>(R.id.rankNumTv), true)
            ViewUtils.setVisible(view.findViewById<ImageView>(R.id.imgNum), false)
            view.findViewById<TextView>(R.id.rankNumTv).text = "${position + 1}."
            view.findViewById<TextView>(R.id.rankNumTv).setEms(10)
        }
        GlideImageEngine.getInstance().loadUrlImage(
            context, data.user.avatarUrl, view.findViewById<CircleImageView>(R.id.userHead)
        )
        view.findViewById<TextView>(R.id.nameTv).text = data.user.nickName
        view.findViewById<TextView>(R.id.rankValueTv).text = data.all_price.toString()
    }
}
