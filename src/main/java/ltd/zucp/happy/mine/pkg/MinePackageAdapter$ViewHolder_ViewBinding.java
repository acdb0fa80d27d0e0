/*
 * Fills the six view fields of a MinePackageAdapter.ViewHolder from its row view at construction
 * and nulls them again in unbind. Each lookup is required and type-checked. A row layout that
 * lacks one of these ids, or holds a different view type, fails at construction.
 */
package ltd.zucp.happy.mine.pkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MinePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws instead of clearing twice.
     */
    private MinePackageAdapter.ViewHolder target;

    public MinePackageAdapter$ViewHolder_ViewBinding(MinePackageAdapter.ViewHolder target, View view) {
        this.target = target;

        target.giftIcon = Utils.findRequiredViewAsType(view, R.id.gift_icon, "field 'giftIcon'", ImageView.class);
        target.giftName = Utils.findRequiredViewAsType(view, R.id.gift_name, "field 'giftName'", TextView.class);
        target.giftPrice = Utils.findRequiredViewAsType(view, R.id.gift_price, "field 'giftPrice'", TextView.class);
        target.giftCount = Utils.findRequiredViewAsType(view, R.id.gift_count, "field 'giftCount'", TextView.class);
        target.showLoveGift = Utils.findRequiredViewAsType(view, R.id.show_love, "field 'showLoveGift'", TextView.class);
        // Renaming price_icon in ViewHolder requires changing this assignment and the matching one
        // in unbind.
        target.price_icon = Utils.findRequiredViewAsType(view, R.id.price_icon, "field 'price_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MinePackageAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.giftIcon = null;
        target.giftName = null;
        target.giftPrice = null;
        target.giftCount = null;
        target.showLoveGift = null;
        // After this the holder's view fields are null, so onBind must not run on it again.
        target.price_icon = null;
    }
}
