// Stand-in for Android-PickerView's CustomListener (not served here): handed the caller's own layout
// for the picker's top part, so it can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
