/*
 * Binds every view field of RelationshipProgressActivity by id and connects the back button and
 * the title more view to its onClick through debounced listeners. The two clickable views are
 * fetched once with findRequiredView, cast for the activity fields, and kept in this binding's own
 * fields. unbind nulls every activity field and the target, detaches both listeners, and throws if
 * it is called again.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationshipProgressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the already-cleared marker.
     */
    private RelationshipProgressActivity target;

    /**
     * Raw click views kept only so unbind can remove their listeners.
     */
    private View icBackBtnView;
    private View titleMoreTextView;

    public RelationshipProgressActivity_ViewBinding(RelationshipProgressActivity target,
            View source) {
        this.target = target;

        // Each required lookup throws with the field name in its message if the id is missing or
        // the view cannot be cast to the requested type.
        target.relationship_type_tag_im = Utils.findRequiredViewAsType(source, R.id.relationship_type_tag_im, "field 'relationship_type_tag_im'", ImageView.class);
        target.relationship_top_bg_im = Utils.findRequiredViewAsType(source, R.id.relationship_top_bg_im, "field 'relationship_top_bg_im'", ImageView.class);
        target.accompany_update_tv = Utils.findRequiredViewAsType(source, R.id.accompany_update_tv, "field 'accompany_update_tv'", TextView.class);
        target.activity_update_tv = Utils.findRequiredViewAsType(source, R.id.activity_update_tv, "field 'activity_update_tv'", TextView.class);
        target.gift_update_tv = Utils.findRequiredViewAsType(source, R.id.gift_update_tv, "field 'gift_update_tv'", TextView.class);
        target.relationship_progress_bar = Utils.findRequiredViewAsType(source, R.id.relationship_progress_bar, "field 'relationship_progress_bar'", ProgressBar.class);
        target.relationshipNowLevelTv = Utils.findRequiredViewAsType(source, R.id.relationship_now_level_tv, "field 'relationshipNowLevelTv'", TextView.class);
        target.relationshipNextLevelTv = Utils.findRequiredViewAsType(source, R.id.relationship_next_level_tv, "field 'relationshipNextLevelTv'", TextView.class);
        target.relationshipProgressNoticeTv = Utils.findRequiredViewAsType(source, R.id.relationship_progress_notice_tv, "field 'relationshipProgressNoticeTv'", TextView.class);
        target.relationshipFirstUserHeadIm = Utils.findRequiredViewAsType(source, R.id.relationship_first_user_head_im, "field 'relationshipFirstUserHeadIm'", CircleImageView.class);
        target.relationshipFirstUserNameTv = Utils.findRequiredViewAsType(source, R.id.relationship_first_user_name_tv, "field 'relationshipFirstUserNameTv'", TextView.class);
        target.relationshipSecondUserHeadIm = Utils.findRequiredViewAsType(source, R.id.relationship_second_user_head_im, "field 'relationshipSecondUserHeadIm'", CircleImageView.class);
        target.relationshipSecondUserNameTv = Utils.findRequiredViewAsType(source, R.id.relationship_second_user_name_tv, "field 'relationshipSecondUserNameTv'", TextView.class);
        View view;
        // Looked up untyped first so the same view serves both the cast field and the click
        // listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'icBackBtn' and method 'onClick'");
        target.icBackBtn = Utils.castView(view, R.id.ic_back_btn, "field 'icBackBtn'", ImageView.class);
        icBackBtnView = view;
        // The listener captures target, so the activity stays reachable from this view until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views call the one onClick, which branches on the view id.
                target.onClick(clickedView);
            }
        });
        target.titleTvView = Utils.findRequiredViewAsType(source, R.id.title_tv_view, "field 'titleTvView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_more_view, "field 'titleMoreView' and method 'onClick'");
        target.titleMoreView = Utils.castView(view, R.id.title_more_view, "field 'titleMoreView'", TextView.class);
        titleMoreTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.reLl = Utils.findRequiredViewAsType(source, R.id.re_ll, "field 'reLl'", RelativeLayout.class);
        target.loveRingLine = Utils.findRequiredViewAsType(source, R.id.love_ring_line, "field 'loveRingLine'", ImageView.class);
        target.todayUpdateTitleTv = Utils.findRequiredViewAsType(source, R.id.today_update_title_tv, "field 'todayUpdateTitleTv'", TextView.class);
        // Plain View fields need no cast, so findRequiredView is used directly.
        target.updateBgView = Utils.findRequiredView(source, R.id.update_bg_view, "field 'updateBgView'");
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.giftBgView = Utils.findRequiredView(source, R.id.gift_bg_view, "field 'giftBgView'");
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.activityUpdateBgView = Utils.findRequiredView(source, R.id.activity_update_bg_view, "field 'activityUpdateBgView'");
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the activity fields be cleared after the member reference is nulled.
        RelationshipProgressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.relationship_type_tag_im = null;
        target.relationship_top_bg_im = null;
        target.accompany_update_tv = null;
        target.activity_update_tv = null;
        target.gift_update_tv = null;
        target.relationship_progress_bar = null;
        target.relationshipNowLevelTv = null;
        target.relationshipNextLevelTv = null;
        target.relationshipProgressNoticeTv = null;
        target.relationshipFirstUserHeadIm = null;
        target.relationshipFirstUserNameTv = null;
        target.relationshipSecondUserHeadIm = null;
        target.relationshipSecondUserNameTv = null;
        target.icBackBtn = null;
        target.titleTvView = null;
        target.titleMoreView = null;
        target.reLl = null;
        target.loveRingLine = null;
        target.todayUpdateTitleTv = null;
        target.updateBgView = null;
        target.tvOne = null;
        target.giftBgView = null;
        target.tvTwo = null;
        target.activityUpdateBgView = null;
        target.tvThree = null;

        // Detaching both listeners releases the activity they captured.
        icBackBtnView.setOnClickListener(null);
        icBackBtnView = null;
        titleMoreTextView.setOnClickListener(null);
        titleMoreTextView = null;
    }
}
