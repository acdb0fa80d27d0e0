/*
 * Renders a ranked list of user pairs. The adapter inflates one row layout per item and gives
 * every holder the rank type the adapter was built with. Each bind styles the row by its position,
 * picks a header icon by rank type, and fills in both users' names and avatars. The holder keeps
 * the two bound user ids, so the avatar click listeners, set once when the holder is created, open
 * the profile of whichever pair the row currently shows.
 */
package ltd.zucp.happy.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.relation_rank_item_normal.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.RelationRankModel
import ltd.zucp.happy.data.UserGender
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import kotlin.math.max

class RelationRankAdapter(
    private val rankType: Int
) : BaseRecyclerAdapter<RelationRankModel, RelationRankAdapter.RelationRankViewHolder>() {

    /**
     * Reaches its child views through the LayoutContainer synthetic accessors, which look them up
     * under containerView. The holder's rankType stays fixed for its whole life.
     */
    class RelationRankViewHolder(private val rankType: Int, itemView: View) :
        BaseViewHolder<RelationRankModel>(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * Ids of the users shown on each side. They are zero until the first bind and are
         * rewritten on every bind, so a recycled row opens the right profile.
         */
        var userLeftId: Long = 0
            private set
        var userRightId: Long = 0
            private set

        /**
         * The listeners are attached once and read the id fields at click time. A click before any
         * bind, or on an id of zero or less, does nothing.
         */
        init {
            user_left_im.setOnClickListener {
                if (userLeftId > 0) {
                    IntentNavigator.openUserDetailByContext(context, userLeftId)
                }
            }
            user_right_im.setOnClickListener {
                if (userRightId > 0) {
                    IntentNavigator.openUserDetailByContext(context, userRightId)
                }
            }
        }

        /**
         * Default name and score colours, used for every row below the top three.
         */
        private var nameColor: Int = Color.parseColor("#601192")
        private var scoreColor: Int = Color.parseColor("#974CC7")
        override fun onBind(data: RelationRankModel, position: Int) {
            // The locals start from the defaults on each bind, so a recycled row that last showed
            // a top-three rank does not keep that rank's colours.
            var nameColor: Int = this.nameColor
            var scoreColor: Int = this.scoreColor
            // Positions 0 to 2 each get their own colours, a medal background with empty text, and
            // a matching row background. Any later position shows its one-based number, so
            // position 3 shows 4.
            when (position) {
                0 -> {
                    nameColor = Color.parseColor("#EE319C")
                    scoreColor = Color.parseColor("#FF6E9C")
                    rank_num.text = ""
                    rank_num.background = context.resources.getDrawable(R.drawable.icon_home_rank)
                    bg_view.setImageResource(R.drawable.bg_relationrank_top1)
                }
                1 -> {
                    nameColor = Color.parseColor("#7631CA")
                    scoreColor = Color.parseColor("#A267E9")
                    rank_num.text = ""
                    rank_num.background = context.resources.getDrawable(R.drawable.icon_home_rank_2)
                    bg_view.setImageResource(R.drawable.bg_relationrank_top2)
                }
                2 -> {
                    nameColor = Color.parseColor("#4B64FF")
                    scoreColor = Color.parseColor("#4C65FF")
                    rank_num.text = ""
                    rank_num.background = context.resources.getDrawable(R.drawable.icon_home_rank_3)
                    bg_view.setImageResource(R.drawable.bg_relationrank_top3)
                }
                else -> {
                    rank_num.text = (position + 1).toString()
                    rank_num.background = context.resources.getDrawable(R.drawable.bg_rank_num)
                    bg_view.setImageResource(R.drawable.bg_relationrank_no)
                }
            }
            user_left_name.setTextColor(nameColor)
            user_right_name.setTextColor(nameColor)
            rank_value_tv.setTextColor(scoreColor)
            // The score shown is relationScore divided by 180 using whole-number division, floored
            // at zero. For example, 1000 shows 5, and -200 gives -1, which shows 0.
            rank_value_tv.text = max(0L, (data.relationScore / 180)).toString()
            var userLeft = data.userL
            var userRight = data.userS
            // Type 1 loads the header icon from the item's levelIcon and may swap sides. Types 2
            // and 3 use fixed drawables. Any other type leaves the icon as it was and keeps userL
            // on the left.
            when (rankType) {
                1 -> {
                    GlideImageEngine.getInstance().loadImage(context, data.levelIcon, rank_type_icon)
                    // Only userL's gender is checked. When it maps to women, userS moves to the
                    // left and userL to the right.
                    val sex = UserGender.getSexByValue(userLeft.userInfo.gender)
                    if (sex.isWomen) {
                        // Show the male user on the left side
                        userLeft = userRight
                        userRight = data.userL
                    }
                }
                2 -> {
                    rank_type_icon.setImageResource(R.drawable.bg_relation_score)
                }
                3 -> {
                    rank_type_icon.setImageResource(R.drawable.bg_relation_sign)
                }
            }
            // The ids come from the possibly swapped pair, so each avatar's click opens the user
            // whose picture it shows.
            userLeftId = userLeft.userInfo.userId
            userRightId = userRight.userInfo.userId
            user_left_name.text = userLeft.userInfo.nickName
            GlideImageEngine.getInstance().loadImage(context, userLeft.userInfo.avatarUrl, user_left_im)
            user_right_name.text = userRight.userInfo.nickName
            GlideImageEngine.getInstance().loadImage(context, userRight.userInfo.avatarUrl, user_right_im)
        }

    }

    /**
     * Every row uses the same layout and the rank type given to the adapter.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RelationRankViewHolder {
        return RelationRankViewHolder(
            rankType,
            LayoutInflater.from(parent.context).inflate(R.layout.relation_rank_item_normal, parent, false)
        )
    }

    /**
     * Hands the item and its position to the holder's bindData. The position drives the top-three
     * styling.
     */
    override fun bindItemViewHolder(viewHolder: RelationRankViewHolder, data: RelationRankModel, position: Int) {
        viewHolder.bindData(data, position)
    }
}
