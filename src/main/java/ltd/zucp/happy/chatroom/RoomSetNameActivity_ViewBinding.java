/*
 * Binds the three views of the room-name screen to RoomSetNameActivity's fields by resource id,
 * throwing if any view is missing or has the wrong type, and nulls them again in unbind. The
 * constructor must run before unbind, and unbind works only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RoomSetNameActivity_ViewBinding implements Unbinder {

    private RoomSetNameActivity target;

    public RoomSetNameActivity_ViewBinding(RoomSetNameActivity target, View source) {
        this.target = target;



        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);

        target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", EditText.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }










    @Override
    public void unbind() {
        RoomSetNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;




        target.tvTagName = null;

        target.edName = null;
        target.btnCommit = null;
    }
}
