// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview, not served here): a
// wheel adapter over a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
