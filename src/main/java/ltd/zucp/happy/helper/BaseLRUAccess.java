/*
 * Size-bounded map that evicts least recently used entries, built on LinkedHashMap in access
 * order. Subclasses can veto or react to an eviction through onDestroyEntry.
 */
package ltd.zucp.happy.helper;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLRUAccess<K, V> extends LinkedHashMap<K, V> {

    private int mMaxSize;

    public BaseLRUAccess(int initialCapacity, int maxSize) {
        this(initialCapacity, maxSize, 0.75f);
    }

    public BaseLRUAccess(int initialCapacity, int maxSize, float loadFactor) {
        // Passing true for access order makes get and put move an entry to the tail, so the head
        // is always the least recently used.
        super(initialCapacity, loadFactor, true);
        mMaxSize = maxSize;
    }


    public int getMaxSize() {
        return mMaxSize;
    }

    // The eldest entry is only evicted when over capacity and the subclass agrees
    @Override
    protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        boolean flag = size() > mMaxSize;
        if (flag) {
            // Example: maxSize 2, put a and b, get a, put c; size 3 exceeds 2, and the eldest is
            // now b, which is evicted if onDestroyEntry agrees.
            flag &= onDestroyEntry(eldest);
        }
        return flag;
    }

    protected boolean onDestroyEntry(Map.Entry<K, V> kvEntry) {
        return true;
    }

    /**
     * Shrinking does not trim at once; LinkedHashMap checks eviction only after each insertion and
     * removes at most one entry per put.
     */
    public void setMaxSize(int maxSize) {
        this.mMaxSize = maxSize;
    }
}
