/*
 * Presenter contract for the certification screen, with nothing beyond the inherited lifecycle
 * callbacks.
 */
package ltd.zucp.happy.mine.setting.certification;

import ltd.zucp.happy.base.LifecycleListener;

public interface CertificationPresenter extends LifecycleListener {


}
