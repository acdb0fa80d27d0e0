/*
 * Reuses the buy-hammer dialog with the layout dialog_buy_hammer_chat, and empties its view cache
 * once the view is destroyed.
 */
package ltd.zucp.happy.chatroom.dialog;

import java.util.HashMap;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.luckyhammer.BuyHammerDialog;

public final class BuyHammerChatDialog extends BuyHammerDialog {
    private HashMap cachedViews;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_hammer_chat;
    }


    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so cached view references do not outlive the
        // destroyed view hierarchy.
        clearCachedViews();
    }

}
