/*
 * Asks the user to confirm sending a gift; either button closes the dialog, but only the yes
 * button saves the "don't show again" choice and passes the click on to confirmListener.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.PreferenceStore

class GiftConfirmDialog : BindingDialogFragment(), View.OnClickListener {

    var confirmListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_gift_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYes).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Read before dismissNow, because once the dialog is torn down requireView would throw; a
        // checked box stores false under the key.
        val showToast = !requireView().findViewById<CheckBox>(R.id.checkNext).isChecked
        dismissNow()
        if (v?.id == R.id.tvYes) {
            PreferenceStore.getInstance().putBoolean("send_gift_show_toast", showToast)
            confirmListener?.onClick(v)
        }

    }
}
