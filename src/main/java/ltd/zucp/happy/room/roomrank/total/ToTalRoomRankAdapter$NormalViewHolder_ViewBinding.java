/*
 * Attaches the views of an ordinary ranked row to ToTalRoomRankAdapter.NormalViewHolder: a cover,
 * name and id text, a badge image, six rank-digit image views and a difference text. The
 * constructor finds every id in the row view and assigns the holder's fields directly. The
 * holder's onBind later hands the six rank images to RankBadgeHelper and fills in the rest. unbind
 * clears the holder reference and each field once, and throws if called again.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRoomRankAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private ToTalRoomRankAdapter.NormalViewHolder viewHolder;

    public ToTalRoomRankAdapter$NormalViewHolder_ViewBinding(ToTalRoomRankAdapter.NormalViewHolder normalViewHolder, View view) {
        this.viewHolder = normalViewHolder;
        normalViewHolder.rankRoomHeadIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.rank_room_head_im, "field 'rankRoomHeadIm'",
                        CircleImageView.class);
        normalViewHolder.roomNameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
        normalViewHolder.roomIdTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.room_id_tv, "field 'roomIdTv'", TextView.class);
        normalViewHolder.niceIdTagIm =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.nice_id_tag_im, "field 'niceIdTagIm'",
                        ImageView.class);
        // The six rank images are each looked up on their own, so all six ids must exist as image
        // views in the row layout; which of them appear is decided in RankBadgeHelper, not here.
        normalViewHolder.rank_num_one =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_one, "field 'rank_num_one'",
                        ImageView.class);
        normalViewHolder.rank_num_two =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_two, "field 'rank_num_two'",
                        ImageView.class);
        normalViewHolder.rank_num_three =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_three, "field 'rank_num_three'",
                        ImageView.class);
        normalViewHolder.rank_num_yi =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_yi, "field 'rank_num_yi'",
                        ImageView.class);
        normalViewHolder.rank_num_er =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_er, "field 'rank_num_er'",
                        ImageView.class);
        normalViewHolder.rank_num_san =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_num_san, "field 'rank_num_san'",
                        ImageView.class);

        // topRankMarginValue is the only field here that the holder fills with a formatted number,
        // the row's difference passed through formatCount.
        normalViewHolder.topRankMarginValue =
                (TextView) Utils.findRequiredViewAsType(view, R.id.top_rank_margin_value, "field 'topRankMarginValue'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        ToTalRoomRankAdapter.NormalViewHolder normalViewHolder = this.viewHolder;
        if (normalViewHolder != null) {
            // Clearing the reference before the fields makes a second unbind hit the throw below.
            this.viewHolder = null;
            normalViewHolder.rankRoomHeadIm = null;
            normalViewHolder.roomNameTv = null;
            normalViewHolder.roomIdTv = null;
            normalViewHolder.niceIdTagIm = null;
            normalViewHolder.rank_num_one = null;
            normalViewHolder.rank_num_two = null;
            normalViewHolder.rank_num_three = null;
            normalViewHolder.rank_num_yi = null;
            normalViewHolder.rank_num_er = null;
            normalViewHolder.rank_num_san = null;
            normalViewHolder.topRankMarginValue = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
