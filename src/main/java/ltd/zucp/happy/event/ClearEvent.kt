/*
 * Broadcasts a payload-free clear signal to subscribers on the default EventBus.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class ClearEvent {
    companion object Poster {
        fun post() {
            EventBus.getDefault().post(ClearEvent())
        }
    }
}
