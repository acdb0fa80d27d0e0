/*
 * Posts one long value on the default EventBus, callable statically from Java.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class LongValueEvent(val value: Long) {
    companion object Poster {
        @JvmStatic
        fun post(value: Long) {
            EventBus.getDefault().post(LongValueEvent(value))
        }
    }
}
