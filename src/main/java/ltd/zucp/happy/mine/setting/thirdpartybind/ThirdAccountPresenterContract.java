/*
 * Lifecycle-aware contract for the third-party account presenter; it adds no methods.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import ltd.zucp.happy.base.LifecycleListener;

public interface ThirdAccountPresenterContract extends LifecycleListener {
}
