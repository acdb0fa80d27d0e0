/*
 * Posts a string target id on the default EventBus to TargetEvent subscribers.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TargetEvent(val targetId: String) {
    companion object Poster {
        fun post(targetId: String) {
            EventBus.getDefault().post(TargetEvent(targetId))
        }
    }
}
