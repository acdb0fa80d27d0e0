/*
 * Displays the games of one home section, building a different card for each section type. A
 * single adapter-wide viewType, set by the owning row before its items are refreshed, is returned
 * for every position, so all items in one adapter share one holder class and layout.
 * createItemViewHolder maps that type to one of four holder classes. Each holder binds a name and
 * an icon, and three of them also show a player count. The hot and recommend cards also load a
 * background image and tint the icon border from the item's color value.
 */
package ltd.zucp.happy.game

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.GameItemModel
import ltd.zucp.happy.utils.GlideImageEngine
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 游戏Item Adapter
 *
 */
class GameItemAdapter : BaseRecyclerAdapter<GameItemModel, BaseViewHolder<GameItemModel>>() {

    /**
     * Defaults to 4, which falls through to the new-game card until setViewType is called.
     */
    private var viewType: Int = 4

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Every position reports the same type, so RecyclerView pools holders by section type and a
     * single list never mixes card layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    // type 0: history, 1: recommend, 2: hot, others: new
    override fun createItemViewHolder(parent: ViewGroup, type: Int): BaseViewHolder<GameItemModel> {
        val holder: BaseViewHolder<GameItemModel>
        when (type) {
            2 -> holder = HotGameViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activity_game_home_hot_item, parent, false)
            )

            1 -> holder = RecommendGameViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activity_game_home_recommend_item, parent, false)
            )

            0 -> holder = HistoryGameViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activity_game_home_history_item, parent, false)
            )

            else -> holder = NewGameViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activity_game_home_new_item, parent, false)
            )
        }

        return holder
    }

    override fun bindItemViewHolder(viewHolder: BaseViewHolder<GameItemModel>, data: GameItemModel, position: Int) {
        viewHolder.bindData(data, position)
    }


    class NewGameViewHolder(view: View) : BaseViewHolder<GameItemModel>(view) {

        @SuppressLint("SetTextI18n")
        override fun onBind(data: GameItemModel, position: Int) {
            itemView.findViewById<TextView>(R.id.newGameNameTv).text = data.gameName
            // The count gets a fixed suffix; for a baseNum of 120 the text reads "120人在玩".
            itemView.findViewById<TextView>(R.id.newGameBaseNumTv).text = data.baseNum.toString() + "人在玩"
            GlideImageEngine.getInstance().loadGridImage(context, data.gameIcon, itemView.findViewById(R.id.newGameIcon))
        }
    }

    /**
     * History cards show only the name and icon, with no player count or background.
     */
    class HistoryGameViewHolder(view: View) : BaseViewHolder<GameItemModel>(view) {

        override fun onBind(data: GameItemModel, position: Int) {
            itemView.findViewById<TextView>(R.id.hisGameNameTv).text = data.gameName
            GlideImageEngine.getInstance().loadGridImage(context, data.gameIcon, itemView.findViewById(R.id.hisGameIcon))
        }
    }

    class HotGameViewHolder(view: View) : BaseViewHolder<GameItemModel>(view) {

        @SuppressLint("SetTextI18n")
        override fun onBind(data: GameItemModel, position: Int) {
            itemView.findViewById<TextView>(R.id.hotGameNameTv).text = data.gameName
            itemView.findViewById<TextView>(R.id.hotGameBaseNumTv).text = data.baseNum.toString() + "人在玩"
            // The border color is built by prefixing "#" to gameColor, so gameColor is expected as
            // a bare hex value such as "FF8800"; a value that fails to parse throws and the border
            // falls back to transparent instead of failing the bind.
            try {
                itemView.findViewById<CircleImageView>(R.id.hotGameIcon).setBorderColor(Color.parseColor("#" + data.gameColor))
            } catch (e: Exception) {
                itemView.findViewById<CircleImageView>(R.id.hotGameIcon).setBorderColor(Color.TRANSPARENT)
            }

            // The icon and the card background are loaded by separate requests into their own
            // views.
            GlideImageEngine.getInstance().loadGridImage(context, data.gameIcon, itemView.findViewById(R.id.hotGameIcon))
            GlideImageEngine.getInstance().loadGridImage(context, data.gameBg, itemView.findViewById(R.id.hotGameBgIm))
        }
    }

    class RecommendGameViewHolder(view: View) : BaseViewHolder<GameItemModel>(view) {

        @SuppressLint("SetTextI18n")
        override fun onBind(data: GameItemModel, position: Int) {
            itemView.findViewById<TextView>(R.id.recGameNameTv).text = data.gameName
            itemView.findViewById<TextView>(R.id.recGameBaseNumTv).text = data.baseNum.toString() + "人在玩"

            // Same color rule as the hot card: "#" + gameColor, with a transparent border when
            // parsing throws.
            try {
                itemView.findViewById<CircleImageView>(R.id.recGameIcon).setBorderColor(Color.parseColor("#" + data.gameColor))
            } catch (e: Exception) {
                itemView.findViewById<CircleImageView>(R.id.recGameIcon).setBorderColor(Color.TRANSPARENT)
            }
            GlideImageEngine.getInstance().loadGridImage(context, data.gameIcon, itemView.findViewById(R.id.recGameIcon))
            GlideImageEngine.getInstance().loadGridImage(context, data.gameBg, itemView.findViewById(R.id.recGameBgIm))
        }
    }
}
