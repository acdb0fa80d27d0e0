/*
 * Renders each family row in a RecyclerView list. The base adapter asks createItemViewHolder for
 * holders and bindItemViewHolder for each item, which hands the model to the holder. The apply
 * button and the family icon get their click listeners once per holder: a tap on the button goes
 * to the host's FamilyApplyListener, and a tap on the icon opens the family detail screen. A row
 * counts as applied when either the listener's isApplied or the model's isApplying says so, so the
 * host can mark a family as applied without changing the model.
 */
package ltd.zucp.happy.family

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView

class FamilyListAdapter : BaseRecyclerAdapter<FamilyDataModel, FamilyListAdapter.FamilyViewHolder>() {
    /**
     * Each holder copies this value when it is created, so set it before the list creates its
     * first holders. A holder made while it is null keeps null, and taps on its apply button then
     * do nothing.
     */
    var applyListener: FamilyApplyListener? = null
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FamilyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_family_list_item, parent, false)
        return FamilyViewHolder(itemView, applyListener)
    }

    override fun bindItemViewHolder(viewHolder: FamilyViewHolder, data: FamilyDataModel, position: Int) {
        viewHolder.bindData(data, position)
    }

    class FamilyViewHolder(view: View, val applyListener: FamilyApplyListener?) : BaseViewHolder<FamilyDataModel>(view) {
        init {
            // Click listeners are set once per holder and read data when clicked, so they act on
            // whichever row is bound at that moment.
            itemView.findViewById<View>(R.id.applyBtn).setOnClickListener {
                // The id passed here is incrId, the same key that onBind gives to isApplied, so
                // the host should record applied state under it.
                applyListener?.onApply(data.incrId, data)
            }
            itemView.findViewById<View>(R.id.familyIcon).setOnClickListener {
                IntentNavigator.openFamilyDetailWithData(
                    context,
                    data.incrId,
                    data
                )
            }
        }

        /**
         * Each branch below sets every view one way or the other because holders are recycled. A
         * field that a branch left unset would keep the previous row's value.
         */
        override fun onBind(data: FamilyDataModel, position: Int) {
            GlideImageEngine.getInstance().loadImage(context, data.cover, itemView.findViewById<CircleImageView>(R.id.familyIcon))
            itemView.findViewById<TextView>(R.id.familyName).text = data.name
            // Without userInfo, the empty URL and blank name clear the owner avatar and name left
            // by a recycled row.
            if (data.userInfo != null) {
                GlideImageEngine.getInstance().loadImage(context, data.userInfo?.avatarUrl ?: "", itemView.findViewById<CircleImageView>(R.id.familyOwnerIcon))
                itemView.findViewById<TextView>(R.id.familyOwnerName).text = data.userInfo?.nickName
            } else {
                GlideImageEngine.getInstance().loadImage(context, "", itemView.findViewById<CircleImageView>(R.id.familyOwnerIcon))
                itemView.findViewById<TextView>(R.id.familyOwnerName).text = ""
            }
            // Either source disables the button. For example, if isApplied returns false but
            // isApplying is true, the button is still disabled. It is enabled only when both are
            // false.
            if (applyListener?.isApplied(data.incrId) == true || data.isApplying) {
                itemView.findViewById<TextView>(R.id.applyBtn).isEnabled = false
                itemView.findViewById<TextView>(R.id.applyBtn).text = "已申请"
            } else {
                itemView.findViewById<TextView>(R.id.applyBtn).isEnabled = true
                itemView.findViewById<TextView>(R.id.applyBtn).text = "申请加入"
            }
            // For example, with family_num 8888, a special row shows "8888" as a 13sp yellow badge
            // next to the special icon. Any other row shows "ID:8888" in 14sp grey with no
            // background.
            if (data.isLiang) {
                itemView.findViewById<ImageView>(R.id.specialFamilyIcon).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.familyId).text = data.family_num.toString()
                itemView.findViewById<TextView>(R.id.familyId).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                itemView.findViewById<TextView>(R.id.familyId).setBackgroundResource(R.drawable.liang_bangding_bg)
                itemView.findViewById<TextView>(R.id.familyId).setTextColor(Color.parseColor("#FFE972"))
                itemView.findViewById<TextView>(R.id.familyId).setPadding(ScreenUtils.dpToPx(15f), 0, ScreenUtils.dpToPx(8f), 0)
            } else {
                itemView.findViewById<ImageView>(R.id.specialFamilyIcon).visibility = View.GONE
                // Resource 0 removes any badge background that a recycled special row left on this
                // view.
                itemView.findViewById<TextView>(R.id.familyId).setBackgroundResource(0)
                itemView.findViewById<TextView>(R.id.familyId).text = "ID:${data.family_num}"
                itemView.findViewById<TextView>(R.id.familyId).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                itemView.findViewById<TextView>(R.id.familyId).setTextColor(Color.parseColor("#666666"))
                itemView.findViewById<TextView>(R.id.familyId).setPadding(0, 0, ScreenUtils.dpToPx(8f), 0)
            }
            // The contract mark shows only when is_contract equals exactly 1. Any other value
            // hides it.
            ViewUtils.setViewVisible(
                itemView.findViewById<ImageView>(R.id.imgSign),
                data.is_contract == 1
            )
        }
    }

    /**
     * The host implements this interface. isApplied is asked on every bind, and onApply is called
     * on each tap of the apply button.
     */
    interface FamilyApplyListener {
        fun isApplied(familyId: Long): Boolean
        fun onApply(familyId: Long, data: FamilyDataModel)
    }
}
