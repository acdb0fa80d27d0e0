/*
 * Shows a list of reward tiers as rows. Every row but the last inflates a titled card, and that
 * card holds its own horizontal list of reward items, run by the nested FireRewardItemAdapter. The
 * last row inflates a static empty layout. Position drives both the view type and the card's rank
 * title and background, so the order of the list decides how each tier looks.
 */
package ltd.zucp.happy.family.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FireRewardAdapter : BaseRecyclerAdapter<FireRewardModel, BaseViewHolder<FireRewardModel>>() {

    // every item except the last one shows its rewards; the last one uses the empty layout
    override fun getItemViewType(position: Int): Int {
        // With 4 items, positions 0 to 2 get type 0 and position 3 gets type 1. With a single
        // item, that item gets type 1 and shows no rewards.
        return if (position < itemCount - 1) {
            0
        } else {
            1
        }
    }

    override fun bindItemViewHolder(viewHolder: BaseViewHolder<FireRewardModel>, data: FireRewardModel, position: Int) {
        viewHolder.bindData(data, position)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FireRewardModel> {
        // Only type 0 gets the reward card; any other view type falls through to the empty layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fire_reward_top, parent, false)
            return TopRewardViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fire_reward_empty, parent, false)
        return EmptyRewardViewHolder(view)
    }

    /**
     * Feeds the horizontal reward strip inside each tier card, one FireRewardItemViewHolder per
     * reward item, all inflated from the same layout.
     */
    class FireRewardItemAdapter : BaseRecyclerAdapter<FireRewardItemModel, FireRewardItemViewHolder>() {

        /**
         * The model arrives nullable here and is handed to bindData unchanged.
         */
        override fun bindItemViewHolder(viewHolder: FireRewardItemViewHolder, model: FireRewardItemModel?, position: Int) {
            viewHolder.bindData(model, position)
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FireRewardItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fire_reward_item, parent, false)
            return FireRewardItemViewHolder(view)
        }

    }


    class FireRewardItemViewHolder(v: View) : BaseViewHolder<FireRewardItemModel>(v), LayoutContainer {
        override val containerView: View
            get() = itemView

        override fun onBind(data: FireRewardItemModel, position: Int) {
            // The icon is loaded from data.url through the shared Glide engine, and the name and
            // day texts are set straight from the model.
            GlideImageEngine.getInstance().loadImage(context, data.url, containerView.findViewById<ImageView>(R.id.rewardIconIm))
            containerView.findViewById<TextView>(R.id.rewardNameTv).setText(data.name)
            containerView.findViewById<TextView>(R.id.rewardTimeTv).setText(data.day)
        }

    }

    class TopRewardViewHolder(v: View) : BaseViewHolder<FireRewardModel>(v), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * Declared before the init block, so it already exists when the init block attaches it to
         * the RecyclerView. One inner adapter lives with each holder and is reused every time the
         * holder is rebound.
         */
        private val rewardAdapter: FireRewardItemAdapter = FireRewardItemAdapter()

        init {
            val recyclerView = containerView.findViewById<RecyclerView>(R.id.recycleView)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Puts 8dp gaps between the horizontally laid out reward items.
            recyclerView.addItemDecoration(ListDividerItemDecoration(itemView.context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(8F), 0))
            recyclerView.adapter = rewardAdapter
        }

        override fun onBind(data: FireRewardModel, position: Int) {
            // The title uses a 1-based rank, so position 0 shows rank 1.
            containerView.findViewById<TextView>(R.id.rewardTopTitle).text = "第" + (position + 1) + "名奖励"
            var bgRes = R.drawable.bg_third_reward_title
            // Position 0 gets the first-place background and position 1 the second. Every later
            // position keeps the third-place background set just above.
            when (position) {
                0 -> bgRes = R.drawable.bg_first_reward_title
                1 -> bgRes = R.drawable.bg_second_reward_title
            }
            containerView.findViewById<TextView>(R.id.rewardTopTitle).setBackgroundResource(bgRes)
            // Swaps in this tier's list on every bind, so a recycled card never keeps another
            // tier's rewards.
            rewardAdapter.setItemsAndNotify(data.list)
        }

    }

    class EmptyRewardViewHolder(v: View) : BaseViewHolder<FireRewardModel>(v), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * The empty layout is static, so nothing is bound.
         */
        override fun onBind(data: FireRewardModel, position: Int) {
        }

    }

}
