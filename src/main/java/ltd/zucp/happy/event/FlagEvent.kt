/*
 * Posts a single boolean flag to FlagEvent subscribers on the default EventBus.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class FlagEvent(val flag: Boolean) {
    companion object Poster {
        fun post(flag: Boolean) {
            EventBus.getDefault().post(FlagEvent(flag))
        }
    }
}
