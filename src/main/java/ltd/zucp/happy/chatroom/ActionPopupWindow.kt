/*
 * Shows a small non-focusable popup holding one text item from the item_room_manager layout.
 * Tapping that item closes the popup and then passes the tapped view to the listener set through
 * setItemClickListener. Callers can use position to record which entry opened the popup; it starts
 * at -1.
 */
package ltd.zucp.happy.chatroom

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ltd.zucp.happy.R

class ActionPopupWindow(private val context: Context) : PopupWindow(), View.OnClickListener {

    private var itemTextView: TextView? = null
    private var itemClickListener: View.OnClickListener? = null
    // 添加一个position，标记点击的item
    var position: Int = 0


    init {
        val inflater = LayoutInflater.from(context)
        val action_layout = R.layout.item_room_manager
        val contentView = inflater.inflate(action_layout, null, false)
        itemTextView = contentView.findViewById(R.id.tvItem)
        setContentView(contentView)

        itemTextView?.setOnClickListener(this)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        // A fully transparent background; with isOutsideTouchable set, a touch outside the popup
        // can close it.
        setBackgroundDrawable(ColorDrawable(0x00))
        isTouchable = true
        position = -1
    }

    fun setItemClickListener(l: View.OnClickListener?) {
        this.itemClickListener = l
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvItem) {
            // The popup is dismissed before the listener runs, so the listener always finds it
            // already closed.
            dismiss()
            if (itemClickListener != null) {
                itemClickListener!!.onClick(v)
            }
        }
    }
}
