/*
 * Contract for filling an item's views from a value, reporting selectability, and refreshing.
 */
package ltd.zucp.happy.gift;

import android.view.View;

public interface GiftItemBinder<T> {
    void bindItem(View[] itemViews, T t);

    boolean isSelectable(T t);

    void onRefresh();
}
