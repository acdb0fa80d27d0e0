/*
 * Contract for the detail presenter that adds nothing beyond LifecycleListener.
 */
package ltd.zucp.happy.mine.userdetail;

import ltd.zucp.happy.base.LifecycleListener;

public interface UserDetailPresenterContract extends LifecycleListener {
}
