/*
 * Dialog click handler that posts IndexEvent(2) on confirm; both handlers return false.
 */
package ltd.zucp.happy.findfriend

import android.view.View
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.event.IndexEvent

internal class RecordGuideListener : PromptDialog.PromptClickListener {
    override fun onConfirmRequested(dialog: PromptDialog?, view: View?): Boolean {
        IndexEvent.post(IndexEvent(2))
        return false
    }

    override fun onCancelRequested(dialog: PromptDialog?, view: View?): Boolean {
        return false
    }
}
