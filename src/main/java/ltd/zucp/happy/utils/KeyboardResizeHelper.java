/*
 * Keeps an activity's root content view sized to the visible window while the soft keyboard is
 * open. attachListener finds the first child of the activity's content frame and registers a
 * global-layout listener. On each layout, that listener compares the visible display height with
 * the root height and sets the child's layout height.
 */
package ltd.zucp.happy.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {
    private View contentView;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int previousHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private Activity activity;
    /**
     * Constructor for KeyboardResizeHelper.
     */
    public KeyboardResizeHelper(Activity activity) {
        this.activity = activity;
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    /**
     * A gap larger than a quarter of the root height counts as the keyboard. With a root of 2000,
     * visible 1200 gives a gap of 800 > 500, so the height is set to 1200. Visible 1900 gives a
     * gap of 100, so the full 2000 is restored. requestLayout runs only when the visible height
     * changed.
     */
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != previousHeight) {
            int fullHeight = contentView.getRootView().getHeight();
            int heightDifference = fullHeight - visibleHeight;

            // Check if the keyboard is showing
            if (heightDifference > fullHeight/4) {
                contentLayoutParams.height = fullHeight - heightDifference;
            } else {
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }

    /**
     * Creates a new helper for the given activity; no reference to it is kept here.
     */
    public static KeyboardResizeHelper createFor(Activity activity) {
        return new KeyboardResizeHelper(activity);
    }
    /**
     * Call after the content view is set, since it takes child 0 of android.R.id.content. The
     * layout params are stored here before any layout callback can read them.
     */
    public void attachListener() {
        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = layout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
