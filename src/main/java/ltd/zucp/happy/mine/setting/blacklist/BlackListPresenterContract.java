/*
 * Marker type that lets the presenter serve as the activity's LifecycleListener.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import ltd.zucp.happy.base.LifecycleListener;

public abstract interface BlackListPresenterContract
  extends LifecycleListener
{}
