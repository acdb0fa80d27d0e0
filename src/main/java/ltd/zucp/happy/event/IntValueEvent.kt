/*
 * Posts one integer on the default EventBus, callable statically from Java as IntValueEvent.post.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class IntValueEvent(val value: Int) {
    companion object Poster {
        @JvmStatic
        fun post(value: Int) {
            EventBus.getDefault().post(IntValueEvent(value))
        }
    }
}
