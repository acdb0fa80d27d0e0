/*
 * Looks up the fifteen views of the top-three ranking block (per place: two avatars, an icon, a
 * score text and a name text) inside an inflated item view, stores them in a Top3Holder's fields,
 * and clears them again on unbind. The holder reference doubles as the state flag: non-null means
 * bound, null means already cleared, so unbind works once and a second call throws.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance serves the one holder and one view tree passed to its constructor; the holder
 * field is its only state.
 */
public class RelationWeekRankAdapter$Top3Holder_ViewBinding implements Unbinder {
    private RelationWeekRankAdapter.Top3Holder holder;

    /**
     * Every lookup is required: Utils.findRequiredViewAsType throws, naming the quoted field, if
     * the id is absent from view or its view is not of the given class, so the layout must contain
     * all fifteen ids.
     */
    public RelationWeekRankAdapter$Top3Holder_ViewBinding(RelationWeekRankAdapter.Top3Holder holder, View view) {
        this.holder = holder;
        holder.user_left_im1 = Utils.findRequiredViewAsType(view, R.id.user_left_im1, "field 'user_left_im1'", CircleImageView.class);
        holder.user_right_im1 = Utils.findRequiredViewAsType(view, R.id.user_right_im1, "field 'user_right_im1'", CircleImageView.class);
        holder.rank_type_icon = Utils.findRequiredViewAsType(view, R.id.rank_type_icon, "field 'rank_type_icon'", ImageView.class);
        holder.user_left_name = Utils.findRequiredViewAsType(view, R.id.user_left_name, "field 'user_left_name'", TextView.class);
        holder.rank_value_tv = Utils.findRequiredViewAsType(view, R.id.rank_value_tv, "field 'rank_value_tv'", TextView.class);
        holder.user_left_im2 = Utils.findRequiredViewAsType(view, R.id.user_left_im2, "field 'user_left_im2'", CircleImageView.class);
        holder.user_right_im2 = Utils.findRequiredViewAsType(view, R.id.user_right_im2, "field 'user_right_im2'", CircleImageView.class);
        holder.rank_type_icon2 = Utils.findRequiredViewAsType(view, R.id.rank_type_icon2, "field 'rank_type_icon2'", ImageView.class);
        holder.user_left_name2 = Utils.findRequiredViewAsType(view, R.id.user_left_name2, "field 'user_left_name2'", TextView.class);
        holder.rank_value_tv2 = Utils.findRequiredViewAsType(view, R.id.rank_value_tv2, "field 'rank_value_tv2'", TextView.class);
        holder.user_left_im3 = Utils.findRequiredViewAsType(view, R.id.user_left_im3, "field 'user_left_im3'", CircleImageView.class);
        holder.user_right_im3 = Utils.findRequiredViewAsType(view, R.id.user_right_im3, "field 'user_right_im3'", CircleImageView.class);
        holder.rank_type_icon3 = Utils.findRequiredViewAsType(view, R.id.rank_type_icon3, "field 'rank_type_icon3'", ImageView.class);
        holder.user_left_name3 = Utils.findRequiredViewAsType(view, R.id.user_left_name3, "field 'user_left_name3'", TextView.class);
        holder.rank_value_tv3 = Utils.findRequiredViewAsType(view, R.id.rank_value_tv3, "field 'rank_value_tv3'", TextView.class);
    }

    /**
     * Drops the holder reference before nulling its view fields so the binding reads as cleared
     * from this point on; nulling the fields means the holder no longer keeps the views reachable.
     */
    @Override
    public void unbind() {
        RelationWeekRankAdapter.Top3Holder top3Holder = this.holder;
        if (top3Holder != null) {
            this.holder = null;
            top3Holder.user_left_im1 = null;
            top3Holder.user_right_im1 = null;
            top3Holder.rank_type_icon = null;
            top3Holder.user_left_name = null;
            top3Holder.rank_value_tv = null;
            top3Holder.user_left_im2 = null;
            top3Holder.user_right_im2 = null;
            top3Holder.rank_type_icon2 = null;
            top3Holder.user_left_name2 = null;
            top3Holder.rank_value_tv2 = null;
            top3Holder.user_left_im3 = null;
            top3Holder.user_right_im3 = null;
            top3Holder.rank_type_icon3 = null;
            top3Holder.user_left_name3 = null;
            top3Holder.rank_value_tv3 = null;
            return;
        }
        // Reached only when holder is already null, that is, after an earlier unbind, so a
        // repeated call fails with an exception instead of doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
