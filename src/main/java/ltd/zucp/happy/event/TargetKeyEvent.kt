/*
 * Posts a string target id as its own event class, with post callable statically from Java.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TargetKeyEvent(val targetId: String) {
    companion object Poster {
        @JvmStatic
        fun post(targetId: String) {
            EventBus.getDefault().post(TargetKeyEvent(targetId))
        }
    }
}
