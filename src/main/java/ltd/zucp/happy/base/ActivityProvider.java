/*
 * Lets presenters reach a host Activity to check whether it is still usable.
 */
package ltd.zucp.happy.base;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity2();
}
