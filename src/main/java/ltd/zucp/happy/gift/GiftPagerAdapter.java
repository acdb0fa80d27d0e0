/*
 * Splits a flat gift list into ViewPager pages of a fixed size. Each page is a FrameLayout holding
 * a grid RecyclerView whose item adapter a subclass supplies through createPageAdapter. setData
 * rebuilds every page and decides the selection. Item adapters report taps back through bindItem,
 * which stores the new selection, calls onRefresh when the selection changed and hides the views
 * handed over by the previous tap. The selection is the only state shared by all pages, and
 * isSameItem decides what counts as the same item.
 */
package ltd.zucp.happy.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.utils.ScreenUtils;

public abstract class GiftPagerAdapter<T> extends PagerAdapter implements GiftItemBinder<T> {
    /**
     * Being static, these sizes are shared by every adapter; with 4 columns and 8 items, a page
     * shows two full rows.
     */
    public static int spanCount = 4;
    public static int pageSize = 8;
    private Context context;
    private List<View> pageLayouts = new ArrayList<>();
    private List<T> gifts = new ArrayList<>();
    private T selectedItem = null;
    /**
     * Views handed to the last bindItem call; they are made invisible when another item is bound.
     */
    private View[] currentPageViews;

    GiftPagerAdapter(Context context) {
        this.context = context;

    }

    /**
     * Builds one page and appends it, so pages must be added in index order; the page's index is
     * what createPageAdapter receives as startIndex.
     */
    private void addPage(int startIndex) {
        FrameLayout page = new FrameLayout(context);
        FrameLayout.LayoutParams pageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pageLayoutParams.gravity = Gravity.CENTER;

        RecyclerView rc = new RecyclerView(context);
        rc.setPadding(0, ScreenUtils.dpToPx(20), 0, 0);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        rc.setLayoutManager(layoutManager);
        rc.setAdapter(createPageAdapter(this, gifts, startIndex, page));
        page.addView(rc, pageLayoutParams);

        pageLayouts.add(page);
    }

    public abstract RecyclerView.Adapter createPageAdapter(GiftItemBinder<T> giftItemBinder, List<T> data, int startIndex, FrameLayout page);

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged, which setData relies on because it replaces all page views.
        return POSITION_NONE;
    }

    public abstract boolean isSameItem(T item1, T item2);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    @Override
    public int getCount() {
        return pageLayouts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are already built in setData; this only attaches the stored view, and destroyItem
        // detaches it without discarding it.
        container.addView(pageLayouts.get(position));
        return pageLayouts.get(position);
    }

    public void setData(List<T> data) {
        // A null list leaves the current pages and selection untouched, while an empty list clears
        // all pages.
        if (data == null) return;
        if (gifts.size() > 0) gifts.clear();
        if (pageLayouts.size() > 0) pageLayouts.clear();
        gifts.addAll(data);
        // The old selection survives only if isSameItem finds it in the new data, and the stored
        // object stays the old one; otherwise the first gift becomes selected, or null when the
        // list is empty.
        if (selectedItem != null) {
            boolean contains = false;
            for (int i = 0; i < gifts.size(); i++) {
                if (isSameItem(selectedItem, gifts.get(i))) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                if (gifts.size() > 0) {
                    selectedItem = gifts.get(0);
                } else {
                    selectedItem = null;
                }
            }
        } else if (gifts.size() > 0) {
            selectedItem = gifts.get(0);
        }
        int pageCount;
        // Rounds up: 9 gifts give 9 / 8 + 1 = 2 pages, 8 give exactly 1, and 0 give none.
        if (gifts.size() % pageSize == 0) {
            pageCount = gifts.size() / pageSize;
        } else {
            pageCount = gifts.size() / pageSize + 1;
        }
        int page = 0;
        while (page < pageCount) {
            addPage(page);
            page++;
        }
        notifyDataSetChanged();
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public abstract void onRefresh();

    @Override
    public boolean isSelectable(T item) {
        return isSameItem(selectedItem, item);
    }

    @Override
    public void bindItem(View[] pageItemViews, T item) {
        // Re-tapping the selected item only swaps in the new object; only a change of selection
        // triggers onRefresh, which runs after selectedItem already holds the new item.
        if (selectedItem != null && isSameItem(item, selectedItem)) {
            selectedItem = item;
        } else {
            selectedItem = item;
            onRefresh();
        }
        if (currentPageViews != null) {
            for (int i = 0; i < currentPageViews.length; i++) {
                if (currentPageViews[i] != null) {
                    currentPageViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
        currentPageViews = pageItemViews;
    }
}
