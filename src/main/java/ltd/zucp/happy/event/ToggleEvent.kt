/*
 * Posts an enabled flag on the default EventBus; calling post() with no argument sends false.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class ToggleEvent(val enabled: Boolean) {
    companion object Poster {
        fun post(enabled: Boolean = false) {
            EventBus.getDefault().post(ToggleEvent(enabled))
        }
    }
}
