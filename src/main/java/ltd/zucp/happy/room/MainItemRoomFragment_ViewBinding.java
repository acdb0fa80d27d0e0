/*
 * Butter Knife binding for MainItemRoomFragment: the constructor looks up room_list_rc in the
 * source view and assigns it to the fragment's field, and unbind clears that field. A second
 * unbind throws because target is already null.
 */
package ltd.zucp.happy.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MainItemRoomFragment_ViewBinding implements Unbinder {
    private MainItemRoomFragment target;

    public MainItemRoomFragment_ViewBinding(MainItemRoomFragment target, View source) {
        this.target = target;
        target.room_list_rc = Utils.findRequiredViewAsType(source, R.id.room_list_rc, "field 'room_list_rc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainItemRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.room_list_rc = null;
    }
}
