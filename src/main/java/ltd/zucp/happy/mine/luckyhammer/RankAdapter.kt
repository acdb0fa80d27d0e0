/*
 * Supplies the rows for a ranking page. The bottle flag, fixed at construction, chooses one row
 * layout and holder type for every row, and binding is passed straight to the holder.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.view.LayoutInflater
import android.view.ViewGroup
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.HammerRankResponse

class RankAdapter(private val bottle: Boolean) : BaseRecyclerAdapter<HammerRankResponse, BaseViewHolder<HammerRankResponse>>() {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HammerRankResponse> {
        // viewType is not used, because all rows of one adapter share the same layout.
        if (!bottle) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_hammer_rank, parent, false)
            return HammerRankViewHolder(view)
        }
        val viewBottom =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hammer_rank_bottle, parent, false)
        return TopRankViewHolder(viewBottom)
    }

    override fun bindItemViewHolder(holder: BaseViewHolder<HammerRankResponse>, data: HammerRankResponse, position: Int) {
        // The holder binds itself and gets the row position, which is what its top-three styling
        // depends on.
        holder.bindData(data, position)
    }
}
