// Stand-in for ViewPagerLib's ZoomIndicator (com.zhengsr.viewpagerlib, not served here): a row of
// dots, the current page's dot drawn with the selected drawable and a little larger.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ZoomIndicator extends LinearLayout implements PageIndicator {
    private int selectedRes;
    private int unselectedRes;
    private int current;

    public ZoomIndicator(Context context) {
        this(context, null);
    }

    /**
     * The library's ZoomIndicator reads its dot drawables, size, margin and zoom from XML
     * attributes. This stub ignores them and uses 6 dp dots, a 1.3 zoom and white circles until
     * setSelector or setUnSelected is called.
     */
    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setSelector(int res) {
        selectedRes = res;
        refresh();
    }

    public void setUnSelected(int res) {
        unselectedRes = res;
        refresh();
    }

    @Override
    public void setPageCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        if (current >= count) {
            current = 0;
        }
        refresh();
    }

    @Override
    public void setCurrentPage(int position) {
        current = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == current;
            int res = selected ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setBackgroundResource(res);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
                dot.setBackground(circle);
            }
            float scale = selected ? 1.3f : 1f;
            dot.setScaleX(scale);
            dot.setScaleY(scale);
        }
    }
}
