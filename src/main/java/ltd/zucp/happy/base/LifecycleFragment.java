/*
 * Fragment base that forwards its start, stop and view-destroy callbacks to a subclass-supplied
 * LifecycleListener, each after the superclass handling. The listener's onDestroy fires when the
 * view is destroyed, not the fragment, so it can run again if the view is recreated.
 */
package ltd.zucp.happy.base;

public abstract class LifecycleFragment extends BaseFragment implements FragmentProvider {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is fetched on each callback, and a null listener is skipped.
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    public abstract LifecycleListener getLifecycleListener();
}
