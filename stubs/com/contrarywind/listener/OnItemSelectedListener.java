// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind, not served here): told when the
// wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
