/*
 * Posts a string target id; EventBus routes by class, so TargetEvent subscribers do not receive
 * it.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TargetIdEvent(val targetId: String) {
    companion object Poster {
        fun post(targetId: String) {
            EventBus.getDefault().post(TargetIdEvent(targetId))
        }
    }
}
