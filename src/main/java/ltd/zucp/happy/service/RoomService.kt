/*
 * Runs as a foreground service whose only visible output is a notification. onCreate registers the
 * channel on Android O and later and posts a default title and text, and each onStartCommand
 * replaces them with the key_title and key_content extras. Every post uses the same
 * notificationId, so startForeground updates one notification instead of adding more. Tapping it
 * fires a broadcast rather than opening an activity, and binding is not supported.
 */
package ltd.zucp.happy.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import ltd.zucp.happy.R

class RoomService : Service() {
    private var title: String? = null
    private var content: String? = null
    private val notificationId = 1000

    @TargetApi(26)
    private fun createChannel() {
        // This channel id must match the one passed to NotificationCompat.Builder in
        // buildNotification, or on Android O and later the notification has no channel to post to.
        val notificationChannel = NotificationChannel("ltd.zucp.happy_room_service_id", "房间消息", NotificationManager.IMPORTANCE_HIGH)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showForegroundNotification() {
        var notification: Notification?
        try {
            val intent = Intent(ChatRoomManager.ROOM_SERVICE_NAME)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later the broadcast is made explicit by naming the receiver
                // class, since implicit broadcasts no longer reach most manifest-declared
                // receivers.
                intent.component = ComponentName(packageName, "${packageName}.chatroom.RoomReceive")
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // replaces its extras each time.
            val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            notification = buildNotification(title, content, pendingIntent)
            startForeground(notificationId, notification)
        } catch (e: Exception) {
            Log.e("roomService", "create room notification failed!")
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
        title = "嗨皮星球"
        content = "欢迎光临"
        showForegroundNotification()
    }

    override fun onDestroy() {
        Log.i("roomService", "onDestroy")
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start intent without these extras, or a null intent on restart, sets both fields to
        // null, which gives a notification with no title or text.
        title = intent?.getStringExtra("key_title")
        content = intent?.getStringExtra("key_content")
        showForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun buildNotification(title: String?, content: String?, pendingIntent: PendingIntent): Notification {
        val notificationCompat: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationCompat = NotificationCompat.Builder(applicationContext, "ltd.zucp.happy_room_service_id")
        } else {
            notificationCompat = NotificationCompat.Builder(applicationContext, "ltd.zucp.happy_room_service_id")
            // Before Android O the channel id is ignored, and priority 0, the default, governs how
            // the notification is shown.
            notificationCompat.setPriority(0)
        }
        notificationCompat.setContentTitle(title)
        notificationCompat.setContentText(content)
        notificationCompat.setSmallIcon(R.drawable.ic_lock_now)
        notificationCompat.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
        notificationCompat.setContentIntent(pendingIntent)
        return notificationCompat.build()
    }
}
