/*
 * Converts each system volume-change broadcast into the music stream's volume as a 0–100 value and
 * passes it to ChatRoomManager, skipping broadcasts that arrive within 100 ms of the last one
 * handled.
 */
package ltd.zucp.happy.chatroom.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager

class VolumeChangeReceiver : BroadcastReceiver() {
    // Used to ignore volume broadcasts arriving within 100 ms of the previous one
    private var lastVolumeTime: Long = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action.equals("android.media.VOLUME_CHANGED_ACTION", ignoreCase = false)) {
            if (System.currentTimeMillis() - lastVolumeTime < 100) return
            // The time is stored only for handled broadcasts, so a burst closer than 100 ms apart
            // still lets about one through every 100 ms.
            lastVolumeTime = System.currentTimeMillis()
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Integer division rounds down, so current 7 of maximum 15 gives 700 / 15 = 46.
            val volvalue = currentVolume * 100 / maxVolume
            HappyLog.logInfoTag("game", "volume = ${volvalue}")
            ChatRoomManager.getInstance().onGameVolumeChanged(volvalue)
        }
    }
}
