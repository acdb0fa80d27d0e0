/*
 * Fills a WeekHolder's seven view fields from one rank row's inflated view and nulls them on
 * unbind, using the holder reference as a one-shot flag so that a second unbind throws.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationWeekRankAdapter$WeekHolder_ViewBinding implements Unbinder {
    private RelationWeekRankAdapter.WeekHolder holder;

    public RelationWeekRankAdapter$WeekHolder_ViewBinding(RelationWeekRankAdapter.WeekHolder holder, View view) {
        this.holder = holder;
        holder.rank_num = Utils.findRequiredViewAsType(view, R.id.rank_num, "field 'rank_num'", TextView.class);
        // Field name and id differ here: leftHead comes from user_left_im1, and user_right_im (two
        // lookups down) comes from user_right_im1; the quoted text in any lookup error names the
        // field, not the id.
        holder.leftHead = Utils.findRequiredViewAsType(view, R.id.user_left_im1, "field 'leftHead'", CircleImageView.class);
        holder.user_left_name = Utils.findRequiredViewAsType(view, R.id.user_left_name, "field 'user_left_name'", TextView.class);
        holder.user_right_im = Utils.findRequiredViewAsType(view, R.id.user_right_im1, "field 'user_right_im'", CircleImageView.class);
        holder.user_right_name = Utils.findRequiredViewAsType(view, R.id.user_right_name, "field 'user_right_name'", TextView.class);
        holder.rank_type_icon = Utils.findRequiredViewAsType(view, R.id.rank_type_icon, "field 'rank_type_icon'", ImageView.class);
        holder.rank_value_tv = Utils.findRequiredViewAsType(view, R.id.rank_value_tv, "field 'rank_value_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Same order as the top-three binding: forget the holder first, then null each view field,
        // so any repeated call reaches the throw below.
        RelationWeekRankAdapter.WeekHolder weekHolder = this.holder;
        if (weekHolder != null) {
            this.holder = null;
            weekHolder.rank_num = null;
            weekHolder.leftHead = null;
            weekHolder.user_left_name = null;
            weekHolder.user_right_im = null;
            weekHolder.user_right_name = null;
            weekHolder.rank_type_icon = null;
            weekHolder.rank_value_tv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
