/*
 * Fills the four fields of a ring row holder from its item view and clears them again on unbind,
 * which may run only once.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LoveProveAdapter$BannerHolder_ViewBinding implements Unbinder {
    private LoveProveAdapter.BannerHolder target;

    public LoveProveAdapter$BannerHolder_ViewBinding(LoveProveAdapter.BannerHolder target,
                                                     View source) {
        this.target = target;

        // Each lookup throws, naming the field, when item_ring_item lacks the id or the view has
        // the wrong type.
        target.ring_name = Utils.findRequiredViewAsType(source, R.id.ring_name, "field 'ring_name'", TextView.class);
        target.ring_icon = Utils.findRequiredViewAsType(source, R.id.ring_icon, "field 'ring_icon'", ImageView.class);
        target.ring_lv_tv = Utils.findRequiredViewAsType(source, R.id.ring_lv_tv, "field 'ring_lv_tv'", TextView.class);
        target.ring_lv_title_bg = Utils.findRequiredViewAsType(source, R.id.ring_lv_title_bg, "field 'ring_lv_title_bg'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        LoveProveAdapter.BannerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, so binding data to this holder again would
        // fail.
        target.ring_name = null;
        target.ring_icon = null;
        target.ring_lv_tv = null;
        target.ring_lv_title_bg = null;
    }
}
