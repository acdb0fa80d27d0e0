package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class LongFlagEvent(value: Long, flag: Boolean) {
    companion object Poster {
        fun post(value: Long, flag: Boolean) {
            EventBus.getDefault().post(LongFlagEvent(value, flag))
        }
    }
}
