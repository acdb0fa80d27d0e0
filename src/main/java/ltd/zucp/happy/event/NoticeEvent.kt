/*
 * Posts notice events on the default EventBus, built either from text and fid or from a model.
 */
package ltd.zucp.happy.event

import ltd.zucp.happy.data.response.NoticeModel
import org.greenrobot.eventbus.EventBus

/**
 * desc   : 通知事件
 */
class NoticeEvent(val text: String, val fid: Long, var notice: NoticeModel? = null) {
    companion object Poster {
        fun post(text: String, fid: Long) {
            EventBus.getDefault().post(NoticeEvent(text, fid))
        }

        /**
         * Copies content and fid from the model and keeps the model itself in notice, which the
         * text-only overload leaves null.
         */
        fun post(model: NoticeModel) {
            EventBus.getDefault().post(NoticeEvent(model.content, model.fid, model))
        }
    }
}
