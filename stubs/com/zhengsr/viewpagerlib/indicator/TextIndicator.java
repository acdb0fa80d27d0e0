// Stand-in for ViewPagerLib's TextIndicator (com.zhengsr.viewpagerlib, not served here): shows
// "current/total".
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TextIndicator extends TextView implements PageIndicator {
    private int count;

    public TextIndicator(Context context) {
        this(context, null);
    }

    public TextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setPageCount(int count) {
        this.count = count;
        setCurrentPage(0);
    }

    @Override
    public void setCurrentPage(int position) {
        setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
