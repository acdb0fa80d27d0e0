/*
 * Shows a list of gold bill records: createItemViewHolder inflates one row per record and
 * bindItemViewHolder hands each model to the holder's bindData. The holder's onBind fills in the
 * date, the source name, an optional remark line and a signed amount whose colour depends on
 * whether the entry is income.
 */
package ltd.zucp.happy.gold

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppInitializer
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.view.MarqueeTextView
import java.util.Locale

class GoldBillAdapter : BaseRecyclerAdapter<GoldBillModel, GoldBillAdapter.GoldBillViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GoldBillViewHolder {
        return GoldBillViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gold_bill_item, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: GoldBillViewHolder, data: GoldBillModel, position: Int) {
        viewHolder.bindData(data, position)
    }

    class GoldBillViewHolder(view: View) : BaseViewHolder<GoldBillModel>(view) {
        override fun onBind(data: GoldBillModel, position: Int) {
            itemView.findViewById<TextView>(R.id.bill_date_tv).text = data.createTime
            itemView.findViewById<MarqueeTextView>(R.id.bill_title_tv).text = data.sourceName
            // The else branch matters because recycled holders keep the visibility set for their
            // previous item. GONE is used rather than INVISIBLE, so a hidden remark takes up no
            // space.
            if (data.isRemarkVisible) {
                itemView.findViewById<MarqueeTextView>(R.id.bill_title_2_tv).visibility =
                    View.VISIBLE
                itemView.findViewById<MarqueeTextView>(R.id.bill_title_2_tv).text = data.remark
            } else {
                itemView.findViewById<MarqueeTextView>(R.id.bill_title_2_tv).visibility = View.GONE
            }
            // The sign is added as text, so the amount shown comes from the count's own digits;
            // for example, a count of 25 shows "-25" for spending and "+25" for income.
            if (!data.isIncome) {
                itemView.findViewById<TextView>(R.id.bill_num_tv).text =
                    String.format(Locale.getDefault(), "-%d", data.count)
                // The spending colour is read from the application context's resources, not the
                // row's context. Income uses a fixed colour literal instead.
                itemView.findViewById<TextView>(R.id.bill_num_tv).setTextColor(
                    AppInitializer.getAppContext().resources.getColor(
                        R.color.text_212121
                    )
                )
            } else {
                itemView.findViewById<TextView>(R.id.bill_num_tv).text =
                    String.format(Locale.getDefault(), "+%d", data.count)
                itemView.findViewById<TextView>(R.id.bill_num_tv).setTextColor(Color.parseColor("#FA3600"))
            }
        }
    }
}
