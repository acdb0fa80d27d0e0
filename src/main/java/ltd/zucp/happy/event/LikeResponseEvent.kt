/*
 * Pairs an AddLikeResponse with a trend id and posts both on the default EventBus; Java can call
 * LikeResponseEvent.post statically.
 */
package ltd.zucp.happy.event

import ltd.zucp.happy.data.response.AddLikeResponse
import org.greenrobot.eventbus.EventBus

class LikeResponseEvent(val trendId: Long, val res: AddLikeResponse) {
    companion object Poster {
        @JvmStatic
        fun post(trendId: Long, res: AddLikeResponse) {
            EventBus.getDefault().post(LikeResponseEvent(trendId, res))
        }
    }
}
