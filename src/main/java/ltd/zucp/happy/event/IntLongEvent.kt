package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class IntLongEvent(val count: Int, val timestamp: Long) {
    companion object Poster {
        @JvmStatic
        fun post(count: Int, timestamp: Long) {
            EventBus.getDefault().post(IntLongEvent(count, timestamp))
        }
    }
}
