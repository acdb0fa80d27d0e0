/*
 * Connects MoreDialogAdapter.ViewHolder to its cell view by finding the title and icon by id and
 * storing them in the holder's fields. unbind clears both fields and the held holder.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MoreDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreDialogAdapter.ViewHolder target;

    public MoreDialogAdapter$ViewHolder_ViewBinding(MoreDialogAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has the
        // wrong type, so both cell layouts must have a TextView title and an ImageView icon.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreDialogAdapter.ViewHolder target = this.target;
        // A second unbind throws. The stored holder is cleared before its fields, so the holder is
        // released even though this binding object may live on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.icon = null;
    }
}
