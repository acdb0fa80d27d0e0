/*
 * Presenter contract for the find-friend screen; it adds no methods to the lifecycle listener.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.base.LifecycleListener;

public interface FindFriendPresenter extends LifecycleListener {

}
