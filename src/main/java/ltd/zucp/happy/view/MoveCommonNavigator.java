/*
 * Wraps a ViewPager and steals any move gesture that is at least as vertical as it is horizontal,
 * so its children never get those moves. Mostly horizontal moves are left to the children, and
 * touch handling is passed to the ViewPager unchanged.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MoveCommonNavigator extends ViewPager {

    private int downY;
    private int downX;

    public MoveCommonNavigator(Context context) {
        super(context);
    }

    public MoveCommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the delta steady even if this view moves during the gesture.
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downX = x;
                // The down event is never intercepted, so children still see the start of every
                // gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - downY;
                int deltaX = x - downX;
                // Ties are intercepted too, including a move with no displacement at all.
                if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                    // 竖直方向滑动距离不小于水平方向时拦截
                    return true;
                }
                break;
        }
        // Returns false instead of calling super.onInterceptTouchEvent, so the pager's own swipe
        // interception is never consulted here.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.onTouchEvent(ev);
    }


}
