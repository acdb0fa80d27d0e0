/*
 * Broadcasts a payload-free reset signal to subscribers on the default EventBus.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class ResetEvent {
    companion object Poster {
        fun post() {
            EventBus.getDefault().post(ResetEvent())
        }
    }
}
