/*
 * Marker contract for VisitListPresenter; it adds nothing to LifecycleListener.
 */
package ltd.zucp.happy.mine.fansandattention;

import ltd.zucp.happy.base.LifecycleListener;

public interface VisitListContract extends LifecycleListener {

}
