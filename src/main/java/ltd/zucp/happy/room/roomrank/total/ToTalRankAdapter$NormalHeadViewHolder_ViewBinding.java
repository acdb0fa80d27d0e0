/*
 * Connects a ToTalRankAdapter.NormalHeadViewHolder, the top-three header row, to its layout. The
 * constructor finds every required view by id and casts it into the holder's fields. The second-
 * and third-place avatars and the first-place background view get debouncing click listeners, and
 * all of them call the holder's onViewClicked, which picks the user by the clicked view's id. The
 * no1_bg_im view is bound only for clicks and has no holder field. unbind() may run once: it
 * clears all fields, detaches the three listeners and throws if called again.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRankAdapter$NormalHeadViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. It is null after unbind(), which is how a repeated unbind() is rejected.
     */
    private ToTalRankAdapter.NormalHeadViewHolder target;

    /**
     * The click views are kept so unbind() can detach their listeners.
     */
    private View no2BgView;
    private View no3BgView;
    /**
     * Click view for no1_bg_im. It is not stored on the holder, so this field is the only
     * reference unbind() has for removing its listener.
     */
    private View no1ClickView ;

    /**
     * Each lookup throws with the quoted field or method name when an id is missing, so every
     * listed id must exist in the header layout. castView additionally requires the found view to
     * be a CircleImageView.
     */
    public ToTalRankAdapter$NormalHeadViewHolder_ViewBinding(final ToTalRankAdapter.NormalHeadViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.no2_bg_im, "field 'no2BgIm' and method 'onViewClicked'");
        target.no2BgIm = Utils.castView(view, R.id.no2_bg_im, "field 'no2BgIm'", CircleImageView.class);
        no2BgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // no1HeadIm is display-only here. First-place taps come from no1_bg_im, which is bound at
        // the end of this constructor.
        target.no1HeadIm = Utils.findRequiredViewAsType(source, R.id.no1_head_im, "field 'no1HeadIm'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.no3_bg_im, "field 'no3BgIm' and method 'onViewClicked'");
        target.no3BgIm = Utils.castView(view, R.id.no3_bg_im, "field 'no3BgIm'", CircleImageView.class);
        no3BgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.no2UserNameTv = Utils.findRequiredViewAsType(source, R.id.no2_user_name_tv, "field 'no2UserNameTv'", TextView.class);
        target.no1UserNameTv = Utils.findRequiredViewAsType(source, R.id.no1_user_name_tv, "field 'no1UserNameTv'", TextView.class);
        target.no3UserNameTv = Utils.findRequiredViewAsType(source, R.id.no3_user_name_tv, "field 'no3UserNameTv'", TextView.class);
        target.no3SexIconIm = Utils.findRequiredViewAsType(source, R.id.no3_sex_icon_im, "field 'no3SexIconIm'", ImageView.class);
        target.no2SexIconIm = Utils.findRequiredViewAsType(source, R.id.no2_sex_icon_im, "field 'no2SexIconIm'", ImageView.class);
        target.no1SexIconIm = Utils.findRequiredViewAsType(source, R.id.no1_sex_icon_im, "field 'no1SexIconIm'", ImageView.class);
        target.no2IdTv = Utils.findRequiredViewAsType(source, R.id.no2_id_tv, "field 'no2IdTv'", TextView.class);
        target.no2LiangUserIm = Utils.findRequiredViewAsType(source, R.id.no2_liang_user_im, "field 'no2LiangUserIm'", ImageView.class);
        target.no1IdTv = Utils.findRequiredViewAsType(source, R.id.no1_id_tv, "field 'no1IdTv'", TextView.class);
        target.no1LiangUserIm = Utils.findRequiredViewAsType(source, R.id.no1_liang_user_im, "field 'no1LiangUserIm'", ImageView.class);
        target.no3IdTv = Utils.findRequiredViewAsType(source, R.id.no3_id_tv, "field 'no3IdTv'", TextView.class);
        target.no3LiangUserIm = Utils.findRequiredViewAsType(source, R.id.no3_liang_user_im, "field 'no3LiangUserIm'", ImageView.class);
        target.no2MarginValueTv = Utils.findRequiredViewAsType(source, R.id.no2_margin_value_tv, "field 'no2MarginValueTv'", TextView.class);
        target.no3MarginValueTv = Utils.findRequiredViewAsType(source, R.id.no3_margin_value_tv, "field 'no3MarginValueTv'", TextView.class);
        target.no2MarginValueTv2 = Utils.findRequiredViewAsType(source, R.id.no2_margin_value_tv_2, "field 'no2MarginValueTv2'", TextView.class);
        target.no3MarginValueTv2 = Utils.findRequiredViewAsType(source, R.id.no3_margin_value_tv_2, "field 'no3MarginValueTv2'", TextView.class);
        target.no1MarginValueTv = Utils.findRequiredViewAsType(source, R.id.no1_margin_value_tv, "field 'no1MarginValueTv'", TextView.class);
        target.rank_margin_value_tv_2 = Utils.findRequiredViewAsType(source, R.id.rank_margin_value_tv_2, "field 'rank_margin_value_tv_2'", ImageView.class);
        target.rank_margin_value_tv_3 = Utils.findRequiredViewAsType(source, R.id.rank_margin_value_tv_3, "field 'rank_margin_value_tv_3'", ImageView.class);
        // The description names only the method because this view has no matching holder field.
        view = Utils.findRequiredView(source, R.id.no1_bg_im, "method 'onViewClicked'");
        no1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind() already ran. The local copy lets the fields be cleared
        // after this.target is nulled.
        ToTalRankAdapter.NormalHeadViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.no2BgIm = null;
        target.no1HeadIm = null;
        target.no3BgIm = null;
        target.no2UserNameTv = null;
        target.no1UserNameTv = null;
        target.no3UserNameTv = null;
        target.no3SexIconIm = null;
        target.no2SexIconIm = null;
        target.no1SexIconIm = null;
        target.no2IdTv = null;
        target.no2LiangUserIm = null;
        target.no1IdTv = null;
        target.no1LiangUserIm = null;
        target.no3IdTv = null;
        target.no3LiangUserIm = null;
        target.no2MarginValueTv = null;
        target.no3MarginValueTv = null;
        target.no2MarginValueTv2 = null;
        target.no3MarginValueTv2 = null;
        target.no1MarginValueTv = null;
        target.rank_margin_value_tv_2 = null;
        target.rank_margin_value_tv_3 = null;

        // Detaching the listeners drops their references to the holder, which the anonymous
        // listeners capture through the final target parameter.
        no2BgView.setOnClickListener(null);
        no2BgView = null;
        no3BgView.setOnClickListener(null);
        no3BgView = null;
        no1ClickView.setOnClickListener(null);
        no1ClickView = null;
    }
}
