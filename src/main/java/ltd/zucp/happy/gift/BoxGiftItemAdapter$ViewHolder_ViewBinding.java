package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.c.c;

import ltd.zucp.happy.R;

/**
 * Binds every ViewHolder field from its layout id. unbind nulls them all and throws if the
 * bindings were already cleared, so it must run once per holder.
 */
public class BoxGiftItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BoxGiftItemAdapter.ViewHolder target;

    public BoxGiftItemAdapter$ViewHolder_ViewBinding(BoxGiftItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rootView = c.b(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        target.viewBg = c.a(source, R.id.viewBg, "field 'viewBg'");
        target.giftIcon = c.b(source, R.id.gift_icon, "field 'giftIcon'", ImageView.class);
        target.giftName = c.b(source, R.id.gift_name, "field 'giftName'", TextView.class);
        target.priceIcon = c.b(source, R.id.box_coin_icon, "field 'priceIcon'", ImageView.class);
        target.giftPrice = c.b(source, R.id.gift_price, "field 'giftPrice'", TextView.class);
        target.giftCountTv = c.b(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BoxGiftItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
