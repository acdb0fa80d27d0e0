/*
 * Lets the user record a voice clip by holding a button, play it back, and upload it together with
 * the id of the text card on top of the stack. A press held for 500 ms goes through the permission
 * request and starts the recorder, and releasing the button or sliding off it stops the recorder.
 * The recorder's callbacks drive a once-per-second clock and a circular progress view; these share
 * elapsedSeconds, startTime and stopTime. When recording stops, the length is checked against the
 * 5 to 30 second limits before the replay, redo and upload buttons appear. The presenter sends
 * card texts and upload progress back through AudioResultView, and a completed upload opens the
 * result screen and closes this one.
 */
package ltd.zucp.happy.findfriend

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.buihha.audiorecorder.Mp3Recorder
import kotlin.math.abs
import kotlin.math.floor
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.CardTextAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.AudioListRequest
import ltd.zucp.happy.data.response.AudioResultResponse
import ltd.zucp.happy.data.response.AudioTextListResponse
import ltd.zucp.happy.findfriend.listener.AudioResultView
import ltd.zucp.happy.findfriend.presenter.AudioUploadPresenter
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.message.chat.audio.AudioPlayManager
import ltd.zucp.happy.message.chat.audio.ProgressListener
import ltd.zucp.happy.message.chat.audio.UriListener
import ltd.zucp.happy.utils.IOUtil
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.view.CardLayoutManager
import ltd.zucp.happy.view.CircularProgressView
import ltd.zucp.happy.view.TextCardLayoutManager

class AddVolumeActivity : BaseActivity(), AudioResultView, View.OnClickListener {
    /**
     * The same presenter is also returned as the lifecycle listener, so it follows this activity's
     * lifecycle.
     */
    val presenter by lazy { AudioUploadPresenter(this) }
    /**
     * 0 means no gender is chosen yet; initData then shows the selection dialog instead of loading
     * texts.
     */
    private var gender = 0
    private val minDuration = 5
    private val maxDuration = 30
    /**
     * Posted at most once per second from onRecording. It shows the current count before
     * incrementing it, so the first tick reads 00:00. Going from 30 to 31 stops the recorder; a
     * tick that arrives after that clamps the count back to 30 and returns without redrawing.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (elapsedSeconds > maxDuration) {
                elapsedSeconds = maxDuration
                return
            }
            showClock(elapsedSeconds)
            if (elapsedSeconds == 0) {
                val circle_progress = findViewById<CircularProgressView>(R.id.circle_progress)
                // Progress runs at 100 units per second, here 3000 units over 30,000 ms, which
                // matches the recordSeconds * 100 that validateRecordDuration sets.
                circle_progress.startProgressAnimation(maxDuration * 100, maxDuration * 1000L)
            }
            elapsedSeconds++
            if (elapsedSeconds > maxDuration) {
                stopRecording()
            }
        }
    }
    /**
     * Stays 0 until the first onRecording callback sets it. recordSeconds is the whole seconds
     * between startTime and stopTime, and playback and upload both use it.
     */
    private var startTime = 0L
    private var stopTime = 0L
    private var recordSeconds = 0
    private var elapsedSeconds = 0
    /**
     * Throttles timer ticks; onStart resets it to 0 so the first audio callback always ticks.
     */
    private var lastUpdateTime = 0L
    /**
     * Set on ACTION_DOWN. A release less than 500 ms later clears recording, so the delayed
     * restartRunnable does nothing.
     */
    private var pressTime = 0L
    private var recording = true
    private val tempFilePrefix = "find_friend_temp"
    /**
     * One recorder is reused for every take; its mp3File is the clip that is both replayed and
     * uploaded.
     */
    private val record by lazy { com.buihha.audiorecorder.Mp3Recorder() }
    val adapter by lazy { CardTextAdapter() }
    private lateinit var layoutManager: TextCardLayoutManager

    override fun getLifecycleListener(): LifecycleListener {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_push
    }

    override fun initData() {
        val user = UserManager.getInstance().user
        gender = user.gender
        // A known gender loads the texts at once; otherwise the user must pick one first.
        if (gender > 0) {
            requestAudioList(gender)
        } else {
            val dialog = FindFriendSexSelectDialog()
            dialog.setCancelOnTouchOutside(false)
            // Dismissing the dialog without a choice leaves gender at 0 and closes the screen.
            dialog.setOnDismissListener {
                if (gender == 0) {
                    finish()
                }
            }
            dialog.setSexSelectListener {
                gender = it
                presenter.updateGender(it)
            }
            dialog.showDialog(supportFragmentManager)
        }
    }

