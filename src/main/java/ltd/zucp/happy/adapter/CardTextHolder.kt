/*
 * Shows an AudioTextListResponse's tone_title and tone_content in two text views that are looked
 * up through ButterKnife annotations.
 */
package ltd.zucp.happy.adapter

import android.view.View
import android.widget.TextView
import butterknife.BindView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.response.AudioTextListResponse

class CardTextHolder(itemView: View) : BaseViewHolder<AudioTextListResponse>(itemView) {

    /**
     * Both fields are lateinit. ButterKnife must bind them before onBind runs, or reading them
     * throws.
     */
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tvContent)
    lateinit var tvContent: TextView


    override fun onBind(data: AudioTextListResponse, position: Int) {
        tvTitle.text = data.tone_title
        tvContent.text = data.tone_content
    }
}
