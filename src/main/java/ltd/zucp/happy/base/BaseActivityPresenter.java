/*
 * Base presenter for an Activity. Start and stop do nothing, and destroy calls the subclass's
 * release. isActivityActive is true only when the provider and its Activity both exist and the
 * Activity is not finishing.
 */
package ltd.zucp.happy.base;

import android.app.Activity;

public abstract class BaseActivityPresenter implements LifecycleListener {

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

    public abstract ActivityProvider getActivityProvider();

    protected abstract void release();

    public boolean isActivityActive() {
        ActivityProvider provider = getActivityProvider();
        if (provider == null) {
            return false;
        }
        Activity activity = provider.getActivity2();
        return activity != null && !activity.isFinishing();
    }
}
