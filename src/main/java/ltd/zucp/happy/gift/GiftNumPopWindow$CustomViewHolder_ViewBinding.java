/*
 * Binds and releases the one count TextView of GiftNumPopWindow.CustomViewHolder when that
 * holder's constructor calls ButterKnife.bind. Construction fails with an exception naming the
 * field if the inflated row lacks the view, and unbind clears the field exactly once.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftNumPopWindow$CustomViewHolder_ViewBinding implements Unbinder {
    private GiftNumPopWindow.CustomViewHolder target;

    public GiftNumPopWindow$CustomViewHolder_ViewBinding(GiftNumPopWindow.CustomViewHolder target, View source) {
        this.target = target;

        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftNumPopWindow.CustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftCount = null;
    }
}
