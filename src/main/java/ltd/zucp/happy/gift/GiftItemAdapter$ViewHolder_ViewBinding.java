/*
 * Fills the ten view fields of a gift row holder from the inflated row and clears them again. The
 * constructor looks up each view by id with Utils.findRequiredView or findRequiredViewAsType,
 * which fail when an id is absent or the view has another type. unbind nulls the same fields so
 * the holder stops referencing the row's views. It works once per binding object.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftItemAdapter.ViewHolder target;

    public GiftItemAdapter$ViewHolder_ViewBinding(GiftItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup searches under source, the row's root view, so all ten ids must exist in
        // the row layout or construction fails.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.giftIcon = Utils.findRequiredViewAsType(source, R.id.giftIcon, "field 'giftIcon'", ImageView.class);
        target.gift_guan_ming = Utils.findRequiredViewAsType(source, R.id.gift_guan_ming, "field 'gift_guan_ming'", ImageView.class);
        target.giftName = Utils.findRequiredViewAsType(source, R.id.giftName, "field 'giftName'", TextView.class);
        target.priceIcon = Utils.findRequiredViewAsType(source, R.id.priceIcon, "field 'priceIcon'", ImageView.class);
        target.giftPrice = Utils.findRequiredViewAsType(source, R.id.giftPrice, "field 'giftPrice'", TextView.class);
        target.giftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
        target.showLoveGift = Utils.findRequiredViewAsType(source, R.id.show_love_gift, "field 'showLoveGift'", TextView.class);
        target.giftTypeTv = Utils.findRequiredViewAsType(source, R.id.gift_type_tv, "field 'giftTypeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftItemAdapter.ViewHolder target = this.target;
        // The target reference doubles as the once-only marker: the first unbind nulls it, and a
        // second call finds null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.viewBg = null;
        target.giftIcon = null;
        target.gift_guan_ming = null;
        target.giftName = null;
        target.priceIcon = null;
        target.giftPrice = null;
        target.giftCountTv = null;
        target.showLoveGift = null;
        target.giftTypeTv = null;
    }
}
