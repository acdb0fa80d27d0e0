/*
 * Broadcasts a payload-free logout signal to subscribers on the default EventBus.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class LogoutEvent {
    companion object Poster {
        fun post() {
            EventBus.getDefault().post(LogoutEvent())
        }
    }
}
