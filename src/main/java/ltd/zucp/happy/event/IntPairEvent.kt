/*
 * Posts two integers on the default EventBus, with post callable statically from Java as
 * IntPairEvent.post.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class IntPairEvent(val first: Int, val second: Int) {
    companion object Poster {
        @JvmStatic
        fun post(first: Int, second: Int) {
            EventBus.getDefault().post(IntPairEvent(first, second))
        }
    }
}
