/*
 * Marker view contract for the chat fragment, adding nothing to LifecycleListener.
 */
package ltd.zucp.happy.message.chat;

import ltd.zucp.happy.base.LifecycleListener;

public interface ChatFragmentView extends LifecycleListener {

}
