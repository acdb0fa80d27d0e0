/*
 * Sets GiftUpTextPopWindow.rc from the popup's inflated content when its initView calls
 * ButterKnife.bind, which happens before the adapter is attached. unbind nulls the field and
 * throws if the binding was already cleared.
 */
package ltd.zucp.happy.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftUpTextPopWindow_ViewBinding implements Unbinder {
    private GiftUpTextPopWindow target;

    public GiftUpTextPopWindow_ViewBinding(GiftUpTextPopWindow target, View source) {
        this.target = target;

        target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftUpTextPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc = null;
    }
}
