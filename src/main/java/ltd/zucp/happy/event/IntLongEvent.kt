/*
 * Posts a count plus a trend id on the default EventBus; @JvmStatic lets Java call
 * IntLongEvent.post directly.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class IntLongEvent(val count: Int, val trendId: Long) {
    companion object Poster {
        @JvmStatic
        fun post(count: Int, trendId: Long) {
            EventBus.getDefault().post(IntLongEvent(count, trendId))
        }
    }
}
