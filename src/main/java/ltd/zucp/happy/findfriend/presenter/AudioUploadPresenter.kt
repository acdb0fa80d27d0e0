/*
 * Drives the find-friend voice flow: it uploads a recorded file to object storage, registers it
 * with the server, then polls the server for the appraisal result. Each stage is reported through
 * the view's onAudioResult, whose first argument works as a stage value: 35 after the upload, 50
 * after registration, 60 to 80 while retries run, 100 with the result and -1 on failure.
 * uploadAudio must come first, because submitAudio sets the audioId and delay that the polling
 * reads. The presenter also updates the user's gender and loads the list of texts to read aloud.
 * Callbacks reach the view only while it is set, and release clears it.
 */
package ltd.zucp.happy.findfriend.presenter

import android.util.Log
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.UserGender
import ltd.zucp.happy.data.request.AddAudioRequest
import ltd.zucp.happy.data.request.AudioListRequest
import ltd.zucp.happy.data.request.AudioResultRequest
import ltd.zucp.happy.data.request.SelfInfoChangeRequest
import ltd.zucp.happy.data.response.AddAudioResponse
import ltd.zucp.happy.data.response.AudioResultResponse
import ltd.zucp.happy.data.response.AudioTextListResponse
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.findfriend.listener.AudioResultView
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.Md5Utils
import ltd.zucp.happy.utils.OssUploader
import ltd.zucp.happy.utils.ThreadUtils

class AudioUploadPresenter(resultView: AudioResultView?) : MainThreadBase() {
    private var view: AudioResultView? = resultView
    /**
     * Counts the polls that have failed since the last uploadAudio; retryOrFail allows four of
     * them before it reports failure.
     */
    private var retryCount = 0
    /**
     * Server id of the registered audio, set by submitAudio and read by each poll; it stays 0
     * until then.
     */
    private var audioId: Long = 0
    /**
     * Delay in ms before each poll; submitAudio replaces this default with a value derived from
     * the audio duration.
     */
    private var pollDelay: Long = 3000
    // polls the appreciation result of the uploaded audio
    private val pollTask = Runnable { fetchAudioResult(UserManager.getInstance().userId) }

    /**
     * Sends the gender after mapping it from its int value with UserGender.getSexByValue. Only
     * after the server accepts it is the request copied into the local user record, so local state
     * changes only when the server has changed.
     */
    fun updateGender(gender: Int) {
        val request = SelfInfoChangeRequest()
        request.gender = UserGender.getSexByValue(gender)
        ApiClient.getApi().changeSelfInfo(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (data.isSuccess) {
                    UserManager.getInstance().fillSelfInfoRequest(request)
                    if (isHostAlive) getActiveView()?.onRefreshDone()
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("setUserSex", error.message)
            }
        })
    }

    override fun getHost(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun getActiveView(): AudioResultView? {
        return view
    }

    /**
     * Asks the server for texts to read aloud and passes their list to the view; a server error is
     * shown as a toast, while a network error is only logged.
     */
    fun fetchAudioTextList(request: AudioListRequest) {
        ApiClient.getApi().getAudioTextList(request).enqueue(object : HttpCallback<HttpListResponse<AudioTextListResponse>>() {
            override fun onSuccess(data: HttpListResponse<AudioTextListResponse>) {
                if (data.isSuccess) {
                    if (isHostAlive) getActiveView()?.onAudioTextList(data.data.list)
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("getAudioContentList", "getAudioContentList failed:" + error.message)
            }
        })
    }


    /**
     * One poll: on success the current user is attached to the result and stage 100 is reported
     * with it. Any server or network failure goes to retryOrFail, which may schedule the next
     * poll.
     */
    fun fetchAudioResult(userId: Long) {
        val request = AudioResultRequest(userId, audioId)
        ApiClient.getApi().getAudioAppreciateResult(request).enqueue(object : HttpCallback<HttpResponse<AudioResultResponse>>() {
            override fun onSuccess(data: HttpResponse<AudioResultResponse>) {
                if (data.isSuccess) {
                    val result = data.data
                    result.user = UserManager.getInstance().user
                    getActiveView()?.onAudioResult(100, data.data)
                } else {
                    retryOrFail(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                retryOrFail(error.message?:"")
            }
        })
    }

    fun uploadAudio(file: File, type: Int, length: Long) {
        // Resets the retry budget so that each new upload gets a full set of polls.
        retryCount = 0
        OssUploader.getInstance().uploadFileAsync(OssUploader.findFriendVolumeDir, file,
                object : ResultCallback<PutObjectRequest> {
                    override fun onResult(result: PutObjectRequest) {
                        Log.i("upload", (result.objectKey));
                        if (isHostAlive) {
                            getActiveView()?.onAudioResult(35, null)
                            // The file's MD5, its storage key, type and length together make up
                            // the registration request.
                            var md5 = Md5Utils.md5File(file)
                            var key = result.objectKey
                            val request = AddAudioRequest(md5, key, type, length)
                            submitAudio(request)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        if (isHostAlive) {
                            getActiveView()?.onAudioResult(-1, null)
                        }
                        ToastUtils.showShort("" + (e?.message))
                    }
                })
    }

    /**
     * With retryCount starting at 0, the first four failures report stages 50, 60, 70 and 80 and
     * each reposts the poll after pollDelay. The fifth failure finds retryCount at 4, reports -1
     * and toasts the message.
     */
    private fun retryOrFail(s: String) {
        if (retryCount > 3) {
            if (isHostAlive) {
                getActiveView()?.onAudioResult(-1, null)
            }
            ToastUtils.showShort("" + s)
        } else {
            getActiveView()?.onAudioResult(50 + (retryCount++) * 10, null)
            ThreadUtils.postToMainDelayed(pollTask, pollDelay)
        }
    }

    fun submitAudio(request: AddAudioRequest) {
        ApiClient.getApi().addAudio(request).enqueue(object : HttpCallback<HttpResponse<AddAudioResponse>>() {
            override fun onSuccess(data: HttpResponse<AddAudioResponse>) {
                if (data.isSuccess) {
                    getActiveView()?.onAudioResult(50, null)
                    // The arithmetic is integer: a duration of 12 gives (5000 + 12 / 5 * 1000) / 3
                    // = (5000 + 2000) / 3 = 2333 ms between polls.
                    pollDelay = (5000 + request.audio_duration / 5 * 1000) / 3L
                    // audioId must be set before the poll is posted, because the poll builds its
                    // request from it.
                    audioId = data.data.audio_id
                    ThreadUtils.postToMainDelayed(pollTask, pollDelay)
                } else {
                    if (isHostAlive) {
                        getActiveView()?.onAudioResult(-1, null)
                    }
                    ToastUtils.showShort("" + data.msg)
                }
            }

            override fun onError(error: Throwable) {
                if (isHostAlive) {
                    getActiveView()?.onAudioResult(-1, null)
                }
                ToastUtils.showShort("" + error.message)
            }
        })
    }
}
