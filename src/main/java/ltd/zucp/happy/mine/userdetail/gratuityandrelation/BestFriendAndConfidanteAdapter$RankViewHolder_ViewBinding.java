/*
 * Looks up each view the rank row holder needs inside the row view and stores it in the holder's
 * package-visible fields, then nulls those fields again in unbind. The constructor has to run
 * before any holder code reads a field, and unbind can only succeed once per instance.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class BestFriendAndConfidanteAdapter$RankViewHolder_ViewBinding implements Unbinder {
    private BestFriendAndConfidanteAdapter.RankViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from source or the
     * view found has a different class, so removing or retyping any of these eight ids in the row
     * layout breaks row creation.
     */
    public BestFriendAndConfidanteAdapter$RankViewHolder_ViewBinding(BestFriendAndConfidanteAdapter.RankViewHolder target, View source) {
        this.target = target;
        target.rankNumberTv = Utils.findRequiredViewAsType(source, R.id.rankNumberTv, "field 'rankNumberTv'", TextView.class);
        target.rankUserHeadIm = Utils.findRequiredViewAsType(source, R.id.rankUserHeadIm, "field 'rankUserHeadIm'", CircleImageView.class);
        target.rankUserNameTv = Utils.findRequiredViewAsType(source, R.id.rankUserNameTv, "field 'rankUserNameTv'", TextView.class);
        target.rankUserSignTv = Utils.findRequiredViewAsType(source, R.id.rankUserSignTv, "field 'rankUserSignTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
        // The class passed here has to match the holder's declared field type, which is TextView.
        target.relationTagIm = Utils.findRequiredViewAsType(source, R.id.relationTagIm, "field 'relationTagIm'", TextView.class);
        target.iconType = Utils.findRequiredViewAsType(source, R.id.iconType, "field 'iconType'", ImageView.class);
        target.item_bg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'item_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        BestFriendAndConfidanteAdapter.RankViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing, because target is already null
        // after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the holder before it clears the holder's fields.
        this.target = null;

        target.rankNumberTv = null;
        target.rankUserHeadIm = null;
        target.rankUserNameTv = null;
        target.rankUserSignTv = null;
        target.valueTv = null;
        target.relationTagIm = null;
        target.iconType = null;
        target.item_bg = null;
    }
}
