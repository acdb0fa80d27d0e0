/*
 * Compares two states of the same mic seat and packs only the changed fields into a Bundle under
 * fixed string keys. The seat's boss flag is always compared. An empty seat (user_id 0) is checked
 * only for its lock state. An occupied seat is checked for its gift, user and PK fields.
 */
package ltd.zucp.happy.chatroom

import android.os.Bundle

import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MiniUser

object MicDiffBundles {
    // Collects only the fields that differ between the two mics; null when nothing changed.
    @JvmStatic
    fun buildChangeBundle(oldMic: Mic?, newMic: Mic?): Bundle? {
        // If either side is missing there is nothing to compare against, so no partial update is
        // produced.
        if (oldMic == null || newMic == null) return null

        val bundle = Bundle()
        if (oldMic.is_boss != newMic.is_boss) {
            bundle.putInt("mic_boss", newMic.is_boss)
        }

        // The branch depends on the old seat only. A seat going from empty to occupied therefore
        // reports just its boss and lock changes, not the new user's fields.
        if (oldMic.user_id == 0L) {
            if (oldMic.is_lock != newMic.is_lock) {
                bundle.putInt("is_lock", newMic.is_lock)
            }
        } else {
            // The trigger is the gift price, but the value stored is the icon. For example, a
            // price going from 10 to 20 stores the new icon under "gift_icon".
            if (oldMic.gift_info?.giftPrice != newMic.gift_info?.giftPrice) {
                bundle.putString("gift_icon", newMic.gift_info?.giftIcon)
            }

            if (oldMic.user?.isOn != newMic.user?.isOn) {
                // When the new mic has no user, the stored value falls back to 1 here and for the
                // ban flag, and to 0 for score, role and the PK fields.
                bundle.putInt("user_is_on", newMic.user?.isOn ?: 1)
            }

            if (oldMic.user?.mallHead?.img != newMic.user?.mallHead?.img) {
                bundle.putString("user_mall", newMic.user?.mallHead?.img)
            }

            if (oldMic.user?.isBanMic != newMic.user?.isBanMic) {
                bundle.putInt("user_is_ban_mic", newMic.user?.isBanMic ?: 1)
            }

            if (oldMic.user?.avatarUrl != newMic.user?.avatarUrl) {
                bundle.putString("user_avatarUrl", newMic.user?.avatarUrl)
            }

            if (oldMic.user?.nickName != newMic.user?.nickName) {
                bundle.putString("user_nickname", newMic.user?.nickName)
            }

            if (oldMic.user?.score != newMic.user?.score) {
                bundle.putLong("user_score", newMic.user?.score ?: 0)
            }

            if (oldMic.user?.role != newMic.user?.role) {
                bundle.putInt("user_role", newMic.user?.role ?: 0)
            }

            if (oldMic.mic_pk_info?.pkScore != newMic.mic_pk_info?.pkScore) {
                bundle.putLong("pk_score", newMic.mic_pk_info?.pkScore ?: 0L)
            }

            if (oldMic.mic_pk_info?.pkStatus != newMic.mic_pk_info?.pkStatus) {
                bundle.putInt("pk_status", newMic.mic_pk_info?.pkStatus ?: 0)
            }
        }

        // An empty Bundle is turned into null, so callers can test for "no change" without
        // checking the size.
        return if (bundle.size() == 0) null else bundle
    }
}
