/*
 * Connects the views of a header row with three rooms to the fields of
 * ToTalRoomRankAdapter.LastHeadViewHolder, following Butter Knife's Unbinder contract. The
 * constructor looks up each id in the given row view and stores the cast result straight into the
 * holder's package-private fields, so those fields are usable as soon as it returns. unbind undoes
 * this once by nulling the holder reference and every field; a second call throws.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRoomRankAdapter$LastHeadViewHolder_ViewBinding implements Unbinder {
    private ToTalRoomRankAdapter.LastHeadViewHolder viewHolder;

    /**
     * Each lookup throws an exception naming the quoted field if the id is absent from the row
     * view or the view has another type, so the layout must contain all eight ids with matching
     * widget types.
     */
    public ToTalRoomRankAdapter$LastHeadViewHolder_ViewBinding(ToTalRoomRankAdapter.LastHeadViewHolder lastHeadViewHolder, View view) {
        this.viewHolder = lastHeadViewHolder;
        lastHeadViewHolder.bgView = (ImageView) Utils.findRequiredViewAsType(view, R.id.bgView, "field 'bgView'", ImageView.class);
        lastHeadViewHolder.rank_room_last_bg_yesterday =
                (ImageView) Utils.findRequiredViewAsType(view, R.id.rank_room_last_bg_yesterday,
                        "field 'rank_room_last_bg_yesterday'", ImageView.class);
        lastHeadViewHolder.no1HeadIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no1_head_im, "field 'no1HeadIm'",
                        CircleImageView.class);
        lastHeadViewHolder.no1NameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no1_name_tv, "field 'no1NameTv'", TextView.class);
        lastHeadViewHolder.no2HeadIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no2_head_im, "field 'no2HeadIm'",
                        CircleImageView.class);
        lastHeadViewHolder.no2NameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no2_name_tv, "field 'no2NameTv'", TextView.class);
        lastHeadViewHolder.no3HeadIm =
                (CircleImageView) Utils.findRequiredViewAsType(view, R.id.no3_head_im, "field 'no3HeadIm'",
                        CircleImageView.class);
        lastHeadViewHolder.no3NameTv =
                (TextView) Utils.findRequiredViewAsType(view, R.id.no3_name_tv, "field 'no3NameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ToTalRoomRankAdapter.LastHeadViewHolder lastHeadViewHolder = this.viewHolder;
        if (lastHeadViewHolder != null) {
            // Clearing the reference before the fields means a repeated unbind finds null and
            // reaches the throw below instead of clearing the fields twice.
            this.viewHolder = null;
            lastHeadViewHolder.bgView = null;
            lastHeadViewHolder.rank_room_last_bg_yesterday = null;
            lastHeadViewHolder.no1HeadIm = null;
            lastHeadViewHolder.no1NameTv = null;
            lastHeadViewHolder.no2HeadIm = null;
            lastHeadViewHolder.no2NameTv = null;
            lastHeadViewHolder.no3HeadIm = null;
            lastHeadViewHolder.no3NameTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
