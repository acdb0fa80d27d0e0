/*
 * Binds the title_tv TextView of each GiftUpTextPopWindow row when the holder calls
 * ButterKnife.bind in its constructor. The lookup fails with an exception naming the field if the
 * row layout lacks it, and unbind releases it once.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftUpTextPopWindow$ViewHolder_ViewBinding implements Unbinder {
    private GiftUpTextPopWindow.ViewHolder target;

    public GiftUpTextPopWindow$ViewHolder_ViewBinding(GiftUpTextPopWindow.ViewHolder target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftUpTextPopWindow.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
    }
}
