/*
 * Maps row view types to factories that make chat delegates, with a default factory for any type
 * not registered.
 */
package ltd.zucp.happy.message.chat.holder;

import android.util.SparseArray;

public class DelegateRegistry<T> {
    private SparseArray<DelegateFactory<T>> factories = new SparseArray<>();

    private DelegateFactory<T> defaultFactory;

    public DelegateRegistry(DelegateFactory<T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public ChatItemDelegate<T> getDelegate(int viewType) {
        DelegateFactory<T> delegateFactory = factories.get(viewType);
        if (delegateFactory != null) {
            // Each lookup creates a new delegate, so holders never share one.
            return delegateFactory.createDelegate();
        } else {
            return defaultFactory.createDelegate();
        }
    }

    public void registerFactory(DelegateFactory<T> factory) {
        // A later factory with the same view type replaces the earlier one.
        factories.put(factory.getViewType(), factory);
    }

    public interface DelegateFactory<T> {
        int getViewType();

        ChatItemDelegate<T> createDelegate();
    }


}
