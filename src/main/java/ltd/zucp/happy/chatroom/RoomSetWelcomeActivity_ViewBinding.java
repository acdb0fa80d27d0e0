/*
 * Binds the welcome screen's text field and commit button into RoomSetWelcomeActivity by resource
 * id, throwing if either view is missing or mistyped, and nulls both in unbind. Unbind works once;
 * after target is cleared, a second call throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RoomSetWelcomeActivity_ViewBinding implements Unbinder {

    private RoomSetWelcomeActivity target;

    public RoomSetWelcomeActivity_ViewBinding(RoomSetWelcomeActivity target, View source) {
        this.target = target;



        target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", EditText.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }


    @Override
    public void unbind() {
        RoomSetWelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;




        target.edName = null;
        target.btnCommit = null;
    }
}
