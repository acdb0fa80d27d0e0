/*
 * Attaches the five views of one gift-wall cell to a GiftWallAdapter.GiftWallHolder and detaches
 * them. The constructor finds each view by id under the cell root and stores it in the holder.
 * unbind() nulls those fields again. It may be called only once per binding.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class GiftWallAdapter$GiftWallHolder_ViewBinding implements Unbinder {
    private GiftWallAdapter.GiftWallHolder target;

    /**
     * The avatar field is typed CircleImageView, so the img_head view in the layout must be that
     * class or the lookup fails.
     */
    public GiftWallAdapter$GiftWallHolder_ViewBinding(GiftWallAdapter.GiftWallHolder target, View source) {
        this.target = target;

        target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgUserHead'", CircleImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
        target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftWallAdapter.GiftWallHolder target = this.target;
        // Clearing target first makes any later unbind throw here instead of touching a cleared
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGiftIcon = null;
        target.imgUserHead = null;
        target.tvGiftName = null;
        target.tvGiftCount = null;
        target.tvSendGift = null;
    }
}
