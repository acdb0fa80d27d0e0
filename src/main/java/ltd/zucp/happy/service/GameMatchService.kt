/*
 * Polls the server for a game match while matching is on, and limits how often the match dialog
 * appears. startMatch starts a background HandlerThread and posts message 100. Each time the
 * handler handles that message, it sends a match request for the current chat room's game and,
 * while matching is still true, posts the message again 8 seconds later. stopMatch clears the
 * flag, drops pending messages and quits the thread, which ends the loop. Results show only as a
 * toast on a non-success response or as an error log.
 */
package ltd.zucp.happy.service

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.data.GameMatchMessage
import ltd.zucp.happy.data.request.GameMatchRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

object GameMatchService {

    /**
     * Read by the handler loop after each request to decide whether to schedule the next one.
     */
    private var matching = false

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private fun startHandler() {
        if (handlerThread == null) {
            handlerThread = HandlerThread("game_match_thread")
            handlerThread?.start()
        }

        if (handler == null) {
            // Bound to the background thread's looper, so each match request is issued off the
            // calling thread.
            handler = object : Handler(handlerThread?.looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    HappyLog.logInfoTag("game", "matching.......")
                    if (msg.what == 100) {
                        sendMatchRequest()

                        if (matching) {
                            // Checked after the request, so once stopMatch clears the flag no
                            // further message is scheduled.
                            sendEmptyMessageDelayed(100, 8 * 1000)
                        }
                    }
                }
            }
        }
    }

    private fun releaseHandler() {
        if (handler != null) {
            // Passing null removes every pending message, including an already delayed 100, before
            // the thread is quit.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }

        if (handlerThread != null) {
            if (handlerThread!!.isAlive) {
                handlerThread!!.quit()
                handlerThread = null
            }
        }
    }


    private fun sendMatchRequest() {
        ApiClient.getApi()
            .roomGameMatching(GameMatchRequest(
                ChatRoomManager.getInstance().roomId,
                ChatRoomManager.getInstance().gameInfo?.game_conf?.name))
            .enqueue(GameMatchCallback())
    }


    val isMatching: Boolean
        get() = matching


    fun startMatch() {
        // A second call while matching, or while the old thread is still alive, is ignored, so two
        // polling loops never run at once.
        if (!matching && (handlerThread == null || !handlerThread!!.isAlive)) {
            HappyLog.logInfoTag("game", "begin match....")
            startHandler()
            // Set before the first message is posted so the first handling already reschedules
            // itself.
            matching = true
            handler?.sendEmptyMessage(100)
        }
    }


    fun stopMatch() {
        HappyLog.logInfoTag("game", "stop match....")
        if (matching) {
            matching = false
            releaseHandler()
        }
    }


    @Volatile
    private var lastDialogTime: Long = 0

    fun showMatchDialog(message: GameMatchMessage?) {

        // 10秒钟内只展示一次匹配的弹窗
        synchronized(this) {
            // lastDialogTime starts at 0, so the first call always passes; after a dialog at time
            // t, a call at t+9000 gives 9000 and is dropped, while one at t+10001 is shown.
            val time = System.currentTimeMillis() - lastDialogTime
            HappyLog.logInfoTag("game", "show game match dialog time = $time")

            if (time <= 10 * 1000) {
                return
            }

            lastDialogTime = System.currentTimeMillis()

            NotificationDialogService.enqueueMessage(message!!)
            NotificationDialogService.showNextDialog()
        }
    }


    class GameMatchCallback : HttpCallback<HttpResponse<Empty>>() {
        override fun onSuccess(data: HttpResponse<Empty>) {
            if (!data.isSuccess) {
                ToastUtils.showShort(data.msg)
            }
        }

        override fun onError(error: Throwable) {
            HappyLog.logErrorTag("game", "match failed:${error.message}")
        }

    }

}
