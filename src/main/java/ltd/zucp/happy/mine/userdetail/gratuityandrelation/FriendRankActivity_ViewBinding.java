/*
 * Connects FriendRankActivity's views and click handling through ButterKnife's Unbinder contract.
 * The constructor looks up each view by id in source, checks its type and stores it in the
 * activity's field. For the seven clickable views it also installs a debouncing listener that
 * forwards to the activity's onClick. Those views are kept in this object's own fields so unbind
 * can detach their listeners after the activity's fields are cleared. unbind may run only once.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FriendRankActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private FriendRankActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can reach it even after
     * the activity's matching field is nulled.
     */
    private View viewUserHeadIm;

    private View viewCpUserHeadIm;

    private View viewCpLevelIm;

    private View viewShowMineLoveIm;

    private View viewRelationType;

    private View viewIcBackBtn;

    /**
     * cp_gift_view has no field on the activity, so this is the only reference to it.
     */
    private View viewCpGift;

    /**
     * A missing id or wrong view type fails here, with the quoted description naming the field or
     * method that needed it.
     */
    public FriendRankActivity_ViewBinding(final FriendRankActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        // Clickable views follow one pattern: find the view once, cast it into the field, keep it
        // here, then attach the listener.
        view = Utils.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm' and method 'onClick'");
        target.userHeadIm = Utils.castView(view, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
        viewUserHeadIm = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches onClick
        // only once and does not open duplicate dialogs or requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cp_user_head_im, "field 'cpUserHeadIm' and method 'onClick'");
        target.cpUserHeadIm = Utils.castView(view, R.id.cp_user_head_im, "field 'cpUserHeadIm'", CircleImageView.class);
        viewCpUserHeadIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cpUserNameTv = Utils.findRequiredViewAsType(source, R.id.cp_user_name_tv, "field 'cpUserNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cp_level_im, "field 'cpLevelIm' and method 'onClick'");
        target.cpLevelIm = Utils.castView(view, R.id.cp_level_im, "field 'cpLevelIm'", ImageView.class);
        viewCpLevelIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_mine_love_im, "field 'showMineLoveIm' and method 'onClick'");
        target.showMineLoveIm = Utils.castView(view, R.id.show_mine_love_im, "field 'showMineLoveIm'", ImageView.class);
        viewShowMineLoveIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cpNumTv = Utils.findRequiredViewAsType(source, R.id.cp_num_tv, "field 'cpNumTv'", TextView.class);
        target.cpNumGp = Utils.findRequiredViewAsType(source, R.id.cp_num_gp, "field 'cpNumGp'", Group.class);
        view = Utils.findRequiredView(source, R.id.relation_type, "field 'relationType' and method 'onClick'");
        target.relationType = Utils.castView(view, R.id.relation_type, "field 'relationType'", TextView.class);
        viewRelationType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gratuityHeadBgIm = Utils.findRequiredViewAsType(source, R.id.gratuity_head_bg_im, "field 'gratuityHeadBgIm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'icBackBtn' and method 'onClick'");
        target.icBackBtn = Utils.castView(view, R.id.ic_back_btn, "field 'icBackBtn'", ImageView.class);
        viewIcBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTvView = Utils.findRequiredViewAsType(source, R.id.title_tv_view, "field 'titleTvView'", TextView.class);
        // Bound for its click only; the activity never keeps this view.
        view = Utils.findRequiredView(source, R.id.cp_gift_view, "method 'onClick'");
        viewCpGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields and removes every listener set in the constructor.
     */
    @Override
    public void unbind() {
        FriendRankActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; its code must
        // not touch them afterwards.
        target.toolbar = null;
        target.appBarLayout = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.userHeadIm = null;
        target.userNameTv = null;
        target.cpUserHeadIm = null;
        target.cpUserNameTv = null;
        target.cpLevelIm = null;
        target.showMineLoveIm = null;
        target.cpNumTv = null;
        target.cpNumGp = null;
        target.relationType = null;
        target.gratuityHeadBgIm = null;
        target.icBackBtn = null;
        target.titleTvView = null;

        // Each listener captured the activity, so removing it from the view drops that reference
        // along with the click handling.
        viewUserHeadIm.setOnClickListener(null);
        viewUserHeadIm = null;
        viewCpUserHeadIm.setOnClickListener(null);
        viewCpUserHeadIm = null;
        viewCpLevelIm.setOnClickListener(null);
        viewCpLevelIm = null;
        viewShowMineLoveIm.setOnClickListener(null);
        viewShowMineLoveIm = null;
        viewRelationType.setOnClickListener(null);
        viewRelationType = null;
        viewIcBackBtn.setOnClickListener(null);
        viewIcBackBtn = null;
        viewCpGift.setOnClickListener(null);
        viewCpGift = null;
    }
}
