/*
 * Shows a two-button confirmation dialog whose title and description come from newInstance
 * arguments. onViewCreated fills the texts and routes both buttons to onClick, which dismisses the
 * dialog and then calls the optional listener for the tapped button.
 */
package ltd.zucp.happy.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ltd.zucp.happy.R

/**
 * 确定对话框
 *
 */
class ConfirmDialog2 : BindingDialogFragment(), View.OnClickListener {
    private var confirmListener: View.OnClickListener? = null
    fun setConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    private var cancelListener: View.OnClickListener? = null
    fun setCancelListener(listener: View.OnClickListener?) {
        cancelListener = listener
    }

    companion object {
        /**
         * Title and description travel in the arguments bundle and are read back in onViewCreated;
         * a null value leaves its text view empty.
         */
        fun newInstance(title: String?, desc: String?): ConfirmDialog2 {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("desc", desc)
            val fragment = ConfirmDialog2()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm
    /**
     * Dismisses before calling a listener, so the listener runs with the dialog already gone; any
     * other view id only dismisses.
     */
    override fun onClick(v: View?) {
        dismissNow()
        val id = v?.id
        if (id == R.id.btnYes) {
            confirmListener?.onClick(v)
        } else if (id == R.id.btnCancel) {
            cancelListener?.onClick(v)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val desc = arguments?.getString("desc")

        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDesc).text = desc
        requireView().findViewById<TextView>(R.id.btnYes).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener(this)
        // Back press and outside taps cannot close it, so a user must tap one of the two buttons.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
