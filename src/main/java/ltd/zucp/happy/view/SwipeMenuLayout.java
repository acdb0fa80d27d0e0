/*
 * Lays out its first child at full width and the remaining visible children side by side to its
 * right. It reveals them by scrolling its own content horizontally between 0 and the menus' total
 * width. Touch handling intercepts a horizontal move past the touch slop and follows the finger
 * while clamping the scroll. On release a Scroller animates the row fully open or closed,
 * depending on whether more than half the menu is showing, and computeScroll steps that animation
 * each frame. The open flag changes only through setOpen, which notifies the listener only on an
 * actual change.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that swipes left to show a menu. The first child is the row, the other children form the
 * menu laid out to its right.
 */
public class SwipeMenuLayout extends ViewGroup {

    public interface SwipeListener {
        void onMenuStateChanged(boolean isOpen, SwipeMenuLayout layout);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private SwipeListener listener;
    private boolean swipeEnable = true;
    private boolean open;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling also closes an open menu, so a row cannot stay stuck open once swiping is off.
        if (!swipeEnable) {
            close();
        }
    }

    private int menuWidth() {
        int width = 0;
        // Starts at index 1 to skip the row content; GONE menu children add no width, matching
        // onLayout, which skips them too.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    public void expandMenu() {
        smoothScrollTo(menuWidth());
        // The flag and listener update at once, before the 250 ms scroll has finished.
        setOpen(true);
    }

    public void closeMenu() {
        smoothScrollTo(0);
        setOpen(false);
    }

    public void close() {
        closeMenu();
    }

    private void setOpen(boolean open) {
        if (this.open != open) {
            this.open = open;
            if (listener != null) {
                listener.onMenuStateChanged(open, this);
            }
        }
    }

    private void smoothScrollTo(int x) {
        // Scrolls by the difference from the current offset over 250 ms; invalidate triggers the
        // draw pass that calls computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each step scrolls and requests another frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content gets exactly the full width, and its measured height becomes this
            // layout's height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children take their own natural width and are forced to the content's height,
            // so they line up with the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit end to end from x=0, so the menu lies beyond the right edge until the
            // content is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a horizontal move beyond the slop takes over the gesture, leaving taps and
                // vertical moves to the children. The parent is then told not to intercept, so an
                // enclosing list cannot take the swipe away.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                // Moving the finger left raises the offset: scrollX 0, lastX 300 and new x 260
                // give 40. The clamp to 0..menuWidth stops the row moving right or past the menu.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles at the halfway point: with a 200px menu, an offset of 101 opens it and
                // 100 closes it.
                if (getScrollX() > menuWidth() / 2) {
                    expandMenu();
                } else {
                    closeMenu();
                }
                // A release that never passed the slop counts as a click on the row; a cancel
                // never does.
                if (!dragging && ev.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
