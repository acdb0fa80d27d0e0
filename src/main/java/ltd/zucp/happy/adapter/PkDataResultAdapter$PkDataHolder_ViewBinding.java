/*
 * Fills the ten view fields of PkDataResultAdapter.PkDataHolder from an inflated item layout and
 * later clears them. It does the same lookups as the PkDataHolder2 binding for the shared ids but
 * has no bottom group. A missing or mistyped view makes construction fail, and unbind() nulls
 * every field it set and throws if it is called a second time.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PkDataResultAdapter$PkDataHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written; it is null only after unbind(), which uses that to refuse a
     * second call.
     */
    private PkDataResultAdapter.PkDataHolder target;

    public PkDataResultAdapter$PkDataHolder_ViewBinding(PkDataResultAdapter.PkDataHolder pkDataHolder, View view) {
        this.target = pkDataHolder;
        // The id and the class must both match the layout, otherwise the lookup fails here rather
        // than in the holder's onBind.
        pkDataHolder.imgResult = Utils.findRequiredViewAsType(view, R.id.img_result, "field 'imgResult'", ImageView.class);
        pkDataHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        pkDataHolder.pkLeftUser1 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_1, "field 'pkLeftUser1'", CircleImageView.class);
        pkDataHolder.pkLeftUser2 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_2, "field 'pkLeftUser2'", CircleImageView.class);
        pkDataHolder.pkLeftUser3 = Utils.findRequiredViewAsType(view, R.id.pk_left_user_3, "field 'pkLeftUser3'", CircleImageView.class);
        pkDataHolder.team1_1 = Utils.findRequiredViewAsType(view, R.id.team1_1, "field 'team1_1'", ImageView.class);
        pkDataHolder.team1_2 = Utils.findRequiredViewAsType(view, R.id.team1_2, "field 'team1_2'", ImageView.class);
        pkDataHolder.team1_3 = Utils.findRequiredViewAsType(view, R.id.team1_3, "field 'team1_3'", ImageView.class);
        pkDataHolder.imgMaxGiftUser = Utils.findRequiredViewAsType(view, R.id.img_max_gift_user, "field 'imgMaxGiftUser'", CircleImageView.class);
        pkDataHolder.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PkDataResultAdapter.PkDataHolder pkDataHolder = this.target;
        // Guards against a double unbind, because the target is already null after the first call.
        if (pkDataHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pkDataHolder.imgResult = null;
        pkDataHolder.tvTime = null;
        pkDataHolder.pkLeftUser1 = null;
        pkDataHolder.pkLeftUser2 = null;
        pkDataHolder.pkLeftUser3 = null;
        pkDataHolder.team1_1 = null;
        pkDataHolder.team1_2 = null;
        pkDataHolder.team1_3 = null;
        pkDataHolder.imgMaxGiftUser = null;
        pkDataHolder.tvGiftCount = null;
    }
}
