/*
 * Wraps one ViewModelStore as an owner and carries the usage count that AppViewModelProvider
 * raises and lowers to decide when to clear it.
 */
package ltd.zucp.happy.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.util.concurrent.atomic.AtomicInteger

class ViewStore(private val viewStore:ViewModelStore) :ViewModelStoreOwner{

    override val viewModelStore: ViewModelStore
        get() = viewStore
    @Volatile
    var counter :AtomicInteger = AtomicInteger(0)
        private set
}
