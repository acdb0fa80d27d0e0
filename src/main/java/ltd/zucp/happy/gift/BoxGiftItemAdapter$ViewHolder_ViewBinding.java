/*
 * Links each field of a box gift item's view holder to its view by id: the clickable root, the
 * selection background, the icon, the name, the price icon, the price and the count label. unbind
 * clears every field and the target reference, so a second call throws IllegalStateException. The
 * holder's constructor uses rootView and viewBg, so this binding has to fill them before they are
 * used.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BoxGiftItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BoxGiftItemAdapter.ViewHolder target;

    public BoxGiftItemAdapter$ViewHolder_ViewBinding(BoxGiftItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        // viewBg is looked up as a plain View with no type cast, because the holder only changes
        // its visibility and passes it to the selector.
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", ImageView.class);
        target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
        target.priceIcon = Utils.findRequiredViewAsType(source, R.id.box_coin_icon, "field 'priceIcon'", ImageView.class);
        target.giftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'giftPrice'", TextView.class);
        target.giftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and set to null before any field is cleared, and that makes the null
        // check catch a repeated unbind.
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
