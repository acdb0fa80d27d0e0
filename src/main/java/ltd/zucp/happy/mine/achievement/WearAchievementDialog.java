/*
 * Dialog that shows one achievement's image, name, how it is obtained, whether it is lit and how
 * long it lasts, with a button to wear or show it or to cancel that. The achievement can be set
 * before or after the view exists, and bindAchievement fills the views only once both are present.
 * The model is saved in the instance state, so a recreated dialog can bind it again. Pressing the
 * button dismisses the dialog first and then passes the achievement to the listener.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class WearAchievementDialog extends BindingDialogFragment {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.iconIm)
    ImageView iconIm;

    @BindView(R.id.iconImLong)
    ImageView iconImLong;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.get_achieve_tv_tit)
    TextView get_achieve_tv_tit;

    @BindView(R.id.getAchieveTv)
    TextView getAchieveTv;

    @BindView(R.id.achieveState)
    TextView achieveState;

    @BindView(R.id.timeLimitTv)
    TextView timeLimitTv;

    @BindView(R.id.wearBtn)
    Button wearBtn;

    private OnWearListener listener;

    private AchievementItemDataModel achievement;

    private void bindAchievement() {
        // iconIm is null until the views are bound, so a setAchievement call made before
        // onViewCreated returns here, and the binding happens later.
        if (iconIm == null || achievement == null) {
            return;
        }
        nameTv.setText(achievement.getMedalName());
        boolean isActive = !achievement.isExpired();
        String imgResId = achievement.getDisplayImg();
        // Types 1 and 2 describe the requirement as a category level; for example, type 2 at level
        // 5 shows "魅力等级达到5级".
        if (achievement.getMedalType() == 1 || achievement.getMedalType() == 2) {
            String tag = "";
            if (achievement.getMedalType() == 1) {
                tag = "财富";
            } else {
                tag = "魅力";
            }

            // A type 1 medal with a special image also shows that image in the long icon, with a
            // title line built from the medal name.
            if (achievement.getMedalType() == 1 && !achievement.getSpecialImg().isEmpty()) {
                ViewUtils.setViewVisible(iconImLong, true);
                ViewUtils.setViewInvisible(get_achieve_tv_tit,true);
                get_achieve_tv_tit.setText("可同时获得" + achievement.getMedalName() + "勋章及进场条");
                GlideImageEngine.getInstance().loadGridImage(iconImLong.getContext(), achievement.getSpecialImg(), iconImLong);
            }
            getAchieveTv.setText(tag
                    + "等级达到"
                    + achievement.getMedalLevel()
                    + "级");
        } else if (achievement.getMedalType() == 10) {
            // Type 10 hides the normal icon, shows the display image in the long icon, and takes
            // its description straight from the model.
            ViewUtils.setViewVisible(iconImLong, true);
            ViewUtils.setViewVisible(iconIm, false);
            GlideImageEngine.getInstance().loadGridImage(iconImLong.getContext(), imgResId, iconImLong);
            getAchieveTv.setText(achievement.getDisplayContent());
        } else {
            // For other types the source text depends on whether the medal is active. An active
            // type 5 medal also uses its medal image instead of the display image when one is set.
            String statusText = achievement.getSourceText(isActive);
            if (isActive && achievement.getMedalType() == 5 &&
                    !TextUtils.isEmpty(achievement.getMedalImg())) {
                imgResId = achievement.getMedalImg();
            }
            // Type 5 puts the source text in the title line and the medal name below it, whether
            // active or not. Other types put the source text in the description line.
            if (isActive && achievement.getMedalType() == 5) {//可以展示的动态类型
                ViewUtils.setViewInvisible(get_achieve_tv_tit, true);
                get_achieve_tv_tit.setText(statusText);
                getAchieveTv.setText(achievement.getMedalName());
            } else if (achievement.getMedalType() == 5) {
                ViewUtils.setViewInvisible(get_achieve_tv_tit, true);
                get_achieve_tv_tit.setText(statusText);
                getAchieveTv.setText(achievement.getMedalName());
            } else {
                getAchieveTv.setText(statusText);
            }
        }
        // Icon size: 78x28 dp for types 1 and 2, 78x78 dp for type 5, otherwise 28 dp high with
        // wrap-content width.
        ViewGroup.LayoutParams layoutParams = iconIm.getLayoutParams();
        if (achievement.getMedalType() == 1 || achievement.getMedalType() == 2) {
            layoutParams.height = ScreenUtils.dpToPx(28.0F);
            layoutParams.width = ScreenUtils.dpToPx(78.0F);
            iconIm.setLayoutParams(layoutParams);
        } else if (achievement.getMedalType() == 5) {
            layoutParams.height = ScreenUtils.dpToPx(78.0F);
            layoutParams.width = ScreenUtils.dpToPx(78.0F);
            iconIm.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = ScreenUtils.dpToPx(28.0F);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            iconIm.setLayoutParams(layoutParams);
        }
        // Loaded after the layout size has been chosen for the medal type.
        GlideImageEngine.getInstance().loadGridImage(iconIm.getContext(), imgResId, iconIm);

        achieveState.setText(isActive ? "已点亮" : "未获得");
        achieveState.setTextColor(isActive ?
                getResources().getColor(R.color.achievement_highlight) : getResources().getColor(R.color.white));
        achieveState.setEnabled(isActive);

        if (isActive) {
            SpannableStringBuilder builder = new SpannableStringBuilder("剩余天数：");
            // An expiry of 0 marks a medal that never expires.
            if (achievement.getExprieTimeUnix() == 0) {
                builder.append("永久");
            } else if (!achievement.isExpired()) {
                // Expiry is in seconds, so it is scaled to milliseconds before the current time is
                // subtracted. The result is rounded up to whole days: 1.5 days left (129,600,000
                // ms) shows 2, so any part of a day counts as one.
                long time = achievement.getExprieTimeUnix() * 1000L - System.currentTimeMillis();
                int dayCount = (int) Math.ceil((double) time / (24 * 60 * 60 * 1000));
                String timeStr = String.valueOf(dayCount);
                builder.append(timeStr).append("天");
            }
            // The prefix is five characters long, so the highlight starts at index 5 and covers
            // only the value after it.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.achievement_highlight)),
                    5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            timeLimitTv.setText(builder);
            if (achievement.getIsUse() == 1) {
                timeLimitTv.setVisibility(View.VISIBLE);
                wearBtn.setVisibility(View.VISIBLE);
                wearBtn.setText(achievement.getMedalType() == 5 ? "取消展示" : "取消佩戴");
            } else {
                timeLimitTv.setVisibility(View.VISIBLE);
                wearBtn.setVisibility(View.VISIBLE);
                wearBtn.setText(achievement.getMedalType() == 5 ? "确定展示" : "确定佩戴");
            }
            // The background tells a worn or shown medal (isUse 1) from one that is not.
            wearBtn.setBackgroundResource(achievement.getIsUse() == 1 ? R.drawable.wear_btn_05e2 : R.drawable.wear_btn_05df);
        } else {
            // An unlit medal shows neither the time line nor the button, and both keep their
            // layout space.
            timeLimitTv.setVisibility(View.INVISIBLE);
            wearBtn.setVisibility(View.INVISIBLE);
        }
    }


    public WearAchievementDialog setListener(OnWearListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under "data", the key that onViewCreated reads back.
        if (achievement != null) {
            outState.putParcelable("data", achievement);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick
    public void onViewClicked() {
        if (achievement == null) {
            return;
        }
        // The dialog closes before the listener runs, and it still closes when no listener is set.
        dismissNow();
        if (listener == null) {
            return;
        }
        listener.onWear(achievement);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wear_achievement;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved model is used only when no achievement has been set since recreation, so a
        // newer setAchievement takes precedence.
        if (savedInstanceState != null && achievement == null) {
            achievement = savedInstanceState.getParcelable("data");
        }
        setCancelOnTouchOutside(true);

        frameLayout.setBackgroundResource(R.color.achievement_frame_bg);
        bindAchievement();
    }

    /**
     * May run before the view exists; bindAchievement then waits for onViewCreated.
     */
    public WearAchievementDialog setAchievement(AchievementItemDataModel achievement) {
        this.achievement = achievement;
        bindAchievement();
        return this;
    }

    public interface OnWearListener {
        void onWear(AchievementItemDataModel item);
    }
}
