// Stand-in for DanMu's DanMuView (com.anbetter.danmuku, not served here): the bullet-comment view. The
// app only places it in a layout, so it is a plain empty view.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanMuView extends View {
    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
