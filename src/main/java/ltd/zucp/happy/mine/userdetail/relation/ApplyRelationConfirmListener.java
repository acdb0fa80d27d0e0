/*
 * Handles the confirm button of a PromptDialog by asking the activity's presenter to apply
 * relation type 1 to the model's user. The request is skipped when the presenter is null.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;

import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.dialog.PromptDialog;

class ApplyRelationConfirmListener extends PromptDialog.PromptClickAdapter {
    final ApplyRelationActivity activity;
    final FriendListWrapModel model;

    ApplyRelationConfirmListener(ApplyRelationActivity applyRelationActivity, FriendListWrapModel friendListWrapModel) {
        this.activity = applyRelationActivity;
        this.model = friendListWrapModel;
    }

    @Override
    public boolean onConfirmRequested(PromptDialog promptDialog, View view) {
        if (this.activity.presenter != null) {
            this.activity.presenter.applyRelation(this.model.getUser().getUserId(), 1);
        }
        // The base adapter still decides the return value, so dismissal works as it does for any
        // other prompt.
        return super.onConfirmRequested(promptDialog, view);
    }
}
