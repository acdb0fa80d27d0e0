/*
 * Shows a drop-down with three gender options, women, men and all, below an anchor view.
 * showSelected marks the option that is currently chosen and opens the popup. A click reports a
 * gender code to the optional listener and then closes the popup.
 */
package ltd.zucp.happy.findfriend

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import ltd.zucp.happy.R

class GenderPopupWindow(private val context: Context) : PopupWindow(),View.OnClickListener {

    private var womenView: TextView
    private var menView: TextView
    private var allView: TextView

    /**
     * Can stay null. Clicks still dismiss the popup even when no listener is set.
     */
    private var listener: OnGenderSelectListener? = null

    init {
        // Inflated without a parent, so the size is set explicitly to WRAP_CONTENT below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_gender_popup_window, null, false)

        womenView = view.findViewById(R.id.tv_women)
        menView =  view.findViewById(R.id.tv_men)
        allView = view.findViewById(R.id.tv_all)

        contentView = view

        womenView.setOnClickListener(this)
        menView.setOnClickListener(this)
        allView.setOnClickListener(this)

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // Touches outside the popup are allowed, and the popup does not take focus, so the window
        // underneath keeps input focus.
        isOutsideTouchable = true
        isFocusable = false
        // A fully transparent background, so no visible frame is drawn around the content.
        setBackgroundDrawable(ColorDrawable(0))
        isTouchable = true
    }

    fun setListener(listener:OnGenderSelectListener?) {
        this.listener = listener
    }

    /**
     * Maps each option view to its code (women 2, men 1, all 0). It dismisses after any click,
     * even on a view that sends no code.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_women -> listener?.onSelected(2)
            R.id.tv_men -> listener?.onSelected(1)
            R.id.tv_all -> listener?.onSelected(0)
        }
        dismiss()
    }

    /**
     * Sets the selected state only on the option that matches the gender. A value outside 0 to 2
     * selects nothing, and the popup still opens under the view.
     */
    fun showSelected(gender:Int,view: View) {
        when(gender) {
            2 -> {
                womenView.isSelected = true
            }
            1 -> {
                menView.isSelected = true
            }
            0 -> {
                allView.isSelected = true
            }
        }
        showAsDropDown(view)
    }

    // gender: 0 = all, 1 = men, 2 = women
    interface OnGenderSelectListener {
        fun onSelected(gender:Int)
    }
}
