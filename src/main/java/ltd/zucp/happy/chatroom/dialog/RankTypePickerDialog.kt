/*
 * Shows a two-item wheel for choosing a rank type, where selectedIndex is both input and result.
 * setDefaultIndex sets the wheel's starting item, and confirming copies the wheel position back
 * before calling the listener, so the listener can read it through getSelectedIndex.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment

class RankTypePickerDialog : BindingDialogFragment(){

    private var selectedIndex = 0
    private var onConfirmListener: View.OnClickListener? = null

    fun getOnConfirmListener(): View.OnClickListener? {
        return onConfirmListener
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Takes effect only if called before onViewCreated, which is where the wheel reads it.
     */
    fun setDefaultIndex(ind: Int) {
        selectedIndex = ind
    }

    fun setOnConfirmListener(listener: View.OnClickListener?) {
        onConfirmListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Cancel closes without touching selectedIndex, so it keeps the earlier value.
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissNow()
        }

        requireView().findViewById<TextView>(R.id.tvYes).setOnClickListener {
            // Stored before the listener runs, so getSelectedIndex already returns the new 0 or 1.
            selectedIndex = requireView().findViewById<WheelView>(R.id.wheelView).currentItem
            onConfirmListener?.onClick(it)
            dismissNow()
        }
        requireView().findViewById<WheelView>(R.id.wheelView).apply {
            setCyclic(false)
            setTextColorCenter(resources.getColor(R.color.text_and_bg_background))
            setTextSize(18f)
            setTextColorOut(resources.getColor(R.color.text_and_icon_primary))
            adapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(mutableListOf("真爱榜", "人气榜"))
            currentItem = selectedIndex
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rank_type
    }

    override fun getAnimationStyle(): Int {
        return R.style.PopAnimation
    }
}
