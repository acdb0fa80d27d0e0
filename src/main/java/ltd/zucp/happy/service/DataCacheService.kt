/*
 * Serves cached values by string key, storing each in two SparseArrays indexed by key.hashCode():
 * netCache holds the value and saveType holds its expiry rule.
 */
package ltd.zucp.happy.service

import android.util.SparseArray

object DataCacheService {
    private val netCache: SparseArray<Any> by lazy { SparseArray<Any>() }
    private val saveType: SparseArray<SaveTypeBean> by lazy { SparseArray<SaveTypeBean>() }

    @Synchronized
    fun <T> get(key: String?): T? {
        if (key == null || key.isEmpty()) {
            return null
        }
        val index = key.hashCode()
        val value = saveType[index]
        return if (value != null) {
            val rs = netCache[index] as T?
            if (value.type == 1) {
                value.value = value.value - 1
                if (value.value <= 0) {
                    netCache.remove(index)
                    saveType.remove(index)
                }
            }
            rs
        } else {
            null
        }
    }

    @Synchronized
    fun clear() {
        netCache.clear()
        saveType.clear()
    }
}
