/*
 * Binds a ranked list of FamilyFireRankModel entries into recycled rows. The adapter inflates
 * item_fire_rank and hands each item with its position to the holder. onBind fills the user block
 * from userInfo, then styles the row by position: the first three rows get their own backgrounds
 * and image badges, while later rows share one background and show a numeric rank. Every row
 * except the first shows its gap to the row above, shortened by formatCount.
 */
package ltd.zucp.happy.family.rank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.NumberFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.FamilyFireRankModel
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import de.hdodenhof.circleimageview.CircleImageView

class FireRankAdapter : BaseRecyclerAdapter<FamilyFireRankModel, FireRankAdapter.ViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false so the RecyclerView, not the parent, attaches the row.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fire_rank, parent, false))
    }

    override fun bindItemViewHolder(
        viewHolder: ViewHolder,
        data: FamilyFireRankModel,
        position: Int
    ) {
        viewHolder.bindData(data, position)
    }

    class ViewHolder(v: View) :
        BaseViewHolder<FamilyFireRankModel>(v), LayoutContainer {

        override val containerView: View
            get() = itemView

        // Views of the item layout
        private val userIconIm: CircleImageView get() = containerView.findViewById(R.id.userIconIm)
        /**
         * Each of these getters calls findViewById on every access instead of caching the view.
         */
        private val userNameTv: TextView get() = containerView.findViewById(R.id.userNameTv)
        private val userIdTv: TextView get() = containerView.findViewById(R.id.userIdTv)
        private val userLiangIm: ImageView get() = containerView.findViewById(R.id.userLiangIm)
        private val rankValueTV: TextView get() = containerView.findViewById(R.id.rankValueTV)
        private val marginPreTv: TextView get() = containerView.findViewById(R.id.marginPreTv)
        private val root_view: ConstraintLayout get() = containerView.findViewById(R.id.root_view)
        private val otherRankNumTv: TextView get() = containerView.findViewById(R.id.otherRankNumTv)
        private val topRankNumIm: ImageView get() = containerView.findViewById(R.id.topRankNumIm)

        init {
            // Tapping the avatar opens that user's detail screen for the holder's current data;
            // nothing happens when no data is bound or it has no userInfo.
            userIconIm.setOnClickListener {
                data?.run {
                    val info = this.userInfo ?: return@run
                    IntentNavigator.openUserDetailByContext(context, info.userId)
                }
            }
        }

        /**
         * Below 10000 the plain number is returned; otherwise the value is divided by 10000,
         * printed in the default locale with at most two fraction digits and no grouping, and
         * suffixed with w, so 9999 gives 9999, 10000 gives 1w and 123456 gives 12.35w.
         */
        private fun formatCount(value: Long): String {
            return if (value < 10000) {
                value.toString()
            } else {
                NumberFormat.getNumberInstance().let {
                    it.maximumFractionDigits = 2
                    it.isGroupingUsed = false
                    val c = value / 10000.0
                    it.format(c).run {
                        return@let String.format(Locale.getDefault(), "%sw", this)
                    }
                }
            }

        }

        override fun onBind(data: FamilyFireRankModel, position: Int) {
            // User fields are only written when userInfo is present; otherwise these views keep
            // what they showed before.
            data.userInfo?.run {
                GlideImageEngine.getInstance()
                    .loadUrlImage(context, avatarUrl, userIconIm)
                userNameTv.text = nickName
                userIdTv.text = "ID:$displayId"

                // When isLiang() holds, the ID gets a highlight color and the marker icon is
                // shown; otherwise the text is grey and the marker is removed, with visibility
                // changed only when it differs.
                if (isLiang()) {
                    userIdTv.setTextColor(Color.parseColor("#FE4371"))
                    if (userLiangIm.visibility != View.VISIBLE) userLiangIm.visibility = View.VISIBLE
                } else {
                    userIdTv.setTextColor(Color.parseColor("#666666"))
                    if (userLiangIm.visibility != View.GONE) userLiangIm.visibility = View.GONE
                }
            }

            // The leader has no row above it, so it gets a fixed label instead of a gap; every
            // other row shows diff through formatCount.
            if (position == 0) {
                rankValueTV.text = "Top 1"
                marginPreTv.text = ""
            } else {
                rankValueTV.text = formatCount(data.diff)
                marginPreTv.text = "距上名"
            }


            // Positions 0, 1 and 2 each get a distinct background, and all later positions share
            // one.
            root_view.setBackgroundResource(
                when (position) {
                    0 -> R.drawable.fire_rank_adapter_02b6
                    1 -> R.drawable.fire_rank_adapter_02b8
                    2 -> R.drawable.fire_rank_adapter_02b9
                    else -> R.drawable.fire_rank_adapter_02b7
                }
            )
            // From the fourth row on, the rank is text, one more than the zero-based position, so
            // position 3 shows 4.
            if (position >= 3) {
                if (otherRankNumTv.visibility != View.VISIBLE) otherRankNumTv.visibility =
                    View.VISIBLE
                if (topRankNumIm.visibility != View.GONE) topRankNumIm.visibility = View.GONE
                otherRankNumTv.text = (position + 1).toString()
            } else {
                if (otherRankNumTv.visibility != View.GONE) otherRankNumTv.visibility = View.GONE
                if (topRankNumIm.visibility != View.VISIBLE) topRankNumIm.visibility = View.VISIBLE

                topRankNumIm.setImageResource(
                    when (position) {
                        0 -> R.drawable.fire_rank_adapter_02bb
                        1 -> R.drawable.fire_rank_adapter_02bc
                        else -> R.drawable.fire_rank_adapter_02bd
                    }
                )
            }
        }
    }

}
