/*
 * Builds the toast-style dialog for a dialog message according to its type. Type 1 gives
 * GameInvitePopup; types 2 and 3 give FollowLikeDialog; each is initialised with the message
 * before it is returned.
 */
package ltd.zucp.happy.service;

import android.app.Activity;

import ltd.zucp.happy.chatroom.dialog.GameInvitePopup;
import ltd.zucp.happy.data.BaseDialogMessage;
import ltd.zucp.happy.data.IToastDialog;
import ltd.zucp.happy.dialog.FollowLikeDialog;

public class DialogFactory {

    public static IToastDialog createDialog(BaseDialogMessage dialogMessage, Activity activity) {
        IToastDialog dialog = null;
        // Any other type returns null, so callers must check before showing.
        switch (dialogMessage.getDialogType()) {
            case 1:
                dialog = new GameInvitePopup(activity);
                dialog.initData(dialogMessage);
                break;
            case 2:
            case 3:
                dialog = new FollowLikeDialog(activity);
                dialog.initData(dialogMessage);
                break;
        }
        return dialog;
    }

}
