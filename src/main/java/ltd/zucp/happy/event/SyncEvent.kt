/*
 * Broadcasts a payload-free sync signal; post is static for Java callers.
 */
package ltd.zucp.happy.event

import org.greenrobot.eventbus.EventBus

class SyncEvent {
    companion object Poster {
        @JvmStatic
        fun post() {
            EventBus.getDefault().post(SyncEvent())
        }
    }
}
