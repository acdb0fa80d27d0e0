/*
 * Shows a list of AudioTextListResponse items with one layout and a single holder type,
 * CardTextHolder. Every view type inflates the same layout, and binding passes each item and its
 * position to the holder's bindData.
 */
package ltd.zucp.happy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.data.response.AudioTextListResponse

class CardTextAdapter:BaseRecyclerAdapter<AudioTextListResponse,CardTextHolder>(){
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CardTextHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_them_text, parent, false)
        return CardTextHolder(view)
    }

    override fun bindItemViewHolder(holder: CardTextHolder?, response: AudioTextListResponse?, position: Int) {
        holder?.bindData(response,position)
    }
}
