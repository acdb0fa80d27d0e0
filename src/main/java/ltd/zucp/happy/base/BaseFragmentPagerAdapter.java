/*
 * Base pager adapter that builds one fragment per list item and keeps two maps keyed by position,
 * one to the fragment and one to its tag. getItem fills both maps, using a placeholder tag at
 * first. A FragmentManager lifecycle callback swaps in the real tag on creation and drops the
 * entries when the fragment is destroyed. A headless StateSaverFragment saves tag-to-position
 * pairs. On construction, those pairs are read back and matched by tag to fragments the manager
 * still holds.
 */
package ltd.zucp.happy.base;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import ltd.zucp.happy.log.HappyLog;

public abstract class BaseFragmentPagerAdapter<T> extends androidx.fragment.app.FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<T> items;
    /**
     * Entries come from getItem or restoreFragments and leave when the FragmentManager destroys
     * that fragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Uses the same keys as fragments; each value stays the placeholder until onFragmentCreated
     * stores the fragment's real tag.
     */
    private SparseArray<String> fragmentTags = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, List<T> items) {
        super(fragmentManager);
        this.items = items;
        setupFragmentManager(fragmentManager);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws if position is outside items; the new entry is tagged with the placeholder until
        // the fragment is created.
        Fragment fragment = newFragment(position, items.get(position));
        fragments.put(position, fragment);
        fragmentTags.put(position, "ViewPagerAdapter_null_tag");
        HappyLog.logDebug("ViewPagerAdapter-createFragment" + fragment.toString());
        return fragment;
    }

    private void setupFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        // The false argument limits these callbacks to this manager's own fragments, not fragments
        // nested inside them.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                HappyLog.logDebug("ViewPagerAdapter-FragmentLifecycle-onFragmentDestroyed,"
                        + f.toString() + "，" + f.isAdded());
                // SparseArray.indexOfValue compares by reference, so only fragments this adapter
                // created or restored are removed; any other fragment gives -1.
                int index = fragments.indexOfValue(f);
                if (index >= 0 && index < fragments.size()
                        && index < fragmentTags.size()) {
                    int key = fragments.keyAt(index);
                    fragments.remove(key);
                    fragmentTags.remove(key);
                }
            }

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                HappyLog.logDebug("ViewPagerAdapter-FragmentLifecycle-onFragmentCreated"
                        + (savedInstanceState != null) + ","
                        + f.toString() + "，" + f.isAdded());

                int index = fragments.indexOfValue(f);
                if (index >= 0 && index < fragments.size()
                        && index < fragmentTags.size()) {
                    int key = fragments.keyAt(index);
                    // Only the placeholder is replaced, so a tag set by restoreFragments is kept.
                    if ("ViewPagerAdapter_null_tag".equals(fragmentTags.get(key))) {
                        fragmentTags.put(key, f.getTag());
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
        StateSaverFragment saverFragment = StateSaverFragment.getOrCreate(fragmentManager);
        saverFragment.setCallback(new StateSaverFragment.BundleProvider() {
            @Override
            public Bundle saveState() {
                logFragmentState();

                Bundle bundle = new Bundle();
                // Inverts fragmentTags: an entry at position 2 with tag t is written as key t with
                // int value 2.
                for (int i = 0; i < fragmentTags.size(); i++) {
                    bundle.putInt(fragmentTags.valueAt(i), fragmentTags.keyAt(i));
                }
                return bundle;
            }
        });

        //恢复fragmentTags
        Bundle savedState = saverFragment.getSavedBundle();
        HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize+恢复前");
        logFragmentState();
        // The bundle is non-null only when an existing StateSaverFragment was found by tag and it
        // read saved state in its onCreate.
        if (savedState != null) {
            restoreFragments(fragmentManager, savedState);
            HappyLog.logDebug("NormalFragmentAdapter-showFragmentSize+恢复后");
            logFragmentState();
        }

        // The saver is attached after its callback is set, and attach does nothing for an instance
        // that is already added.
        StateSaverFragment.attach(fragmentManager, saverFragment);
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
     * Called from getItem to build the fragment for one item.
     */
    protected abstract Fragment newFragment(int position, T item);
}
