package ltd.zucp.happy.chatroom;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Implemented by screens whose content can be reloaded through refreshData.
 */
public interface RefreshableView extends ActivityProvider {
    void refreshData();
}
