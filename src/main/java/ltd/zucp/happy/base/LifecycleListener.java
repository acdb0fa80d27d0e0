/*
 * Start, stop and destroy callbacks that the base activity and fragment forward from their own
 * lifecycle.
 */
package ltd.zucp.happy.base;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
