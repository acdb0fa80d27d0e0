/*
 * Marker type that adds nothing to LifecycleListener, for the presenter to implement.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import ltd.zucp.happy.base.LifecycleListener;

public interface FansAndFollowPresenterView extends LifecycleListener {
}
