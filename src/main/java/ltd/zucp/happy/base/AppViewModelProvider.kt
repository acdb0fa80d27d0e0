/*
 * Lets activities that pass the same string key share one ViewModelStore, so they get the same
 * ViewModels. The get method checks that it runs on the main thread and that the activity has an
 * application and a lifecycle, then reuses or creates the key's ViewStore and raises its counter.
 * It also registers a destroy observer that lowers the counter. A get call must happen after
 * onCreate has started and on the main thread.
 */
package ltd.zucp.happy.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ltd.zucp.happy.utils.ThreadUtils

object AppViewModelProvider {

    /**
     * Plain HashMap keyed by the caller's string. It is safe to touch only because get enforces
     * the main thread and lifecycle callbacks are delivered there too.
     */
    private val viewStores = HashMap<String, ViewStore>(4)

    operator fun get(key: String, activity: ComponentActivity): ViewModelProvider {
        if (!ThreadUtils.isMainThread()) {
            throw IllegalAccessException("only mainThread can get this ViewModelProvider ")
        }
        if (activity.application == null) {
            throw IllegalAccessException("Your activity is not yet attached to the " +
                    "Application instance. You can't request ViewModel " +
                    "before onCreate call.")
        }
        if (activity.lifecycle == null) {
            throw IllegalStateException("getLifecycle() returned null in ComponentActivity's " +
                    "constructor. Please make sure you are lazily constructing your Lifecycle " +
                    "in the first call to getLifecycle() rather than relying on field " +
                    "initialization.")
        }
        var store = viewStores[key]
        if(store == null){
            store = ViewStore(ViewModelStore())
            viewStores[key] = store
        }
        // Each call adds one, and its own observer takes one away on destroy.
        store.counter.incrementAndGet()

        activity.lifecycle.addObserver(object :LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event == Lifecycle.Event.ON_DESTROY){
                    val vs = viewStores[key]
                    vs?.apply {
                        // At zero the ViewModels are cleared and the key is dropped, so a
                        // later get starts with a fresh store.
                        //正常销毁
                        if(counter.decrementAndGet() <= 0 && !activity.isChangingConfigurations){
                            vs.viewModelStore.clear()
                            viewStores.remove(key)
                        }
                    }
                }
            }
        })
        // Every caller of the same key gets a provider over the same store, so a ViewModel class
        // resolves to one shared instance.
        return ViewModelProvider(store)
    }

    /**
     * Does the same as get with the arguments in the other order, for callers that don't use index
     * syntax.
     */
    fun getAppViewModelProvider(activity: ComponentActivity, key: String): ViewModelProvider {
        return AppViewModelProvider.get(key, activity)
    }
}
