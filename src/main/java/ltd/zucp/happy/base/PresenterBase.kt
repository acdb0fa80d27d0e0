package ltd.zucp.happy.base

import android.os.Handler
import android.os.Looper
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ltd.zucp.happy.data.response.ApiResponse
import ltd.zucp.happy.http.HttpResult

/**
 * Presenter基类
 * 提供safeApiCall、runOnMainThread、isActivityAlive
 */
abstract class PresenterBase : LifecycleCallbacks {

    /** 主线程Handler */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 获取Activity宿主 */
    abstract fun getHost(): ActivityHost?

    /**
     * 安全的API调用
     * 包装异常并返回Result
     */
    suspend fun <T> safeApiCall(
        block: suspend () -> HttpResult<T>,
        errorMsg: String
    ): HttpResult<T> {
        // Any exception thrown by block becomes a NetworkFailure whose IOException carries
        // errorMsg as its message and the original exception as its cause, so callers get a result
        // instead of a throw.
        return try {
            block()
        } catch (e: Exception) {
            // 将异常转换为HttpResult
            HttpResult.NetworkFailure(IOException(errorMsg, e))
        }
    }

    /**
     * 请求并转换响应
     * 处理ApiResponse解包和错误分支
     */
    suspend fun <T> PresenterBase.request(response: ApiResponse<T>): HttpResult<T> {
        // The response has already been fetched, so the try here only guards the conversion in
        // executeResponse, and any failure reports the fixed message.
        return safeApiCall(
            { executeResponse(response) },
            "请求失败"
        )
    }

    /**
     * 执行响应转换
     */
    suspend fun <T> executeResponse(
        response: ApiResponse<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpResult<T> = coroutineScope {
        // On a failed response, only errorBlock runs and successBlock is skipped; coroutineScope
        // returns only after any coroutines launched inside either block finish.
        if (!response.isSuccess()) {
            errorBlock?.invoke(this)
            return@coroutineScope HttpResult.ErrorMessage(response.msg)
        }
        successBlock?.invoke(this)
        HttpResult.Success(response.data)
    }

    /**
     * 主线程执行代码块
     */
    fun <T> runOnMainThread(value: T, block: (T) -> Unit) {
        // Posting queues the block behind pending main-looper messages, so it runs later even when
        // called from the main thread, with value as captured at call time.
        mainHandler.post(MainThreadRunnable(value, block))
    }

    /**
     * Activity是否存活
     * 用于安全地操作UI
     */
    fun isActivityAlive(): Boolean {
        // A null host, a null activity or a finishing activity all give false.
        return getHost()?.getActivity()?.let { !it.isFinishing } ?: false
    }

    /**
     * 释放资源
     * 子类实现以清理特定资源
     */
    protected abstract fun release()

    /**
     * ON START生命周期钩子
     */
    override fun onStart() {
        // 子类可覆写
    }

    /**
     * ON STOP生命周期钩子
     */
    override fun onStop() {
        // 子类可覆写
    }

    /**
     * ON DESTROY生命周期钩子
     * 释放资源
     */
    override fun onDestroy() {
        // release is called only from here, so a subclass overriding onDestroy must call super to
        // keep cleanup.
        release()
    }

    /**
     * 主线程Runnable
     */
    private class MainThreadRunnable<T>(
        private val value: T,
        private val block: (T) -> Unit
    ) : Runnable {
        override fun run() {
            block(value)
        }
    }
}
