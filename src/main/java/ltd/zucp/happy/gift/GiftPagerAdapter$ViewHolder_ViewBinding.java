/*
 * Binds the views of a gift pager item to its ViewHolder fields by resource id, and clears those
 * fields again when unbound.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftPagerAdapter.ViewHolder target;

    public GiftPagerAdapter$ViewHolder_ViewBinding(GiftPagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given type; if the view is
        // missing, it fails with a message naming the field. viewBg uses the untyped lookup, so it
        // stays a plain View.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", ImageView.class);
        target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
        target.priceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceIcon'", ImageView.class);
        target.giftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'giftPrice'", TextView.class);
        target.giftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftPagerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        // Nulling the fields lets the holder drop its references to the views.
        this.target = null;

        target.rootView = null;
        target.viewBg = null;
        target.giftIcon = null;
        target.giftName = null;
        target.priceIcon = null;
        target.giftPrice = null;
        target.giftCountTv = null;
    }
}
