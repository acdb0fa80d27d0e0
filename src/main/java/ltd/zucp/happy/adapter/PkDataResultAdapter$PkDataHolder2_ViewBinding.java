/*
 * Connects each view field of PkDataResultAdapter.PkDataHolder2 to its view in an inflated item
 * layout, and later releases those references. The constructor looks up all eighteen ids under the
 * given root view and writes the typed results straight into the holder's fields. A missing id or
 * a view of the wrong class therefore fails when the binding is built, not later when a field is
 * first used. unbind() clears the same eighteen fields and drops the target, and it may be called
 * only once per instance.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PkDataResultAdapter$PkDataHolder2_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it stays non-null from construction until the first unbind(), and that
     * is how unbind() detects a repeated call.
     */
    private PkDataResultAdapter.PkDataHolder2 target;

    public PkDataResultAdapter$PkDataHolder2_ViewBinding(PkDataResultAdapter.PkDataHolder2 pkDataHolder2, View view) {
        this.target = pkDataHolder2;
        // Each lookup searches the subtree of view for the id and casts the result to the given
        // class; the quoted text only names the field in the failure message.
        pkDataHolder2.imgResult = Utils.findRequiredViewAsType(view, R.id.img_result, "field 'imgResult'", ImageView.class);
        pkDataHolder2.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        pkDataHolder2.pkLeftUser1 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_1, "field 'pkLeftUser1'", CircleImageView.class);
        pkDataHolder2.pkLeftUser2 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_2, "field 'pkLeftUser2'", CircleImageView.class);
        pkDataHolder2.pkLeftUser3 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_3, "field 'pkLeftUser3'", CircleImageView.class);
        pkDataHolder2.team1_1 = Utils.findRequiredViewAsType(view, R.id.team1_1, "field 'team1_1'", ImageView.class);
        pkDataHolder2.team1_2 = Utils.findRequiredViewAsType(view, R.id.team1_2, "field 'team1_2'", ImageView.class);
        pkDataHolder2.team1_3 = Utils.findRequiredViewAsType(view, R.id.team1_3, "field 'team1_3'", ImageView.class);
        pkDataHolder2.imgMaxGiftUser = Utils.findRequiredViewAsType(view, R.id.img_max_gift_user, "field 'imgMaxGiftUser'", CircleImageView.class);
        pkDataHolder2.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
        pkDataHolder2.pkBottomUser1 = Utils.findRequiredViewAsType(view, R.id.pk_bottom_user_1, "field 'pkBottomUser1'", CircleImageView.class);
        pkDataHolder2.pkBottomUser2 = Utils.findRequiredViewAsType(view, R.id.pk_bottom_user_2, "field 'pkBottomUser2'", CircleImageView.class);
        pkDataHolder2.pkBottomUser3 = Utils.findRequiredViewAsType(view, R.id.pk_bottom_user_3, "field 'pkBottomUser3'", CircleImageView.class);
        pkDataHolder2.team2_1 = Utils.findRequiredViewAsType(view, R.id.team2_1, "field 'team2_1'", ImageView.class);
        pkDataHolder2.team2_2 = Utils.findRequiredViewAsType(view, R.id.team2_2, "field 'team2_2'", ImageView.class);
        pkDataHolder2.team2_3 = Utils.findRequiredViewAsType(view, R.id.team2_3, "field 'team2_3'", ImageView.class);
        pkDataHolder2.imgMaxGiftUser2 = Utils.findRequiredViewAsType(view, R.id.img_max_gift_user_2, "field 'imgMaxGiftUser2'", CircleImageView.class);
        pkDataHolder2.tvGiftCount2 = Utils.findRequiredViewAsType(view, R.id.tv_gift_count_2, "field 'tvGiftCount2'", TextView.class);
    }

    @Override
    public void unbind() {
        PkDataResultAdapter.PkDataHolder2 pkDataHolder2 = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (pkDataHolder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first to mark this binding as spent; nulling the holder's fields
        // afterwards drops the holder's references to the item views.
        this.target = null;
        pkDataHolder2.imgResult = null;
        pkDataHolder2.tvTime = null;
        pkDataHolder2.pkLeftUser1 = null;
        pkDataHolder2.pkLeftUser2 = null;
        pkDataHolder2.pkLeftUser3 = null;
        pkDataHolder2.team1_1 = null;
        pkDataHolder2.team1_2 = null;
        pkDataHolder2.team1_3 = null;
        pkDataHolder2.imgMaxGiftUser = null;
        pkDataHolder2.tvGiftCount = null;
        pkDataHolder2.pkBottomUser1 = null;
        pkDataHolder2.pkBottomUser2 = null;
        pkDataHolder2.pkBottomUser3 = null;
        pkDataHolder2.team2_1 = null;
        pkDataHolder2.team2_2 = null;
        pkDataHolder2.team2_3 = null;
        pkDataHolder2.imgMaxGiftUser2 = null;
        pkDataHolder2.tvGiftCount2 = null;
    }
}
