/*
 * Looks up the itemTitle TextView and the recyRoom RecyclerView of HomeTopAdapter$HomeRoomHolder
 * in a root view. unbind nulls both fields so the holder releases them. Both lookups throw if the
 * id is missing or has the wrong view type.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class HomeTopAdapter$HomeRoomHolder_ViewBinding implements Unbinder {
    private HomeTopAdapter$HomeRoomHolder target;
    
    public HomeTopAdapter$HomeRoomHolder_ViewBinding(final HomeTopAdapter$HomeRoomHolder target, final View view) {
        this.target = target;
        target.itemTitle = Utils.findRequiredViewAsType(view, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.recyRoom = Utils.findRequiredViewAsType(view, R.id.recyRoom, "field 'recyRoom'", RecyclerView.class);
    }
    
    @Override
    public void unbind() {
        final HomeTopAdapter$HomeRoomHolder target = this.target;
        // Because target is cleared before the fields, a repeated unbind always fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
    
        this.target = null;
        target.itemTitle = null;
        target.recyRoom = null;
    }
}
