/*
 * Connects LuckyHammerActivity's annotated fields to the views in its layout and sends clicks on
 * eight views to the activity's onViewClicked. The constructor looks up each required view, casts
 * it, stores it on the activity and keeps the clickable ones so that unbind can detach their
 * listeners. unbind clears every activity field and listener and may run only once per binding.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

/**
 * Holds the target activity and the eight clickable views until unbind releases them.
 */
public class LuckyHammerActivity_ViewBinding implements Unbinder {
    private LuckyHammerActivity target;
    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View danceBgClickView;
    private View diamondNumClickView;
    private View tvRuleClickView;
    private View tvPoolClickView;
    private View tvSettingClickView;
    private View tvHistoryClickView;
    private View tvRankClickView;
    private View btnTryClickView;

    public LuckyHammerActivity_ViewBinding(LuckyHammerActivity target, View source) {
        this.target = target;

        // Lookups throw if the layout lacks the id or the view has the wrong type, so layout and
        // fields must stay in step.
        target.imgHammerBg = Utils.findRequiredViewAsType(source, R.id.img_hammer_bg, "field 'imgHammerBg'", ImageView.class);
        target.imgHammerTitleBg = Utils.findRequiredViewAsType(source, R.id.img_hammer_title_bg, "field 'imgHammerTitleBg'", ImageView.class);
        View view;
        // The description text names both the field and the click method, so any lookup failure
        // points to both.
        view = Utils.findRequiredView(source, R.id.dance_bg, "field 'danceBg' and method 'onViewClicked'");
        target.danceBg = Utils.castView(view, R.id.dance_bg, "field 'danceBg'", SVGAImageView.class);
        danceBgClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the next frame after another
        // debounced click, even on a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the same onViewClicked, which switches on the
                // view id.
                target.onViewClicked(p0);
            }
        });
        target.luckyRankTips = Utils.findRequiredViewAsType(source, R.id.lucky_rank_tips, "field 'luckyRankTips'", ViewFlipper.class);
        target.rgHammerType = Utils.findRequiredViewAsType(source, R.id.rg_hammer_type, "field 'rgHammerType'", RadioGroup.class);
        target.rbMeiLiPage = Utils.findRequiredViewAsType(source, R.id.rb_meili_page, "field 'rbMeiLiPage'", RadioButton.class);
        target.rbZhiZunPage = Utils.findRequiredViewAsType(source, R.id.rb_zhizun_page, "field 'rbZhiZunPage'", RadioButton.class);
        View view1;
        // Reuses the same single-handler pattern: store the field, keep the view, then attach a
        // debounced click listener.
        view1 = Utils.findRequiredView(source, R.id.diamond_num_tv, "field 'diamondNumTv' and method 'onViewClicked'");
        target.diamondNumTv = Utils.castView(view1, R.id.diamond_num_tv, "field 'diamondNumTv'", TextView.class);
        diamondNumClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hammerNumSelectGp = Utils.findRequiredViewAsType(source, R.id.hammer_num_select_gp, "field 'hammerNumSelectGp'", RadioGroup.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view2, R.id.tv_rule, "field 'tvRule'", TextView.class);
        tvRuleClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_pool, "field 'tvPool' and method 'onViewClicked'");
        target.tvPool = Utils.castView(view3, R.id.tv_pool, "field 'tvPool'", TextView.class);
        tvPoolClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view4, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view5, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
        target.tvRank = Utils.castView(view6, R.id.tv_rank, "field 'tvRank'", TextView.class);
        tvRankClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are assigned only and are not kept for listener removal.
        target.closeAniSelect = Utils.findRequiredViewAsType(source, R.id.close_ani_select, "field 'closeAniSelect'", CheckBox.class);
        View view7;
        view7 = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onViewClicked'");
        target.btnTry = Utils.castView(view7, R.id.btn_try, "field 'btnTry'", Button.class);
        btnTryClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tenHammer = Utils.findRequiredViewAsType(source, R.id.ten_hammer, "field 'tenHammer'", RadioButton.class);
        target.hundredHammer = Utils.findRequiredViewAsType(source, R.id.hundred_hammer, "field 'hundredHammer'", RadioButton.class);
        target.oneHammer = Utils.findRequiredViewAsType(source, R.id.one_hammer, "field 'oneHammer'", RadioButton.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgDesc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'imgDesc'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A copy is taken first so the field can be cleared before the activity's fields are
        // nulled.
        LuckyHammerActivity target = this.target;
        if (target == null) {
            // A second call throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views; any access to them
        // after this sees null.
        target.imgHammerBg = null;
        target.imgHammerTitleBg = null;
        target.danceBg = null;
        target.luckyRankTips = null;
        target.rgHammerType = null;
        target.rbMeiLiPage = null;
        target.rbZhiZunPage = null;
        target.diamondNumTv = null;
        target.hammerNumSelectGp = null;
        target.tvRule = null;
        target.tvPool = null;
        target.tvSetting = null;
        target.tvHistory = null;
        target.tvRank = null;
        target.closeAniSelect = null;
        target.btnTry = null;
        target.tenHammer = null;
        target.hundredHammer = null;
        target.oneHammer = null;
        target.imgBack = null;
        target.imgDesc = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        danceBgClickView.setOnClickListener(null);
        danceBgClickView = null;
        diamondNumClickView.setOnClickListener(null);
        diamondNumClickView = null;
        tvRuleClickView.setOnClickListener(null);
        tvRuleClickView = null;
        tvPoolClickView.setOnClickListener(null);
        tvPoolClickView = null;
        tvSettingClickView.setOnClickListener(null);
        tvSettingClickView = null;
        tvHistoryClickView.setOnClickListener(null);
        tvHistoryClickView = null;
        tvRankClickView.setOnClickListener(null);
        tvRankClickView = null;
        btnTryClickView.setOnClickListener(null);
        btnTryClickView = null;
    }
}
