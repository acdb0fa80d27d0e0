/*
 * Presenter contract for the profile editor, adding only lifecycle callbacks.
 */
package ltd.zucp.happy.mine.edselfinfo;

import ltd.zucp.happy.base.LifecycleListener;

public interface SelfInfoPresenter extends LifecycleListener {
}
