/*
 * Shows queued dialog messages one at a time on the main thread. enqueueMessage appends to
 * pendingMessages, whose head is the message on screen while currentMessage is set. showNextDialog
 * builds a dialog for that head through DialogFactory, and the dialog's close callback drops the
 * head and calls showNextDialog again. The write lock guards changes to the list, while
 * currentMessage and currentDialog are assigned from the posted block and from the close callback.
 */
package ltd.zucp.happy.service

import java.util.concurrent.locks.ReentrantReadWriteLock
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.data.BaseDialogMessage
import ltd.zucp.happy.data.IDialogDismiss
import ltd.zucp.happy.data.IToastDialog
import ltd.zucp.happy.utils.ThreadUtils

object NotificationDialogService {
    private val lock by lazy {
        ReentrantReadWriteLock()
    }
    /**
     * 当前显示的通知
     */
    private var currentMessage: BaseDialogMessage? = null
    /**
     * 当前通知框
     */
    private var currentDialog: IToastDialog? = null
    /**
     * 待显示的通知
     */
    private var pendingMessages: MutableList<BaseDialogMessage> = mutableListOf()

    /**
     * 获取待执行的通知
     */
    private fun popNextMessage(): BaseDialogMessage? {
        var next: BaseDialogMessage? = null
        lock.writeLock().lock()
        try {
            // With a message current, the head is the one just shown, so it is dropped before
            // peeking; with none current, the head is only peeked and stays queued until its
            // dialog closes.
            if (currentMessage != null) {
                if (pendingMessages.size > 0) {
                    pendingMessages.removeAt(0)
                }
            }
            if (pendingMessages.size > 0) {
                next = pendingMessages[0]
            }
        } finally {
            lock.writeLock().unlock()
        }
        return next
    }

    private fun clearCurrentMessage() {
        lock.writeLock().lock()
        try {
            if (currentMessage != null) {
                if (pendingMessages.size > 0) {
                    pendingMessages.removeAt(0)
                }
                currentDialog = null
                currentMessage = null
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun enqueueMessage(dialogMessage: BaseDialogMessage) {
        lock.writeLock().lock()
        try {
            pendingMessages.add(dialogMessage)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun showNextDialog() {
        // A quick check on the caller's thread; the same check is repeated inside the posted
        // block, because the state can change before that block runs.
        if (currentDialog != null && currentDialog!!.isShowDialog()) {
            return
        }
        ThreadUtils.postToMain {
            if (currentDialog != null && currentDialog!!.isShowDialog()) {
                return@postToMain
            }
            val activity = if (BaseActivity.getCurrentActivity() == null) {
                BaseActivity.getTopActivity()
            } else {
                BaseActivity.getCurrentActivity()
            }
            // With no usable activity the queue is left untouched, so the messages wait for the
            // next showNextDialog call.
            if (activity == null || activity.isFinishing) {
                return@postToMain
            }
            currentMessage = popNextMessage()
            if (currentMessage != null) {
                currentDialog = DialogFactory.createDialog(currentMessage!!, activity)
                if (currentDialog == null) {
                    // Trace with [A, B] where B yields no dialog: currentMessage stays B, so the
                    // repeated popNextMessage removes B and returns null, which ends the chain.
                    showNextDialog()
                } else {
                    currentDialog?.setCloseBack(object : IDialogDismiss {
                        override fun onClose() {
                            clearCurrentMessage()
                            showNextDialog()
                        }
                    })
                    currentDialog?.showDialog()
                }
            }
        }
    }
}
