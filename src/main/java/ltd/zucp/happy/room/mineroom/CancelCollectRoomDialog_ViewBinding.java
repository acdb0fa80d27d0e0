/*
 * Binds the dialog's tips text and sends clicks on its cancel and confirm views to onViewClicked,
 * which tells them apart by id. The two clickable views are kept so unbind can remove their
 * listeners. unbind clears target first and throws if it is called again.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CancelCollectRoomDialog_ViewBinding implements Unbinder {
    private CancelCollectRoomDialog target;
    private View viewCancel;
    private View viewConfirm;

    public CancelCollectRoomDialog_ViewBinding(final CancelCollectRoomDialog target, View source) {
        this.target = target;

        View view;
        target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'tipsContent'", TextView.class);
        // Only the method is bound for these ids, so the dialog has no fields for them.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancelCollectRoomDialog target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tipsContent = null;

        // Removing the listeners stops late clicks from reaching a dialog whose bindings are gone.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
