/*
 * Renders the game home screen as a vertical list of sections, each row holding its own nested
 * RecyclerView of games. The outer adapter inflates one row per GameHomeModel and hands its stored
 * click listener to each view holder when the holder is created. On every bind, the view holder
 * reconfigures a single GameItemAdapter by section type, switching its layout manager, padding and
 * item decoration before pushing the items. Taps on an inner game are mapped back through the
 * bound model's list to GameItemClickListener, while the show-more title opens the more-games
 * screen for that section's title and type.
 */
package ltd.zucp.happy.game

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.GameHomeModel
import ltd.zucp.happy.data.GameItemModel
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.GridSpacingItemDecoration
import ltd.zucp.happy.view.ListDividerItemDecoration

/**
 * 游戏主页Adapter
 *
 */
class GameHomeAdapter : BaseRecyclerAdapter<GameHomeModel, GameHomeAdapter.GameHomeViewHolder>() {

    /**
     * Read only when a view holder is created, so setItemClickListener must be called before rows
     * are inflated; rows built earlier keep the listener they were given.
     */
    private var gameItemClickListener: GameItemClickListener? = null

    fun setItemClickListener(listener: GameItemClickListener?) {
        gameItemClickListener = listener
    }

    /**
     * Callback for a tap on a single game inside any section.
     */
    interface GameItemClickListener {
        fun onItemClick(item: GameItemModel)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GameHomeViewHolder {
        return GameHomeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.activity_game_home_item, parent, false),
            gameItemClickListener
        )
    }

    override fun bindItemViewHolder(viewHolder: GameHomeViewHolder, data: GameHomeModel, position: Int) {
        viewHolder.bindData(data, position)
    }

    class GameHomeViewHolder(view: View, val listener: GameItemClickListener?) :
        BaseViewHolder<GameHomeModel>(view) {

        /**
         * Each row owns one inner adapter. onBind reconfigures it in place, because a recycled
         * row may show a different section type.
         */
        private val innerAdapter: GameItemAdapter = GameItemAdapter()
        /**
         * Right padding in pixels for grid sections, computed once per holder from 16dp.
         */
        private val edgePadding: Int

        init {
            edgePadding = ScreenUtils.dpToPx(16f)
            itemView.findViewById<RecyclerView>(R.id.gameItemRc).adapter = innerAdapter
            // The inner adapter reports only a position, so the game is looked up in this holder's
            // data.list at tap time, following whatever model the recycled row holds then; a null
            // entry at that position sends no callback.
            innerAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    data.list[position]?.let { item ->
                        listener?.onItemClick(item)
                    }
                }
            })

            // Opens the more-games screen with the bound section's title and type; the cast
            // assumes the holder's context is an Activity.
            itemView.findViewById<TextView>(R.id.showMoreGameTitle).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    data?.let { model: GameHomeModel ->
                        IntentNavigator.openMoreGame(context as Activity, model.title, model.type)
                    }
                }
            })
        }

        // type 0: history (horizontal list), 1: recommend, 2: hot, others: new
        override fun onBind(data: GameHomeModel, position: Int) {
            itemView.findViewById<TextView>(R.id.gameTypeTitle).text = data.title
            // showMoreView() alone decides whether the link shows; GONE lets the title row drop
            // the link's space.
            itemView.findViewById<TextView>(R.id.showMoreGameTitle).visibility = if (data.showMoreView()) View.VISIBLE else View.GONE

            // Set before the items are pushed at the end of onBind, so inner holders are created
            // for this section's type.
            innerAdapter.setViewType(data.type)
            // A new layout manager is built on every bind because a recycled row may switch
            // between a horizontal list and a grid; the history list has no padding.
            if (data.type == 0) {
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                itemView.findViewById<RecyclerView>(R.id.gameItemRc).layoutManager = manager
                itemView.findViewById<RecyclerView>(R.id.gameItemRc).setPadding(0, 0, 0, 0)
            } else {
                // Span count by type: 2 gives 2 columns, 1 gives 3, and any other grid type keeps
                // 4.
                var spanCount = 4
                when (data.type) {
                    2 -> spanCount = 2
                    1 -> spanCount = 3
                }
                val gridLayoutManager = GridLayoutManager(itemView.context, spanCount)
                itemView.findViewById<RecyclerView>(R.id.gameItemRc).layoutManager = gridLayoutManager
                itemView.findViewById<RecyclerView>(R.id.gameItemRc).setPadding(0, 0, edgePadding, 0)
            }

            // Each bind adds exactly one decoration, so the one left by the previous bind is
            // removed first and a recycled row does not pile up spacing.
            for (i in 0 until itemView.findViewById<RecyclerView>(R.id.gameItemRc).itemDecorationCount) {
                itemView.findViewById<RecyclerView>(R.id.gameItemRc).removeItemDecorationAt(i)
            }
            // Nested scrolling is turned off so the inner list does not take vertical scrolling
            // from the outer list.
            itemView.findViewById<RecyclerView>(R.id.gameItemRc).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.gameItemRc).addItemDecoration(
                if (data.type == 0) {
                    ListDividerItemDecoration(context, 0, 0, Color.WHITE)
                } else {
                    // Grid spacing by type: 20dp for type 2, 18dp for type 1, 17dp for any other
                    // grid type, converted to pixels.
                    val spacingDp = when (data.type) {
                        2 -> 20f
                        1 -> 18f
                        else -> 17f
                    }
                    GridSpacingItemDecoration(
                        ScreenUtils.dpToPx(spacingDp),
                        Color.WHITE
                    ).apply {
                        // Only types 2 and 1 get setOtherRowTop of 20dp; other grid types keep the
                        // decoration's default.
                        when (data.type) {
                            2 -> setOtherRowTop(ScreenUtils.dpToPx(20f))
                            1 -> setOtherRowTop(ScreenUtils.dpToPx(20f))
                        }
                    }
                }
            )
            // Items are pushed last, once the layout manager and decoration for this type are in
            // place.
            innerAdapter.setItemsAndNotify(data.list)
        }
    }
}
