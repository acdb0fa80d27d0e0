/*
 * Drop-down menu with three gender choices that reports the picked one to an OnSelectListener as a
 * code (0 all, 1 men, 2 women) and then closes. showAt marks the caller's current choice with a
 * check icon before anchoring the popup below a view.
 */
package ltd.zucp.happy.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.utils.ScreenUtils

class GenderFilterPopup(private val context: Context) : PopupWindow(), View.OnClickListener{

    private var listener: OnSelectListener? = null

    private val tvWomen: TextView
    private val tvMen: TextView
    private val tvAll: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_gender_filter, null, false)
        tvWomen = view.findViewById(R.id.tv_women)
        tvMen = view.findViewById(R.id.tv_men)
        tvAll = view.findViewById(R.id.tv_all)
        contentView = view

        tvWomen.setOnClickListener(this)
        tvMen.setOnClickListener(this)
        tvAll.setOnClickListener(this)

        // Fixed width of 88dp converted to pixels; the height follows the three rows.
        width = ScreenUtils.dp2px(88f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        // The transparent background goes with isOutsideTouchable so that a tap outside the popup
        // dismisses it, while isFocusable = false keeps focus with the window underneath.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_women -> listener?.onSelect(2)
            R.id.tv_men -> listener?.onSelect(1)
            R.id.tv_all -> listener?.onSelect(0)
        }
        // Closes after any click, whether or not a listener is set.
        dismiss()
    }

    fun showAt(gender: Int, view: View) {

        when (gender) {
            0 -> tvAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_select, 0, 0, 0)
            1 -> tvMen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_select, 0, 0, 0)
            2 -> tvWomen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_select, 0, 0, 0)
        }

        showAsDropDown(view)
    }

    interface OnSelectListener {
        fun onSelect(gender: Int)
    }
}
