/*
 * Reads the display's pixel width and height once, through the application instance, when the
 * class is first loaded. It also offers the navigation bar height, either read from system
 * resources or taken from a cache value that callers may set.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ltd.zucp.happy.base.CCApplication;

public class ScreenUtil {

    public static final int screenWidth;
    public static final int screenHeight;

    static {
        // Runs once at class load into final fields, so the sizes reflect the display at that
        // moment and are never refreshed later, e.g. after rotation.
        WindowManager wm = (WindowManager) CCApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getNavBarHeight() {
        try {
            Resources resources = CCApplication.getInstance().getResources();
            // Looks up the platform's navigation_bar_height dimension; an id of 0 means the
            // resource is absent, and that case or any exception yields 0.
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                return resources.getDimensionPixelSize(id);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Public and mutable; any nonzero value written here, even a negative one, is returned as is
     * by getNavBarHeightOrScreenHeight.
     */
    public static int navBarHeightCache = 0;

    // 优先返回缓存的高度，未设置时返回屏幕高度
    public static int getNavBarHeightOrScreenHeight() {
        if (navBarHeightCache != 0) {
            return navBarHeightCache;
        } else {
            return getScreenHeight();
        }
    }
}
