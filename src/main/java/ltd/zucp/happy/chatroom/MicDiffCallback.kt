/*
 * Compares old and new mic-seat lists for DiffUtil. A seat is the same item when its user id and
 * position both match. It is unchanged only when every compared field matches. For changed seats,
 * getChangePayload builds a partial-update Bundle from MicDiffBundles tagged for
 * ChatRoomMicAdapter. areContentsTheSame also acts: it queues a PK level notice with
 * ChatRoomManager when a score crosses a threshold, and writes a risen score back into the old
 * item.
 */
package ltd.zucp.happy.chatroom

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.pk.PKLevelModel
import ltd.zucp.happy.service.ChatRoomManager

class MicDiffCallback(private val oldList: List<Mic>?,
                      private val newList: List<Mic>?) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // A null list counts as empty.
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMic = oldList?.get(oldItemPosition)
        val newMic = newList?.get(newItemPosition)
        // Compared through safe calls, so two null entries count as the same item.
        return oldMic?.user_id == newMic?.user_id && (oldMic?.pos == newMic?.pos)
        
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)

        // When no bundle is built, the safe call skips putInt and null is returned as the payload.
        val bundle = MicDiffBundles.buildChangeBundle(oldItem, newItem)
        bundle?.putInt(ChatRoomMicAdapter.refreshKey, 3)//刷新数据
        return bundle
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldMic = oldList?.get(oldItemPosition)
        val newMic = newList?.get(newItemPosition)
        if (oldMic == null || newMic == null) {
            return false
        } else if (oldMic.is_boss != newMic.is_boss) {//房主
            return false
        } else if (oldMic.user_id == 0L) {//如果用户id是0
            return oldMic.is_lock == newMic.is_lock//是否锁麦
        } else if (oldMic.mic_pk_info?.pkScore != newMic.mic_pk_info?.pkScore) {//刷新pk分数
            val oldScore = (oldMic.mic_pk_info?.pkScore ?: 0L)
            val newScore = (newMic.mic_pk_info?.pkScore ?: 0L)
            // 分数跨过等级线时通知升级
            val level =
                    when {
                        oldScore + 1 <= 300000L && newScore >= 300000L -> 300000
                        oldScore + 1 <= 131400L && newScore >= 131400L -> 131400
                        oldScore + 1 <= 52000L && newScore >= 52000L -> 52000
                        oldScore + 1 <= 10000L && newScore >= 10000L -> 10000
                        else -> -1
                    }
            if (level > 0) {
                ChatRoomManager.getInstance().enqueuePkLevel(oldMic.user_id, PKLevelModel(level, newMic.user?.nickName, newMic.user?.avatarUrl))
                return false
            } else {
                // A score that falls or stays equal while pkScore differs is reported as changed.
                if (oldScore >= newScore) {
                    return false
                }
                // The rise crosses no line, so the old item takes the new score, and the seat
                // falls through to the checks below.
                oldMic.mic_pk_info?.pkScore = newScore
            }

        }
        if (oldMic.gift_info?.giftPrice != newMic.gift_info?.giftPrice) {//麦上的礼物图标
            return false
        } else if (oldMic.user?.isOn != newMic.user?.isOn) {//是否连接
            return false
        } else if (oldMic.user?.mallHead?.img != newMic.user?.mallHead?.img) {
            return false
        } else if (oldMic.user?.isBanMic != newMic.user.isBanMic) {
            return false
        } else if (oldMic.user?.avatarUrl != newMic.user?.avatarUrl) {
            return false
        } else if (oldMic.user?.nickName != newMic.user?.nickName) {
            return false
        } else if (oldMic.user?.score != newMic.user?.score) {
            return false
        } else if (oldMic.user?.role != newMic.user?.role) {
            return false
        } else {
            // Reached only when every field above matches; the PK status decides the result.
            return oldMic.mic_pk_info?.pkStatus == newMic.mic_pk_info?.pkStatus
        }
    }
}
