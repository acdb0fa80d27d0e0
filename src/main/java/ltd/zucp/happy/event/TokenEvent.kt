package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TokenEvent(val token: Long) {
    companion object Poster {
        fun post(token: Long) {
            EventBus.getDefault().post(TokenEvent(token))
        }
    }
}
