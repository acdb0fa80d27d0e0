/*
 * Presenter contract for the conversation screen, adding nothing beyond LifecycleListener.
 */
package ltd.zucp.happy.message;

import ltd.zucp.happy.base.LifecycleListener;

public interface ConversationPresenter extends LifecycleListener {

}
