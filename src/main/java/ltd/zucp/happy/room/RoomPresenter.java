/*
 * Room presenter contract that adds no methods of its own to LifecycleListener.
 */
package ltd.zucp.happy.room;

import ltd.zucp.happy.base.LifecycleListener;

public interface RoomPresenter extends LifecycleListener {
}
