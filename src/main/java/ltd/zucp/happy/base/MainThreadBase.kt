/*
 * Base for lifecycle listeners that post work to the main looper and need to know whether their
 * host activity is still usable. onDestroy hands cleanup to release, and onStart and onStop do
 * nothing.
 */
package ltd.zucp.happy.base

import android.os.Handler
import android.os.Looper

abstract class MainThreadBase : LifecycleListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    protected val handler: Handler
        get() = mainHandler

    fun <T> postToMain(value: T, task: (T) -> Unit) {
        mainHandler.post { task.invoke(value) }
    }

    val isHostAlive: Boolean
        get() {
            val host = getHost()
            val activity = host?.activity2
            // A null host or null activity counts as not alive, the same as a finishing one.
            return activity != null && !activity.isFinishing
        }

    abstract fun getHost(): ActivityProvider?

    override fun onDestroy() {
        this.release()
    }

    protected abstract fun release()

    override fun onStart() {}

    override fun onStop() {}
}
