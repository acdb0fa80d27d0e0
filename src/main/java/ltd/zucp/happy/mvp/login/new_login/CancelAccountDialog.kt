/*
 * Shows a two-button confirmation dialog. The cancel button hands control straight back to the
 * listener. The commit button stores the held login data in UserManager, posts activeCancelAccount
 * with an empty body and, when data comes back, passes that same login data to the listener's
 * onConfirm. Callers build it with a listener and chain setLoginData before showing it.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class CancelAccountDialog(val listener: CancelAccountListener? = null) : BindingDialogFragment() {
    var loginData: LoginData? = null
        private set
    override fun getLayoutId(): Int {
        return R.layout.dialog_cancel_account_layout
    }

    /**
     * Returns the dialog itself so the call can be chained onto the constructor.
     */
    fun setLoginData(loginData: LoginData): CancelAccountDialog {
        this.loginData = loginData
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without the listener that showed it.
        if (listener == null) {
            dismissNow()
            return
        }
        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            listener.onCancel(this)
        }
        requireView().findViewById<TextView>(R.id.commit_btn).setOnClickListener {
            // Stored before the request is enqueued. If loginData is null, nothing is stored here
            // and onConfirm below is never reached.
            loginData?.let { it1 -> UserManager.getInstance().setLoginData(it1) }
            ApiClient.getApi().activeCancelAccount(Empty())
                .enqueue(object : HttpCallback2<Empty>() {
                    // Left empty, so nothing in the dialog changes when the request ends;
                    // dismissing it is up to the listener.
                    override fun onFinish() {
                    }

                    override fun onData(data: Empty) {
                        loginData?.let { it1 -> listener.onConfirm(this@CancelAccountDialog, it1) }
                    }
                })
        }
    }

    interface CancelAccountListener {
        fun onCancel(dialog: CancelAccountDialog)
        fun onConfirm(dialog: CancelAccountDialog, loginData: LoginData)
    }
}
