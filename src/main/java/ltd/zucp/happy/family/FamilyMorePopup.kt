/*
 * Drop-down menu with report, share and an optional exit entry, shown below an anchor view. Each
 * entry forwards the tap to the optional OnMenuClickListener and then closes the popup. All
 * content and window flags are set once, in the constructor.
 */
package ltd.zucp.happy.family

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import ltd.zucp.happy.R

class FamilyMorePopup(context: Context, private val showLogout: Boolean, private val listener: OnMenuClickListener?) : PopupWindow(context) {

    init {
        initContentView(context)
    }


    private fun initContentView(context: Context) {
        val view = View.inflate(context, R.layout.popup_family_more, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // The non-null transparent background, together with the outside-touchable and focusable
        // flags, lets a tap outside the popup or the back key dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true

        // The listener is called only if one was given, and the popup is dismissed either way, so
        // a null listener still closes the menu.
        view.findViewById<LinearLayout>(R.id.ly_report).setOnClickListener { view ->
            listener?.onReport()
            dismiss()

        }
        view.findViewById<LinearLayout>(R.id.ly_share).setOnClickListener { view ->
            listener?.onShare()
            dismiss()

        }

        // The exit row and its divider are shown and wired only when showLogout is true. Otherwise
        // both are GONE and no click handler is attached.
        if (showLogout) {
            view.findViewById<LinearLayout>(R.id.ly_login_out).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.exitLine).visibility = View.VISIBLE

            view.findViewById<LinearLayout>(R.id.ly_login_out).setOnClickListener { view ->
                listener?.exit()
                dismiss()
            }
        } else {
            view.findViewById<LinearLayout>(R.id.ly_login_out).visibility = View.GONE
            view.findViewById<TextView>(R.id.exitLine).visibility = View.GONE
        }

    }

    /**
     * Anchors the popup just below v, aligned to its left edge.
     */
    fun showAtView(v: View) {
        showAsDropDown(v)
    }

    interface OnMenuClickListener {
        fun onShare()
        fun onReport()
        fun exit()
    }
}
