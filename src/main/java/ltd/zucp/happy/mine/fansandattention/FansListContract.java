/*
 * Marker contract for FansListPresenter; it adds nothing to LifecycleListener.
 */
package ltd.zucp.happy.mine.fansandattention;

import ltd.zucp.happy.base.LifecycleListener;

public interface FansListContract extends LifecycleListener {

}
