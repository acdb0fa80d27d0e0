/*
 * Connects UserManager.refreshUserInfo back to pull-to-refresh. Failure ends the spinner as
 * failed, while success ends it, redraws the header and rebuilds both lists. Both paths first
 * check smartRefreshView, which unbind sets to null once the view is gone.
 */
package ltd.zucp.happy.mine;

import ltd.zucp.happy.helper.ActionCallback;

class MineFragmentCallback implements ActionCallback {
    final MineFragment fragment;

    MineFragmentCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.smartRefreshView != null)
            fragment.smartRefreshView.finishRefresh(false);
    }

    @Override
    public void onSuccess() {
        if (fragment.smartRefreshView != null) {
            fragment.smartRefreshView.finishRefresh(true);
            fragment.refreshUserInfo();
            fragment.loadActionItems();
        }
    }
}
