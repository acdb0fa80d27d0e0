/*
 * Butter Knife view binding for GiftHistoryDialog. The constructor finds the refresh layout and
 * the list in the given view by id and assigns them to the dialog's fields. unbind nulls them, and
 * the dialog's callbacks guard against that with null checks.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class GiftHistoryDialog_ViewBinding implements Unbinder {
    private GiftHistoryDialog target;

    public GiftHistoryDialog_ViewBinding(GiftHistoryDialog target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftHistoryDialog target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
