/*
 * Share-dialog callback that asks the activity to upload its square image when the action code is
 * 2, and otherwise does nothing.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.share.ShareNormalDialog;

class VoiceResultShareDialogListener implements ShareNormalDialog.ShareListener {
    VoiceResultShareDialogListener(VoiceResultActivity activity) {
        this.activity = activity;
    }

    final VoiceResultActivity activity;

    @Override
    public boolean onAction(Object shareObject, int action) {
        if (action == 2) {
            activity.uploadSquareImage();
        }
        // Returns false for every action, including 2.
        return false;
    }

    @Override
    public void onActionDone(Object shareObject, int action) {

    }
}
