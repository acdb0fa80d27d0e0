/*
 * Prompt-dialog confirm handler that asks the item adapter's fragment to cancel the captured
 * model's medal, then returns whatever the inherited confirm handling returns.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;

import ltd.zucp.happy.dialog.PromptDialog;

class AchievementHolderClickListener extends PromptDialog.PromptClickAdapter {
    final MineAchievementBaseViewHolder.ItemAdapter callback;
    final AchievementItemDataModel model;

    AchievementHolderClickListener(MineAchievementBaseViewHolder.ItemAdapter callback, AchievementItemDataModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public boolean onConfirmRequested(PromptDialog dialog, View v) {
        callback.fragment.cancelMedal(model.getMedalId());
        return super.onConfirmRequested(dialog, v);
    }
}
