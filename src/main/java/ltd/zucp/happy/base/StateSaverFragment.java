/*
 * Headless fragment, added under a fixed tag, that saves its callback's bundle in instance state
 * and reads it back in onCreate. Adapters call getOrCreate, set the callback, read getSavedBundle
 * and then attach it.
 */
package ltd.zucp.happy.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class StateSaverFragment extends Fragment {
    private static final String KEY_NAME = "bundle_key";
    private static final String TAG = "observer_fragment_add_tag";
    private BundleProvider callback;
    private Bundle savedBundle;

    public static StateSaverFragment newInstance() {
        Bundle args = new Bundle();
        StateSaverFragment fragment = new StateSaverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Bundle getSavedBundle() {
        return savedBundle;
    }

    public void setCallback(BundleProvider callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedBundle stays null on a fresh creation and is filled only when the fragment is
        // recreated with saved state.
        if (savedInstanceState != null) {
            savedBundle = savedInstanceState.getBundle(KEY_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without a callback nothing is saved, so a recreated instance gets no bundle.
        if (callback != null) {
            savedBundle = callback.saveState();
            outState.putBundle(KEY_NAME, savedBundle);
        }

        super.onSaveInstanceState(outState);
    }

    public static void attach(FragmentManager fragmentManager, StateSaverFragment observerFragment) {
        // An instance that is already added is not added again.
        if (observerFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(observerFragment, TAG);
        // Allowing state loss lets the add go ahead even after the host has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public static StateSaverFragment getOrCreate(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // instanceof also rejects null, so a missing tag gives a new instance that is not yet
        // attached.
        if (fragment instanceof StateSaverFragment) {
            return (StateSaverFragment) fragment;
        }

        return newInstance();
    }

    public interface BundleProvider {
        Bundle saveState();
    }
}
