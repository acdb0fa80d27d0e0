/*
 * ViewPager2 adapter with the same bookkeeping as the pager adapter. It keeps one fragment per
 * item and two maps keyed by position, one to the fragment and one to its tag. A lifecycle
 * callback fixes tags and prunes destroyed fragments, and a StateSaverFragment saves
 * tag-to-position pairs. Item ids are the items' hashCodes, and containsItem accepts an id while
 * some current item has that hashCode. The saver is added to the manager only when the adapter is
 * attached to a RecyclerView.
 */
package ltd.zucp.happy.base;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.log.HappyLog;

public abstract class BaseFragmentStateAdapter<T> extends FragmentStateAdapter {

    private FragmentManager fragmentManager;
    /**
     * Set in setupFragmentManager by every constructor; kept so onAttachedToRecyclerView can
     * attach it.
     */
    private StateSaverFragment observer;
    private List<T> items;
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private SparseArray<String> fragmentTags = new SparseArray<>();

    private List<Long> itemIds = new ArrayList<>();

    public BaseFragmentStateAdapter(FragmentActivity fragmentActivity, List<T> items) {
        super(fragmentActivity);
        this.items = items;
        setupFragmentManager(fragmentActivity.getSupportFragmentManager());
    }

    private void logFragmentState() {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize"
                + fragmentList.size() + ","
                + fragments.size() + ","
                + fragmentTags.size());
        for (int i = 0; i < fragmentList.size(); i++) {
            HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize-fragmentManager"
                    + fragmentList.get(i).toString()
                    + ",tag:" + fragmentList.get(i).getTag());
        }

        for (int i = 0; i < fragments.size(); i++) {
            HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize-mFragments"
                    + fragments.valueAt(i).toString()
                    + ",tag:" + fragments.valueAt(i).getTag());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Items with equal hashCodes share one id; the int hash is widened to long, so a hash of
        // -5 becomes id -5.
        return items.get(position).hashCode();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every constructor sets observer, so this attaches the saver unless attach finds it
        // already added.
        if (observer != null) {
            StateSaverFragment.attach(fragmentManager, observer);
        }
    }

    private void setupFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onFragmentDestroyed,"
                        + f.toString() + "，" + f.isAdded());
                // A destroyed fragment that still reports isAdded keeps its entries.
                if (!f.isAdded()) {
                    int index = fragments.indexOfValue(f);
                    if (index >= 0 && index < fragments.size()
                            && index < fragmentTags.size()) {
                        int key = fragments.keyAt(index);
                        fragments.remove(key);
                        fragmentTags.remove(key);
                    }
                }
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onFragmentCreated"
                        + (savedInstanceState != null) + ","
                        + f.toString() + "，" + f.isAdded());
                // Only an added fragment, found by reference in fragments, gets its placeholder
                // replaced by its real tag.
                if (f.isAdded()) {
                    int index = fragments.indexOfValue(f);
                    if (index >= 0 && index < fragments.size()
                            && index < fragmentTags.size()) {
                        int key = fragments.keyAt(index);
                        // This adapter's placeholder is "null_tag"; a tag already restored from
                        // saved state is left unchanged.
                        if ("null_tag".equals(fragmentTags.get(key))) {
                            fragmentTags.put(key, f.getTag());
                        }
                    }
                }
            }

            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentViewDestroyed(fm, f);
            }

            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                super.onFragmentDetached(fm, f);
            }
        }, false);

        //保存state
        observer = StateSaverFragment.getOrCreate(fragmentManager);
        observer.setCallback(new StateSaverFragment.BundleProvider() {
            @Override
            public Bundle saveState() {
                logFragmentState();

                Bundle bundle = new Bundle();
                // Inverts fragmentTags: an entry at position 2 with tag t becomes key t with int
                // value 2.
                for (int i = 0; i < fragmentTags.size(); i++) {
                    bundle.putInt(fragmentTags.valueAt(i), fragmentTags.keyAt(i));
                }
                return bundle;
            }
        });

        //恢复fragmentTags
        Bundle savedState = observer.getSavedBundle();
        HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize+恢复前");
        logFragmentState();
        // Non-null only when the saver was found by tag and read a bundle in its onCreate.
        if (savedState != null) {
            restoreFragments(fragmentManager, savedState);
            HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize+恢复后");
            logFragmentState();
        }
    }

    /**
     * Returns null for a position with no tracked fragment, such as one never created or one
     * destroyed and pruned.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Uses the child FragmentManager, so the maps and the saver belong to this fragment rather
     * than its activity.
     */
    public BaseFragmentStateAdapter(Fragment fragment, List<T> items) {
        super(fragment);
        this.items = items;
        setupFragmentManager(fragment.getChildFragmentManager());
    }

    private void restoreFragments(FragmentManager fragmentManager, Bundle savedState) {
        if (savedState.getClassLoader() == null) {
            savedState.setClassLoader(getClass().getClassLoader());
        }
        for (String key : savedState.keySet()) {
            Fragment fragment = fragmentManager.findFragmentByTag(key);
            if (fragment != null) {
                // A key without an int value gives -1 and is skipped, as is any tag whose fragment
                // the manager no longer holds.
                int index = savedState.getInt(key, -1);
                if (index >= 0) {
                    fragmentTags.put(index, key);
                    fragments.put(index, fragment);
                }
            }
        }
    }

    /**
     * Uses the given manager as is, so the caller chooses which manager holds the fragments and
     * the saver.
     */
    public BaseFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<T> items) {
        super(fragmentManager, lifecycle);
        this.items = items;
        setupFragmentManager(fragmentManager);
    }

    @Override
    public Fragment createFragment(int position) {
        // Throws if position is outside items; each call appends the item's hash to itemIds, even
        // for an item seen before.
        T item = items.get(position);
        // Ids are recorded here and never removed; containsItem checks the current items instead.
        itemIds.add(Long.valueOf(item.hashCode()));

        Fragment fragment = newFragment(position, item);
        fragments.put(position, fragment);
        // This placeholder stays until onFragmentCreated sees the fragment added.
        fragmentTags.put(position, "null_tag");
        HappyLog.logDebug("NormalFragmentAdapter-createFragment" + fragment.toString());
        logFragmentState();
        return fragment;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The id is compared against the hashCodes of the items currently in the list.
        if (items != null) {
            for (T item : items) {
                // The int hash is widened before comparing, so an id such as 4294967296 can match
                // no item.
                if (item.hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called from createFragment to build the fragment for one item.
     */
    protected abstract Fragment newFragment(int position, T item);
}
