/*
 * Small view helpers shared across screens, mostly wrappers that accept null. The visibility
 * methods all end in setViewVisible (GONE) or setViewInvisible (INVISIBLE). Both
 * bindMagicIndicator overloads use createNavigator and pass their pager's setCurrentItem, so
 * tapping a title changes the page. The only shared state is the last click time used by
 * isFastDoubleClick.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * View helpers called as ViewUtils.* across the app: visibility, keyboard, touch checks and the
 * MagicIndicator tab bar bound to a ViewPager / ViewPager2.
 */
public class ViewUtils {

    /**
     * In milliseconds; two clicks closer together than this count as a double click.
     */
    private static final long FAST_CLICK_INTERVAL = 300;
    /**
     * Static, so every caller on every screen shares one timestamp.
     */
    private static long lastClickTime;

    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // GONE frees the layout space, while setViewInvisible uses INVISIBLE, which keeps it.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setVisible(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    public static void setShown(View view, boolean shown) {
        setViewVisible(view, shown);
    }

    public static void setViewInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        setViewInvisible(view, visible);
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method attaches to the focused view;
        // SHOW_IMPLICIT makes a request that is not forced.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput4(View view) {
        showSoftInput(view);
    }

    public static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        // getRawX and getRawY are screen coordinates, so the view's bounds are also taken on
        // screen. Rect.contains excludes the right and bottom edges.
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first call returns false because lastClickTime starts at 0. The timestamp is
        // updated even on a fast click, so taps every 200 ms keep reporting fast. elapsedRealtime
        // is used so that wall-clock changes cannot affect the result.
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /** The first (or, with fromTop false, the last) child of the list that is wholly on screen. */
    public static View findVisibleItemView(RecyclerView recyclerView, boolean fromTop) {
        if (recyclerView == null) {
            return null;
        }
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            // Only attached children are checked. Child top and bottom are relative to the list,
            // so a child partly past either edge is skipped; the result is null when no child is
            // fully shown.
            View child = recyclerView.getChildAt(fromTop ? i : count - 1 - i);
            if (child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public static void disableOverScroll(ViewPager2 viewPager) {
        if (viewPager != null && viewPager.getChildCount() > 0) {
            // ViewPager2 scrolls inside its first child view, so the edge effect is turned off
            // there. Nothing happens if that child does not exist yet.
            viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static void bindMagicIndicator(MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                                          Context context, boolean adjustMode) {
        indicator.setNavigator(createNavigator(context, titles, adjustMode, viewPager::setCurrentItem));
        // ViewPagerHelper forwards the ViewPager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void bindMagicIndicator(MagicIndicator indicator, ViewPager2 viewPager, List<String> titles,
                                          Context context, boolean adjustMode) {
        indicator.setNavigator(createNavigator(context, titles, adjustMode, viewPager::setCurrentItem));
        // For ViewPager2 the same three events are forwarded by hand. Each call registers another
        // callback, so binding twice forwards every event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public static void setupIndicator(MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                                      Context context, boolean adjustMode) {
        bindMagicIndicator(indicator, viewPager, titles, context, adjustMode);
    }

    /**
     * Lets both pager types pass their setCurrentItem as a method reference.
     */
    private interface PageSelector {
        void select(int index);
    }

    private static CommonNavigator createNavigator(Context context, List<String> titles, boolean adjustMode,
                                                   PageSelector selector) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs, so getTitleView is never asked to read from
                // it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                // Grey when unselected and dark when selected; the view blends between the two
                // while a page is scrolling.
                title.setNormalColor(Color.parseColor("#8A8A8A"));
                title.setSelectedColor(Color.parseColor("#333333"));
                title.setText(titles.get(index));
                // index is captured for each title, so a tap selects exactly that page.
                title.setOnClickListener(v -> selector.select(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 10 dp width instead of following the
                // title's width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(ScreenUtils.dpToPx(10));
                line.setLineHeight(ScreenUtils.dpToPx(3));
                line.setRoundRadius(ScreenUtils.dpToPx(2));
                return line;
            }
        });
        return navigator;
    }
}
