/*
 * Binds four views of a GiftHistoryAdapter.GiftHistoryHolder into its fields and clears them in
 * unbind: the tv_num, tv_name and tv_giftCount TextViews and the img_userHead CircleImageView. The
 * holder's constructor registers a click listener on imgUserHead, so this binding must have run
 * first. Any missing id or mismatched view type makes the constructor throw.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GiftHistoryAdapter$GiftHistoryHolder_ViewBinding implements Unbinder {
    private GiftHistoryAdapter.GiftHistoryHolder target;

    public GiftHistoryAdapter$GiftHistoryHolder_ViewBinding(GiftHistoryAdapter.GiftHistoryHolder giftHistoryHolder, View view) {
        this.target = giftHistoryHolder;
        giftHistoryHolder.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        giftHistoryHolder.imgUserHead = Utils.findRequiredViewAsType(view, R.id.img_userHead, "field 'imgUserHead'", CircleImageView.class);
        giftHistoryHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        giftHistoryHolder.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.tv_giftCount, "field 'tvGiftCount'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftHistoryAdapter.GiftHistoryHolder giftHistoryHolder = this.target;
        // A second unbind throws because target was nulled by the first.
        if (giftHistoryHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failed repeat call touches none of them.
        this.target = null;
        giftHistoryHolder.tvNum = null;
        giftHistoryHolder.imgUserHead = null;
        giftHistoryHolder.tvName = null;
        giftHistoryHolder.tvGiftCount = null;
    }
}
