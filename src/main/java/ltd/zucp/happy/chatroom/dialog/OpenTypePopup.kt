/*
 * Shows a small popup of four filter options and records which one was tapped. The constructor's
 * type marks the current option. A tap stores that option's number and label in selectedType and
 * selectedText, then dismisses the popup, so a caller reads them once it has closed.
 */
package ltd.zucp.happy.chatroom.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ltd.zucp.happy.R

/**
 * Type 1 to 4 maps to all, can-open, create and has-open; any other value leaves every option
 * unmarked.
 */
class OpenTypePopup(private val context: Context, private val type: Int) : PopupWindow(), View.OnClickListener {

    private lateinit var allButton: TextView
    private lateinit var canOpenButton: TextView
    private lateinit var createButton: TextView
    private lateinit var hasOpenButton: TextView

    /**
     * Stays -1, and selectedText stays null, until an option is tapped.
     */
    var selectedType = -1
        private set
    var selectedText: String? = null
        private set

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_open_type, null, false)
        contentView.also { view ->
            setContentView(view)
            allButton = view.findViewById(R.id.tvAll)
            canOpenButton = view.findViewById(R.id.tvCanOpen)
            createButton = view.findViewById(R.id.tvCreate)
            hasOpenButton = view.findViewById(R.id.tvHasOpen)

            allButton.setOnClickListener(this)
            canOpenButton.setOnClickListener(this)
            createButton.setOnClickListener(this)
            hasOpenButton.setOnClickListener(this)

            when (type) {
                1 -> allButton.setBackgroundResource(R.drawable.all_button_0554)
                2 -> canOpenButton.setBackgroundResource(R.drawable.all_button_0554)
                3 -> createButton.setBackgroundResource(R.drawable.all_button_0554)
                4 -> hasOpenButton.setBackgroundResource(R.drawable.all_button_0554)
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isOutsideTouchable = true
        isFocusable = false
        // A transparent background is set alongside outside-touch so taps outside the popup close
        // it; with focus off, the window beneath keeps key input.
        setBackgroundDrawable(ColorDrawable(0))
        isTouchable = true
    }

    override fun onClick(v: View?) {
        // The numbers here match the init highlighting, e.g. a tap on tvCreate gives 3 with that
        // button's text; the popup is dismissed after any click.
        when (v?.id) {
            R.id.tvAll -> {
                selectedText = allButton.text.toString()
                selectedType = 1
            }
            R.id.tvCanOpen -> {
                selectedText = canOpenButton.text.toString()
                selectedType = 2
            }
            R.id.tvCreate -> {
                selectedText = createButton.text.toString()
                selectedType = 3
            }
            R.id.tvHasOpen -> {
                selectedText = hasOpenButton.text.toString()
                selectedType = 4
            }
        }
        dismiss()
    }
}
