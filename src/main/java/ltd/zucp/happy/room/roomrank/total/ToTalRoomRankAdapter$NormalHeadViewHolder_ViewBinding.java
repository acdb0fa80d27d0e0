/*
 * Binds the top-three header row of the room rank list to
 * ToTalRoomRankAdapter.NormalHeadViewHolder. For each of the three slots it finds the cover, name,
 * id text, badge image and difference views in the row view and writes them into the holder's
 * fields. The holder's constructor and onBind read these fields, so every lookup must finish
 * before either touches them. unbind nulls the holder reference first and then all nineteen
 * fields, and calling it a second time throws.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRoomRankAdapter$NormalHeadViewHolder_ViewBinding implements Unbinder {
    private ToTalRoomRankAdapter.NormalHeadViewHolder viewHolder;

    /**
     * A missing id or a view of the wrong type makes that lookup throw with the quoted field name,
     * so the layout must hold all nineteen ids. Slot one's cover comes from no1_head_im, while
     * slots two and three use the *_bg_im ids, and the holder attaches its click listeners to
     * those same views.
     */
    public ToTalRoomRankAdapter$NormalHeadViewHolder_ViewBinding(ToTalRoomRankAdapter.NormalHeadViewHolder normalHeadViewHolder, View view) {
        this.viewHolder = normalHeadViewHolder;
        normalHeadViewHolder.no2BgIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no2_bg_im, "field 'no2BgIm'",
                        CircleImageView.class);
        normalHeadViewHolder.no1HeadIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no1_head_im, "field 'no1HeadIm'",
                        CircleImageView.class);
        normalHeadViewHolder.no3BgIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no3_bg_im, "field 'no3BgIm'",
                        CircleImageView.class);
        normalHeadViewHolder.no2UserNameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no2_user_name_tv, "field 'no2UserNameTv'",
                        TextView.class);
        normalHeadViewHolder.no1UserNameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no1_user_name_tv, "field 'no1UserNameTv'",
                        TextView.class);
        normalHeadViewHolder.no3UserNameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no3_user_name_tv, "field 'no3UserNameTv'",
                        TextView.class);
        normalHeadViewHolder.no2IdTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no2_id_tv, "field 'no2IdTv'", TextView.class);
        normalHeadViewHolder.no2LiangUserIm =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.no2_liang_user_im, "field 'no2LiangUserIm'",
                        ImageView.class);
        normalHeadViewHolder.no1IdTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no1_id_tv, "field 'no1IdTv'", TextView.class);
        normalHeadViewHolder.no1LiangUserIm =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.no1_liang_user_im, "field 'no1LiangUserIm'",
                        ImageView.class);
        normalHeadViewHolder.no3IdTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no3_id_tv, "field 'no3IdTv'", TextView.class);
        normalHeadViewHolder.no3LiangUserIm =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.no3_liang_user_im, "field 'no3LiangUserIm'",
                        ImageView.class);
        // Although named like text views, rank_margin_value_tv_2 and rank_margin_value_tv_3 are
        // looked up and cast as ImageView, so the layout entries with these ids must be image
        // views or the type check fails.
        normalHeadViewHolder.rank_margin_value_tv_2 =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_margin_value_tv_2,
                        "field 'rank_margin_value_tv_2'", ImageView.class);
        normalHeadViewHolder.rank_margin_value_tv_3 =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_margin_value_tv_3,
                        "field 'rank_margin_value_tv_3'", ImageView.class);
        // Slots two and three each have two difference text views: the holder only shows or hides
        // no2MarginValueTv and no3MarginValueTv, while the ...Tv2 views receive the formatted
        // difference number.
        normalHeadViewHolder.no2MarginValueTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no2_margin_value_tv, "field 'no2MarginValueTv'",
                        TextView.class);
        normalHeadViewHolder.no3MarginValueTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no3_margin_value_tv, "field 'no3MarginValueTv'",
                        TextView.class);
        normalHeadViewHolder.no2MarginValueTv2 =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no2_margin_value_tv2, "field 'no2MarginValueTv2'",
                        TextView.class);
        normalHeadViewHolder.no3MarginValueTv2 =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no3_margin_value_tv2, "field 'no3MarginValueTv2'",
                        TextView.class);
        // Slot one has a single margin text view, and the holder sets its label once in its
        // constructor from rankType, never in onBind.
        normalHeadViewHolder.no1MarginValueTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no1_margin_value_tv, "field 'no1MarginValueTv'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        ToTalRoomRankAdapter.NormalHeadViewHolder normalHeadViewHolder = this.viewHolder;
        if (normalHeadViewHolder != null) {
            // Nulling the stored holder first turns any later unbind into the
            // IllegalStateException below.
            this.viewHolder = null;
            normalHeadViewHolder.no2BgIm = null;
            normalHeadViewHolder.no1HeadIm = null;
            normalHeadViewHolder.no3BgIm = null;
            normalHeadViewHolder.no2UserNameTv = null;
            normalHeadViewHolder.no1UserNameTv = null;
            normalHeadViewHolder.no3UserNameTv = null;
            normalHeadViewHolder.no2IdTv = null;
            normalHeadViewHolder.no2LiangUserIm = null;
            normalHeadViewHolder.no1IdTv = null;
            normalHeadViewHolder.no1LiangUserIm = null;
            normalHeadViewHolder.no3IdTv = null;
            normalHeadViewHolder.no3LiangUserIm = null;
            normalHeadViewHolder.rank_margin_value_tv_2 = null;
            normalHeadViewHolder.rank_margin_value_tv_3 = null;
            normalHeadViewHolder.no2MarginValueTv = null;
            normalHeadViewHolder.no3MarginValueTv = null;
            normalHeadViewHolder.no2MarginValueTv2 = null;
            normalHeadViewHolder.no3MarginValueTv2 = null;
            normalHeadViewHolder.no1MarginValueTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
