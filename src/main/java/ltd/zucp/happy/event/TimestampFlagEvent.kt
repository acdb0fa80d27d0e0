/*
 * Posts a user id together with a do-not-disturb flag on the default EventBus.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TimestampFlagEvent(val userId: Long, val doNotDisturb: Boolean) {
    companion object Poster {
        fun post(userId: Long, doNotDisturb: Boolean) {
            EventBus.getDefault().post(TimestampFlagEvent(userId, doNotDisturb))
        }
    }
}
