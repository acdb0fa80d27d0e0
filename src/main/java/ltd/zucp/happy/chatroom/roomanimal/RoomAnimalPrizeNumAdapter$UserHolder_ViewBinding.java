package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds number_tv inside a UserHolder. unbind() clears it, and a second call throws because the target
 * is already null.
 */
public class RoomAnimalPrizeNumAdapter$UserHolder_ViewBinding implements Unbinder {
    private RoomAnimalPrizeNumAdapter.UserHolder target;

    public RoomAnimalPrizeNumAdapter$UserHolder_ViewBinding(RoomAnimalPrizeNumAdapter.UserHolder target, View source) {
        this.target = target;

        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomAnimalPrizeNumAdapter.UserHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;
        target.number_tv = null;

    }
}
