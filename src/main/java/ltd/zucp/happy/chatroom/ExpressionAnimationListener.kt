/*
 * Tracks whether the SVGA animation for one expression message has played to its end, so the
 * caller can later check the message and its finished state together.
 */
package ltd.zucp.happy.chatroom

import com.opensource.svgaplayer.SVGACallback

import ltd.zucp.happy.data.roommessages.ExpressionMessage

open class ExpressionAnimationListener(
    private val message: ExpressionMessage,
    private var finishedState: Boolean = false
) : SVGACallback {

    fun getMessage(): ExpressionMessage = message

    fun isFinished(): Boolean = finishedState

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onPause() {
    }

    /**
     * Sets the flag for good: nothing here clears it, so a listener that has finished once stays
     * finished.
     */
    override fun onFinished() {
        finishedState = true
    }
}
