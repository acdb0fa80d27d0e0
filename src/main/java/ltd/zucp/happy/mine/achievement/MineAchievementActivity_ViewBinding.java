/*
 * Connects MineAchievementActivity's @BindView fields and its @OnClick method to the views in a
 * given root view, as ButterKnife.bind does for this activity. The constructor looks up each id
 * and assigns it to the matching field, and gives the back and help buttons listeners that forward
 * to target.onClick. unbind reverses this: it nulls every field and removes both listeners, and it
 * may run only once per binding.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.AchievementWearView;
import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineAchievementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private MineAchievementActivity target;

    /**
     * The two button views are kept so unbind can remove their click listeners; the other views
     * need no such handle.
     */
    private View backBtnView;

    private View smBtnView;

    public MineAchievementActivity_ViewBinding(final MineAchievementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different class, and the quoted text names the field in that message.
        target.achievementGetMemberTv = Utils.findRequiredViewAsType(source, R.id.achievement_get_member_tv, "field 'achievementGetMemberTv'", TextView.class);
        target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
        target.achievementSpecialEffectsIm = Utils.findRequiredViewAsType(source, R.id.achievement_special_effects_im, "field 'achievementSpecialEffectsIm'", ImageView.class);
        target.achievement_special_effects_im_bg = Utils.findRequiredViewAsType(source, R.id.achievement_special_effects_im_bg, "field 'achievement_special_effects_im_bg'", ImageView.class);
        // The back and help buttons are required views. Each click reaches target.onClick through
        // a DebouncingOnClickListener, which drops repeated clicks that arrive before the next
        // frame.
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'icBackBtn' and method 'onClick'");
        target.icBackBtn = Utils.castView(view, R.id.ic_back_btn, "field 'icBackBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_sm_btn, "field 'icSmBtn' and method 'onClick'");
        target.icSmBtn = Utils.castView(view, R.id.ic_sm_btn, "field 'icSmBtn'", ImageView.class);
        smBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.goldV = Utils.findRequiredViewAsType(source, R.id.gold_v, "field 'goldV'", ImageView.class);
        target.achievement_top_title_img = Utils.findRequiredViewAsType(source, R.id.achievement_top_title_img, "field 'achievement_top_title_img'", ImageView.class);
        target.noAchievementSpecialEffectsTv = Utils.findRequiredViewAsType(source, R.id.no_achievement_special_effects_tv, "field 'noAchievementSpecialEffectsTv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.achievementWearView = Utils.findRequiredViewAsType(source, R.id.achievement_wear_view, "field 'achievementWearView'", AchievementWearView.class);
    }

    /**
     * A second call throws IllegalStateException instead of silently doing nothing, because target
     * is already null.
     */
    @Override
    public void unbind() {
        MineAchievementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is why the activity checks its views for null before updating them
        // from a late network response.
        target.achievementGetMemberTv = null;
        target.userHeadIm = null;
        target.achievementSpecialEffectsIm = null;
        target.achievement_special_effects_im_bg = null;
        target.icBackBtn = null;
        target.icSmBtn = null;
        target.goldV = null;
        target.achievement_top_title_img = null;
        target.noAchievementSpecialEffectsTv = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.achievementWearView = null;

        // Removing the listeners stops any click arriving after unbind from calling onClick on an
        // activity whose fields are now null.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        smBtnView.setOnClickListener(null);
        smBtnView = null;
    }
}
