/*
 * Posts a family id on the default EventBus to TokenEvent subscribers.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class TokenEvent(val familyId: Long) {
    companion object Poster {
        fun post(familyId: Long) {
            EventBus.getDefault().post(TokenEvent(familyId))
        }
    }
}