    override fun initView() {
        // Asks for permissions up front without recording, so a later long press only has to start
        // the recorder.
        requestRecordPermission(false)
        initCardList()
        initRecordListeners()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_record_finish -> {
                // A non-null current URI is treated as playback in progress, so the same button
                // toggles between stop and play.
                if (AudioPlayManager.getInstance().currentUri != null) {
                    AudioPlayManager.getInstance().stop()
                    findViewById<CircularProgressView>(R.id.circle_progress).setProgress(0)
                    showClock(recordSeconds)
                } else {
                    findViewById<CircularProgressView>(R.id.circle_progress).setProgress(0)
                    AudioPlayManager.getInstance().setProgressListener(progressListener)
                    AudioPlayManager.getInstance()
                        .play(this, Uri.fromFile(record.mp3File), playListener)
                    // The animation length matches the clip; for example, 12 seconds animates to
                    // 1200 units over 12,000 ms.
                    findViewById<CircularProgressView>(R.id.circle_progress).startProgressAnimation(
                        recordSeconds * 100,
                        recordSeconds * 1000L
                    )
                }
            }

            R.id.record_again -> {
                resetRecordView()
            }

            R.id.record_upload -> {
                uploadRecord()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes pending clock ticks and any delayed recorder start, so they cannot run while the
        // activity is stopped.
        handler.removeCallbacks(timerRunnable)
        handler.removeCallbacks(restartRunnable)
    }

    private fun requestRecordPermission(startRecord: Boolean) {
        val appName = getString(R.string.app_name)
        PermissionHelper.requestPermissions(
            supportFragmentManager,
            "${appName}想要访问您的麦克风及存储卡读写权限",
            "为了您能正常体验声音鉴定相关功能，${appName}需要向您申请麦克风录音及文件存储权限",
            object : PermissionUtils.FullCallback {
                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // The toast appears if any permission is denied, whether once or forever.
                    if (deniedForever.isNullOrEmpty().not() || denied.isNullOrEmpty().not()) {
                        ToastUtils.showShort("请打录音权限!")
                    }
                }

                override fun onGranted(granted: MutableList<String>) {
                    if (startRecord) {
                        try {
                            // Any take still running is stopped before a new file is started in
                            // the cache directory.
                            if (record.isRecording()) {
                                record.stopRecording()
                            }
                            record.startRecording(
                                IOUtil.getVideoCacheRoot(this@AddVolumeActivity).absolutePath,
                                createTempFileName()
                            )
                        } catch (ex: Exception) {
                            ToastUtils.showShort("无法启动录音:${ex.message}")
                            Log.e(
                                "startRecord",
                                ex.message.toString()
                            )
                        }
                    }
                }

            }, "android.permission-group.MICROPHONE", "android.permission-group.STORAGE"
        )
    }

    private val progressDialog by lazy {
        AudioProgressDialog()
    }

