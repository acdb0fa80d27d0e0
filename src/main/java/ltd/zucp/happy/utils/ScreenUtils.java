/*
 * Converts dp and sp to pixels with the system display metrics, so no Context is needed. Screen
 * and status-bar sizes are read from a Context's resources.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversion and screen sizes, called as ScreenUtils.* (and formerly ScreenUtils.*) across the app.
 * Screen width comes from {@link ScreenUtil}.
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        // The cast truncates: at density 1.5, 3 dp is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getWidth() {
        return ScreenUtil.getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension. When it is missing the id is 0 and
        // the height reported is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
