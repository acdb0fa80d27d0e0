/*
 * Connects a ToTalRankAdapter.LastHeadViewHolder to its inflated layout. The constructor looks up
 * each required view by id and stores it in the holder's fields. It also attaches debouncing click
 * listeners to the three avatar images, and all three forward to the holder's onViewClicked.
 * unbind() reverses this once: it clears the holder's fields and detaches the listeners, and a
 * second call throws.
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

public class ToTalRankAdapter$LastHeadViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. unbind() sets it to null, and that null is how a repeated unbind() is
     * detected.
     */
    private ToTalRankAdapter.LastHeadViewHolder target;

    /**
     * These views are kept so unbind() can remove the click listeners set in the constructor.
     */
    private View no1HeadView;
    private View no2HeadView;
    private View no3HeadView;

    /**
     * Each lookup throws with the quoted field name if the id is missing from source, so the
     * layout must contain all eight views with the expected types.
     */
    public ToTalRankAdapter$LastHeadViewHolder_ViewBinding(final ToTalRankAdapter.LastHeadViewHolder target, View source) {
        this.target = target;

        target.bgView = Utils.findRequiredViewAsType(source, R.id.slot_3_bg_iv, "field 'bgView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.no1_head_im, "field 'no1HeadIm' and method 'onViewClicked'");
        target.no1HeadIm = Utils.castView(view, R.id.no1_head_im, "field 'no1HeadIm'", CircleImageView.class);
        no1HeadView = view;
        // The listener drops rapid repeat clicks and passes the clicked view on, so onViewClicked
        // tells the three avatars apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.no1NameTv = Utils.findRequiredViewAsType(source, R.id.no1_name_tv, "field 'no1NameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no2_head_im, "field 'no2HeadIm' and method 'onViewClicked'");
        target.no2HeadIm = Utils.castView(view, R.id.no2_head_im, "field 'no2HeadIm'", CircleImageView.class);
        no2HeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.no2NameTv = Utils.findRequiredViewAsType(source, R.id.no2_name_tv, "field 'no2NameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no3_head_im, "field 'no3HeadIm' and method 'onViewClicked'");
        target.no3HeadIm = Utils.castView(view, R.id.no3_head_im, "field 'no3HeadIm'", CircleImageView.class);
        no3HeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.no3NameTv = Utils.findRequiredViewAsType(source, R.id.no3_name_tv, "field 'no3NameTv'", TextView.class);
        target.rank_room_last_bg_yesterday = Utils.findRequiredViewAsType(source, R.id.rank_room_last_bg_yesterday, "field 'rank_room_last_bg_yesterday'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable after this.target is nulled, so its fields can
        // still be cleared below.
        ToTalRankAdapter.LastHeadViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgView = null;
        target.no1HeadIm = null;
        target.no1NameTv = null;
        target.no2HeadIm = null;
        target.no2NameTv = null;
        target.no3HeadIm = null;
        target.no3NameTv = null;
        target.rank_room_last_bg_yesterday = null;

        // Listeners are removed through the saved views because the holder's own fields were
        // already nulled above.
        no1HeadView.setOnClickListener(null);
        no1HeadView = null;
        no2HeadView.setOnClickListener(null);
        no2HeadView = null;
        no3HeadView.setOnClickListener(null);
        no3HeadView = null;
    }
}