    private fun setRecordButtonsVisible(visible: Boolean) {
        // true means a finished take is ready: the begin group hides and the replay, redo and
        // upload groups show.
        if (visible) {
            findViewById<Group>(R.id.group_record_begin).visibility = View.GONE
            findViewById<Group>(R.id.group_record_finish).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_record_again).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_record_upload).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_record_begin).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_record_finish).visibility = View.GONE
            findViewById<Group>(R.id.group_record_again).visibility = View.GONE
            findViewById<Group>(R.id.group_record_upload).visibility = View.GONE
        }
    }

    private fun setRecordImage(isFinish: Boolean) {
        if (isFinish) {
            findViewById<ImageView>(R.id.img_record_finish).setImageResource(R.drawable.icon_stop)
        } else {
            findViewById<ImageView>(R.id.img_record_finish).setImageResource(R.drawable.fragment_audio_icon_audiotest2)
        }
    }

    override fun onAudioTextList(data: List<AudioTextListResponse>) {
        adapter.setItemsAndNotify(data)
    }

    override fun onAudioResult(progress: Int, response: AudioResultResponse?) {
        // A negative progress means failure: the progress dialog closes, the failure dialog opens
        // and the recorder UI resets.
        if (progress < 0) {
            if (progressDialog.isShowRequested) {
                progressDialog.dismissNow()
            }
            val dialog = FindFriendDialog()
            dialog.showDialog(supportFragmentManager)
            resetRecordView()
            return
        }
        if (progress >= 100) {
            progressDialog.updateProgress(progress)
            // The 700 ms delay keeps 100% on screen before leaving. The isFinishing check skips
            // this work if the activity is already closing.
            handler.postDelayed({
                if (isFinishing) {
                    return@postDelayed
                }
                if (progressDialog.isShowRequested) {
                    progressDialog.dismissNow()
                }
                // With a null response the dialog still closes, but the screen stays open.
                if (response != null) {
                    IntentNavigator.openVoiceResultData(this, response)
                    finish()
                }
            }, 700)
            return
        }
        if (!progressDialog.isShowRequested) {
            progressDialog.showDialog(supportFragmentManager)
        }
        progressDialog.updateProgress(progress)
    }

    override fun onRefreshDone() {
        requestAudioList(gender)
    }

    private fun requestAudioList(gender: Int) {
        presenter.fetchAudioTextList(AudioListRequest(gender, 0, 0))
    }

    private fun initCardList() {
        findViewById<RecyclerView>(R.id.card_text).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.card_text).adapter = adapter
        val cardSwipeCallback = TextCardLayoutManager.CardSwipeCallback<AudioTextListResponse>(adapter)
        cardSwipeCallback.setListener(object :
            CardLayoutManager.CardSwipeListener<AudioTextListResponse> {
            override fun onCardSwiping(
                viewHolder: RecyclerView.ViewHolder,
                ratio: Float,
                direction: Int
            ) {
                // Fades the card as it moves, so a full swipe (ratio 1) gives alpha 0.8.
                val alpha = 1 - abs(ratio) * 0.2f
                viewHolder.itemView.alpha = alpha
            }

            override fun onCardSwiped(
                viewHolder: RecyclerView.ViewHolder,
                user: AudioTextListResponse,
                direction: Int,
                position: Int
            ) {
                // Restores the alpha that onCardSwiping lowered, so the recycled view starts fully
                // opaque.
                viewHolder.itemView.alpha = 1F
            }

            override fun onCardsEmpty() {
                // Once every card has been swiped away, a fresh set for the same gender is
                // fetched.
                requestAudioList(gender)
            }
        })
        val touchHelper = ItemTouchHelper(cardSwipeCallback)
        // The layout manager receives the touch helper, which is attached to the same RecyclerView
        // just below.
        layoutManager = TextCardLayoutManager(findViewById<RecyclerView>(R.id.card_text), touchHelper)
        findViewById<RecyclerView>(R.id.card_text).layoutManager =
            layoutManager
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.card_text))
    }

    private val playListener by lazy {
        object : UriListener {
            /**
             * Whether playback starts or fails, the button returns to the non-stop image.
             */
            override fun onUriReady(uri: Uri?) {
                showRecordStop()
            }

            override fun onUriFailed(uri: Uri?) {
                showRecordStop()
            }

            /**
             * When playback is cleared, the clock resets to 00:00 and the button shows the stop
             * icon.
             */
            override fun onUriCleared(uri: Uri?) {
                startRecordingUi()
            }
        }
    }

    private val progressListener by lazy {
        object : ProgressListener {
            override fun onProgress(index: Int, position: Long, duration: Long) {
                // The callback is moved onto the UI thread before touching views. The position is
                // floored to whole seconds, so 2,999 ms shows 00:02.
                runOnUiThread {
                    showClock(floor(position / 1000F).toInt())
                }
            }

        }
    }

    private fun showClock(seconds: Int) {
        // Minutes are fixed at 00, so 7 seconds shows as 00:07.
        findViewById<TextView>(R.id.tvClock).text = String.format("00:%02d", seconds)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecordListeners() {
        findViewById<ImageView>(R.id.img_record).setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Recording does not start on touch; the start is delayed 500 ms to tell a
                    // hold from a tap.
                    pressTime = System.currentTimeMillis()
                    recording = true
                    handler.postDelayed(restartRunnable, 500)
                }

                MotionEvent.ACTION_UP -> {
                    // A release under 500 ms counts as a tap and cancels the pending start. Any
                    // release also stops a running take.
                    if (System.currentTimeMillis() - pressTime < 500) {
                        recording = false
                    }
                    stopRecording()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Dragging the finger outside the button's measured bounds ends the take, as
                    // lifting it would.
                    if (motionEvent.x < 0
                        || motionEvent.y < 0
                        || motionEvent.x > view.measuredWidth
                        || motionEvent.y > view.measuredHeight
                    ) {
                        stopRecording()
                    }
                }
            }
            // Returning true consumes the DOWN event, so the MOVE and UP events keep arriving
            // here.
            true
        }
        record.setRecordListener(object : Mp3Recorder.OnRecordListener {
            override fun onStart() {
                // Cleared here so the first onRecording callback records the real start time.
                startTime = 0L
                showRecordStart()
            }

            override fun onStop() {
                stopTime = System.currentTimeMillis()
                validateRecordDuration()
            }

            override fun onRecording(length: Int, dbDb: Double) {
                val time = System.currentTimeMillis()
                if (startTime == 0L) {
                    startTime = time
                }
                // Because lastUpdateTime starts at 0, the first callback always ticks. Callbacks
                // at 0, 400 and 1000 ms after that produce ticks at 0 and 1000.
                if (time - lastUpdateTime >= 1000) {
                    lastUpdateTime = time
                    handler.post(timerRunnable)
                }
            }
        })
        findViewById<ImageView>(R.id.img_record_finish).setOnClickListener(this)
        findViewById<ImageView>(R.id.record_again).setOnClickListener(this)
        findViewById<ImageView>(R.id.record_upload).setOnClickListener(this)
    }

    private val restartRunnable = object : Runnable {
        override fun run() {
            // Skips the start if the press was already released as a tap or the activity is
            // closing.
            if (!recording || isFinishing) {
                return
            }
            if (record.isRecording()) {
                record.stopRecording()
            }
            // The recorder actually starts in onGranted of this request.
            requestRecordPermission(true)
        }
    }

    private fun stopRecording() {
        // ACTION_UP, leaving the bounds and the 30-second tick can all call this method, and the
        // check makes repeated calls harmless.
        if (record.isRecording()) {
            Log.i("record", "stop")
            record.stopRecording()
        }
    }

    private fun showRecordStart() {
        Log.i("record", "start")
        // Resets the tick count and throttle so the clock and progress animation begin again from
        // zero.
        elapsedSeconds = 0
        lastUpdateTime = 0L
        findViewById<TextView>(R.id.tvClock).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvClock).text = "00:00"
    }

    private fun showRecordStop() {
        setRecordImage(false);
    }

    private fun startRecordingUi() {
        showRecordStart()
        setRecordImage(true)
    }

    private fun resetRecordView() {
        // Stops any replay before the take is discarded, then hides the clock and result buttons.
        if (AudioPlayManager.getInstance().currentUri != null) {
            AudioPlayManager.getInstance().stop()
        }
        findViewById<TextView>(R.id.tvClock).visibility = View.GONE
        findViewById<CircularProgressView>(R.id.circle_progress).setProgress(0)
        setRecordButtonsVisible(false)
    }

    private fun validateRecordDuration() {
        // No duration check or view update runs while the activity is closing.
        if (isFinishing) {
            return
        }
        runOnUiThread {
            // The elapsed time is floored: 12,800 ms gives 12 and is accepted; 4,900 ms gives 4
            // and 31,200 ms gives 31, and both are rejected with the progress cleared.
            recordSeconds = floor((stopTime - startTime) / 1000f).toInt()
            findViewById<CircularProgressView>(R.id.circle_progress).setProgress(recordSeconds * 100)
            if (minDuration <= recordSeconds && maxDuration >= recordSeconds) {
                setRecordButtonsVisible(true)
            } else {
                ToastUtils.showShort("请录制$minDuration-${maxDuration}秒的录音!")
                findViewById<CircularProgressView>(R.id.circle_progress).setProgress(0)
            }
        }
    }

    private fun createTempFileName(): String {
        // A millisecond timestamp keeps each take's file name distinct within the cache directory.
        return tempFilePrefix + System.currentTimeMillis() + ".mp3"
    }

    private fun uploadRecord() {
        // Rejects uploads that are too short; recordSeconds is 0 before any take, so uploading
        // with no take also ends here.
        if (recordSeconds < minDuration) {
            ToastUtils.showShort("录音时间不能少于${minDuration}秒!")
            return;
        }
        runOnUiThread {
            if (AudioPlayManager.getInstance().currentUri != null) {
                AudioPlayManager.getInstance().stop()
            }
            var currentId = 0L
            // Sends the id of the card on top of the stack, or 0 if no cards are loaded.
            if (adapter.itemCount > 0) {
                currentId = adapter.getItem(0).sid
            }
            val file = record.mp3File
            presenter.uploadAudio(file, recordSeconds, currentId)
        }
    }
}
