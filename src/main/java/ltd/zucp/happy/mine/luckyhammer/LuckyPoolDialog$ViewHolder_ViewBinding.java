/*
 * Looks up the four views of one prize grid cell in the inflated item view, stores them in the
 * holder's fields, and releases them again on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyPoolDialog$ViewHolder_ViewBinding implements Unbinder {
    private LuckyPoolDialog.ViewHolder target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent or the view
     * has another type, so the item layout must contain all four ids.
     */
    public LuckyPoolDialog$ViewHolder_ViewBinding(LuckyPoolDialog.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.prizeIcon = Utils.findRequiredViewAsType(view, R.id.prize_icon, "field 'prizeIcon'", ImageView.class);
        viewHolder.prizeName = Utils.findRequiredViewAsType(view, R.id.prize_name, "field 'prizeName'", TextView.class);
        viewHolder.prizePrice = Utils.findRequiredViewAsType(view, R.id.prize_price, "field 'prizePrice'", TextView.class);
        viewHolder.showLoveGift = Utils.findRequiredViewAsType(view, R.id.show_love_gift, "field 'showLoveGift'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clearing target before the fields makes a second unbind fail with the exception below
        // instead of passing silently.
        LuckyPoolDialog.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.prizeIcon = null;
            viewHolder.prizeName = null;
            viewHolder.prizePrice = null;
            viewHolder.showLoveGift = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
