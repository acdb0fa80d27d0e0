/*
 * Shows the fragment_empty_content layout as a dialog with no data or listeners of its own;
 * touching outside cancels it, and newInstance builds one with no arguments.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment

class EmptyContentDialog : BindingDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_empty_content
    }

    companion object {
        fun newInstance(): EmptyContentDialog {
            return EmptyContentDialog()
        }
    }
}
