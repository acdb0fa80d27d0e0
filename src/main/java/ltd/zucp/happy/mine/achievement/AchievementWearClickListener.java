/*
 * Prompt-dialog confirm handler that finds the achievement fragment on screen and asks it to
 * cancel the given medal. It reads the activity's pager and tag adapter, and when the top-level
 * page is not an achievement fragment, it looks one level down in a MineMedalOfHonorFragment's own
 * pager.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;

import ltd.zucp.happy.dialog.PromptDialog;

class AchievementWearClickListener extends PromptDialog.PromptClickAdapter {
    final MineAchievementActivity activity;
    final AchievementItemDataModel model;

    AchievementWearClickListener(MineAchievementActivity activity, AchievementItemDataModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public boolean onConfirmRequested(PromptDialog dialog, View v) {
        // Without a pager or adapter nothing is cancelled, but the inherited confirm handling
        // still runs.
        if (activity.mViewPager != null && activity.tagAdapter != null) {
            if (activity.tagAdapter.getFragment(activity.mViewPager.getCurrentItem())
                    instanceof MineAchievementBaseFragment) {
                MineAchievementBaseFragment baseFragment = (MineAchievementBaseFragment) activity.tagAdapter.getFragment(activity.mViewPager.getCurrentItem());
                baseFragment.cancelMedal(model.getMedalId());
            } else {
                // This branch needs the top-level page to be a MineMedalOfHonorFragment whose
                // current inner page is a MineAchievementBaseFragment, because both casts depend
                // on that nesting.
                MineMedalOfHonorFragment mineMedalOfHonorFragment = (MineMedalOfHonorFragment) activity.tagAdapter.
                        getFragment(activity.mViewPager.getCurrentItem());
                MineAchievementBaseFragment baseFragment = (MineAchievementBaseFragment) mineMedalOfHonorFragment.tagAdapter.
                        getFragment(mineMedalOfHonorFragment.mViewPager.getCurrentItem());
                baseFragment.cancelMedal(model.getMedalId());
            }
        }
        return super.onConfirmRequested(dialog, v);
    }
}
