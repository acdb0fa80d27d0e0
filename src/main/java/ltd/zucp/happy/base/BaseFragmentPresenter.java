/*
 * Base presenter for a Fragment. Destroy calls release. runOnUi posts to the host Activity's UI
 * thread, or to ThreadUtils.postToMain when there is no host or no Activity. isFragmentActive
 * checks both the Activity and the Fragment.
 */
package ltd.zucp.happy.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ltd.zucp.happy.utils.ThreadUtils;

public abstract class BaseFragmentPresenter implements LifecycleListener {

    public abstract FragmentProvider getHost();

    protected abstract void release();

    public void runOnUi(Runnable runnable) {
        FragmentProvider host = getHost();
        if (host != null) {
            Activity activity = host.getActivity2();
            if (activity != null) {
                activity.runOnUiThread(runnable);
                return;
            }
        }
        ThreadUtils.postToMain(runnable);
    }

    public boolean isFragmentActive() {
        FragmentProvider host = getHost();
        if (host == null) {
            return false;
        }
        Activity activity = host.getActivity2();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Fragment fragment = host.getFragment();
        // True only when the Activity exists and is not finishing, and the fragment exists, is
        // added and is not detached.
        return fragment != null && !fragment.isDetached() && fragment.isAdded();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        release();
    }
}
