// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served here): told each time the
// wheels move to another time.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
