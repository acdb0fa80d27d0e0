// Stand-in for ViewPagerLib's BannerViewPager (com.zhengsr.viewpagerlib, not served here): a ViewPager
// with one page per item, each inflated from the caller's layout and filled by its
// PageHelperListener; its indicator follows the page, and with autoLoop it moves on every few
// seconds while shown.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.PageIndicator;

public class BannerViewPager extends ViewPager {
    private static final long LOOP_DELAY_MS = 3000;
    private boolean autoLoop;
    private PageIndicator indicator;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // After the last page, the modulo sends the pager back to page 0 with a smooth
                // scroll across every page. For example, with 4 items, (3 + 1) % 4 gives 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            scheduleLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * The library's banner takes its loop and switch times from XML attributes. This stub ignores
     * the AttributeSet, so looping always uses the fixed LOOP_DELAY_MS of 3 seconds.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPage(position);
                }
            }
        });
    }

    public <T> void setPageListener(PageBean bean, final int layoutId, boolean autoLoop, final PageHelperListener<T> listener) {
        @SuppressWarnings("unchecked")
        final List<T> items = (List<T>) bean.datas;
        indicator = bean.indicator instanceof PageIndicator ? (PageIndicator) bean.indicator : null;
        if (indicator != null) {
            indicator.setPageCount(items.size());
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                if (listener != null) {
                    listener.bindView(page, items.get(position));
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        this.autoLoop = autoLoop;
        scheduleLoop();
    }

    public <T> void setPageData(PageBean bean, int layoutId, boolean autoLoop, PageHelperListener<T> listener) {
        setPageListener(bean, layoutId, autoLoop, listener);
    }

    private void scheduleLoop() {
        removeCallbacks(loop);
        if (autoLoop && isAttachedToWindow()) {
            postDelayed(loop, LOOP_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
