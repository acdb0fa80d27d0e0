/*
 * Binds RoomEffectDialog's effect RecyclerView by id, failing if it is missing, and clears it on
 * unbind; a second unbind throws because target was nulled by the first.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RoomEffectDialog_ViewBinding implements Unbinder {
    private RoomEffectDialog target;

    public RoomEffectDialog_ViewBinding(RoomEffectDialog target, View source) {
        this.target = target;

        target.recyEffect = Utils.findRequiredViewAsType(source, R.id.recyEffect, "field 'recyEffect'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomEffectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyEffect = null;
    }
}
