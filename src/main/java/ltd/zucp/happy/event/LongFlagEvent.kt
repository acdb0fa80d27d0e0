/*
 * Posts a long and a boolean on the default EventBus; without @JvmStatic, Java must call
 * LongFlagEvent.Poster.post.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class LongFlagEvent(val value: Long, val flag: Boolean) {
    companion object Poster {
        fun post(value: Long, flag: Boolean) {
            EventBus.getDefault().post(LongFlagEvent(value, flag))
        }
    }
}
