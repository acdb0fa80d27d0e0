package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TimestampFlagEvent(val timestamp: Long, val active: Boolean) {
    companion object Poster {
        /**
         * Each call builds a new event, so no state is shared between posts.
         */
        fun post(timestamp: Long, active: Boolean) {
            EventBus.getDefault().post(TimestampFlagEvent(timestamp, active))
        }
    }
}
