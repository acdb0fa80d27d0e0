/*
 * Shows JavaScript alert() and confirm() calls from a WebView as native dialogs. Both handlers
 * return true, which tells the WebView the dialog is handled here. Both also install a key
 * listener that swallows every key, including back. Alert releases the page script at once, while
 * confirm waits and reports which button the user picks.
 */
package ltd.zucp.happy.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class DialogWebChromeClient : WebChromeClient() {
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val builder = AlertDialog.Builder(view.context)
        builder.setMessage(message).setPositiveButton("确定", null)
        builder.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
                // Consuming every key, together with setCancelable(false) below, leaves the OK
                // button as the way to close this dialog.
                return true
            }
        })
        builder.setCancelable(false)
        builder.create().show()
        // Confirmed right after show(), so the page script carries on while the dialog is still on
        // screen instead of waiting for the tap.
        result.confirm()
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle("警告") //设置title
            .setMessage(message)
            .setPositiveButton(
                "确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        result.confirm()
                    }
                }).setNeutralButton("取消",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        result.cancel()
                    }
                })
        // If the dialog is cancelled instead of answered by a button, the page still receives
        // cancel, so its confirm() evaluates to false.
        builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                result.cancel()
            }
        })
        builder.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
                return true
            }
        })
        builder.create().show()
        return true
    }
}
