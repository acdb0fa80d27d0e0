/*
 * Posts three integers, kept in argument order, on the default EventBus; @JvmStatic lets Java call
 * IntTripleEvent.post directly.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class IntTripleEvent(val first: Int, val second: Int, val third: Int) {
    companion object Poster {
        @JvmStatic
        fun post(first: Int, second: Int, third: Int) {
            EventBus.getDefault().post(IntTripleEvent(first, second, third))
        }
    }
}
