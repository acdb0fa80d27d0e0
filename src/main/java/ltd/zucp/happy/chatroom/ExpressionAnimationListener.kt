package ltd.zucp.happy.chatroom

import com.opensource.svgaplayer.b

import ltd.zucp.happy.data.roommessages.ExpressionMessage

class ExpressionAnimationListener(
    private val message: ExpressionMessage,
    private var finishedState: Boolean = false
) : b {

    fun getMessage(): ExpressionMessage = message

    fun isFinished(): Boolean = finishedState

    override fun a(frame: Int, percentage: Double) {
    }

    override fun b() {
    }

    /**
     * Only this no-argument override sets finishedState; the other two leave it unchanged.
     */
    override fun a() {
        finishedState = true
    }
}
