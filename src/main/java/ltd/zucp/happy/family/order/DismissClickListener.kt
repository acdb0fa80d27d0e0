/*
 * Dismisses a PromptDialog when its confirm button is pressed, then returns whatever the base
 * adapter's confirm handler returns.
 */
package ltd.zucp.happy.family.order

import android.view.View
import ltd.zucp.happy.dialog.PromptDialog

/**
 * 关闭弹窗点击监听器
 */
class DismissClickListener : PromptDialog.PromptClickAdapter() {

    override fun onConfirmRequested(dialog: PromptDialog, v: View): Boolean {
        dialog.dismiss()
        return super.onConfirmRequested(dialog, v)
    }
}
