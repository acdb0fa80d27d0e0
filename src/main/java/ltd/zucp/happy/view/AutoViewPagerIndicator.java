/*
 * Draws a row of page dots for a ViewPager. setViewPager detaches the listener from any previous
 * pager and rebuilds one ImageView per page from the current drawable, size and margin. It then
 * registers a listener that moves the selected dot. The selected dot is disabled and the rest are
 * enabled, so the drawable's look must depend on the enabled state. Page positions are taken
 * modulo count, so a pager with more pages than dots cycles through them. Changes to the drawable
 * or margin take effect only on the next setViewPager call.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ltd.zucp.happy.R;

public class AutoViewPagerIndicator extends LinearLayout {
    ViewPager viewPager;
    private PageChangeListener pageChangeListener;
    private int count;
    private int drawableRes = R.drawable.selector_shape_page_indicator_idealike;
    private int dipMargin = 6;
    private float dipWidth = 6;
    private float dipHeight = 6;

    public AutoViewPagerIndicator(Context context) {
        super(context);
    }

    public AutoViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public float getDipHeight() {
        return dipHeight;
    }

    public int getDipMargin() {
        return dipMargin;
    }

    public float getDipWidth() {
        return dipWidth;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDipMargin(int dipMargin) {
        this.dipMargin = dipMargin;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setImageResource(int resId) {
        drawableRes = resId;
    }

    public void setViewPager(ViewPager viewPager, int count) {
        // Detaching the old listener first stops a previous pager from moving these dots after the
        // switch.
        if (this.viewPager != null && this.pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            this.pageChangeListener = null;
        }
        this.viewPager = viewPager;
        this.count = count;

        setupIndicators(viewPager, count, 0);
    }

    /**
     * Sizes are converted from dp on each rebuild. Every dot except the first gets the left
     * margin, so n dots span n widths plus n-1 margins. With a count of 0, the row is emptied and
     * no listener is added.
     */
    private void setupIndicators(ViewPager viewPager, int count, int position) {
        int leftMargin = dipToPx(getContext(), dipMargin);
        int width = dipToPx(getContext(), dipWidth);
        int height = dipToPx(getContext(), dipHeight);
        this.count = count;
        removeAllViews();
        if (this.count == 0)
            return;

        for (int i = 0; i < this.count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(drawableRes);
            LayoutParams layoutParams = new LayoutParams(width, height);
            if (i != 0) {
                layoutParams.leftMargin = leftMargin;
            }

            if (i != position) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            addView(imageView, layoutParams);
        }
        this.pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 6 dp gives 16.5 +
     * 0.5 = 17.0, so 17 px.
     */
    public static int dipToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the dot that is currently disabled; it starts at 0 to match the dot that
         * setupIndicators disables for the initial position.
         */
        private int currentPosition;

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // With 3 dots, page 4 selects dot 1. The previously selected dot is re-enabled before
            // the new one is disabled.
            final int index = position % count;
            View currentP = getChildAt(currentPosition);
            if (currentP != null) {
                currentP.setEnabled(true);
            }
            View v = getChildAt(index);
            if (v != null) {
                v.setEnabled(false);
            }
            currentPosition = index;
        }
    }
}
