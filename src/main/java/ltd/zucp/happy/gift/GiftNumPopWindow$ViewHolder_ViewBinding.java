/*
 * Binds the two TextViews of a GiftNumPopWindow.ViewHolder row, the count and its caption, when
 * that holder calls ButterKnife.bind. Each lookup fails with an exception naming the field if the
 * inflated row lacks that view.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftNumPopWindow$ViewHolder_ViewBinding implements Unbinder {
    private GiftNumPopWindow.ViewHolder target;

    public GiftNumPopWindow$ViewHolder_ViewBinding(GiftNumPopWindow.ViewHolder target, View source) {
        this.target = target;

        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.num_title_tv = Utils.findRequiredViewAsType(source, R.id.num_title_tv, "field 'num_title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftNumPopWindow.ViewHolder target = this.target;
        // A second unbind throws here, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_tv = null;
        target.num_title_tv = null;
    }
}
