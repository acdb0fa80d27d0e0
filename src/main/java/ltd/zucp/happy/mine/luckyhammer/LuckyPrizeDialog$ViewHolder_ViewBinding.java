/*
 * Fills the five view fields of one won-prize cell, including the count label, from the inflated
 * item and nulls them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyPrizeDialog$ViewHolder_ViewBinding implements Unbinder {
    private LuckyPrizeDialog.ViewHolder target;

    public LuckyPrizeDialog$ViewHolder_ViewBinding(LuckyPrizeDialog.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.prizeIcon = Utils.findRequiredViewAsType(view, R.id.prize_icon, "field 'prizeIcon'", ImageView.class);
        viewHolder.prizeName = Utils.findRequiredViewAsType(view, R.id.prize_name, "field 'prizeName'", TextView.class);
        viewHolder.prizePrice = Utils.findRequiredViewAsType(view, R.id.prize_price, "field 'prizePrice'", TextView.class);
        viewHolder.showLoveGift = Utils.findRequiredViewAsType(view, R.id.show_love_gift, "field 'showLoveGift'", TextView.class);
        // LuckyPrizeDialog inflates item_lucky_pool for its cells, so that layout must hold
        // tv_gift_a, or this lookup throws IllegalStateException naming tvGiftCount.
        viewHolder.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.tv_gift_a, "field 'tvGiftCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyPrizeDialog.ViewHolder viewHolder = this.target;
        // Clearing target before the fields means a repeated unbind throws instead of running
        // twice.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.prizeIcon = null;
            viewHolder.prizeName = null;
            viewHolder.prizePrice = null;
            viewHolder.showLoveGift = null;
            viewHolder.tvGiftCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
