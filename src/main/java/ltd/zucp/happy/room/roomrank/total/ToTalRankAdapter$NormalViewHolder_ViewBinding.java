/*
 * Binds a ToTalRankAdapter.NormalViewHolder, one ranked row of the list, to its row layout. It
 * looks up fifteen required views by id and stores them in the holder's fields. No click listeners
 * are attached here, because the holder sets its own in its constructor, so unbind() only has
 * fields to clear and a repeated call to reject.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRankAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; that null is used to reject a second unbind().
     */
    private ToTalRankAdapter.NormalViewHolder target;

    /**
     * A missing id or a view of the wrong type makes the lookup throw with the quoted field name.
     * The row layout must therefore supply all fifteen views, with rankUserHeadIm and
     * userDecorationIm as CircleImageView and the rest as TextView or ImageView as listed.
     */
    public ToTalRankAdapter$NormalViewHolder_ViewBinding(ToTalRankAdapter.NormalViewHolder target, View source) {
        this.target = target;

        target.rankUserHeadIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_total_user_head_im, "field 'rankUserHeadIm'", CircleImageView.class);
        target.userDecorationIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_decoration_im, "field 'userDecorationIm'", CircleImageView.class);
        target.rankUserNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_total_user_name_tv, "field 'rankUserNameTv'", TextView.class);
        target.rankUserSexIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_total_sex_im, "field 'rankUserSexIm'", ImageView.class);
        target.rankUserNewIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_total_new_im, "field 'rankUserNewIm'", ImageView.class);
        target.liangUserIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liang_user_im, "field 'liangUserIm'", ImageView.class);
        target.topRankMarginValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_rank_margin_value, "field 'topRankMarginValue'", TextView.class);
        target.topRankMargin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_rank_margin, "field 'topRankMargin'", TextView.class);
        target.userIdTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.rank_num_one = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_one, "field 'rank_num_one'", ImageView.class);
        target.rank_num_two = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_two, "field 'rank_num_two'", ImageView.class);
        target.rank_num_three = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_three, "field 'rank_num_three'", ImageView.class);
        target.rank_num_yi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_yi, "field 'rank_num_yi'", ImageView.class);
        target.rank_num_er = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_er, "field 'rank_num_er'", ImageView.class);
        target.rank_num_san = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rank_num_san, "field 'rank_num_san'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable while this.target is nulled first, so a second
        // call fails fast instead of clearing fields again.
        ToTalRankAdapter.NormalViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field lets the holder drop its references to the row's views.
        target.rankUserHeadIm = null;
        target.userDecorationIm = null;
        target.rankUserNameTv = null;
        target.rankUserSexIm = null;
        target.rankUserNewIm = null;
        target.liangUserIm = null;
        target.topRankMarginValue = null;
        target.topRankMargin = null;
        target.userIdTv = null;
        target.rank_num_one = null;
        target.rank_num_two = null;
        target.rank_num_three = null;
        target.rank_num_yi = null;
        target.rank_num_er = null;
        target.rank_num_san = null;
    }
}
