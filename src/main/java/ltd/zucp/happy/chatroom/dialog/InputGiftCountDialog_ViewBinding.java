/*
 * Connects InputGiftCountDialog to its inflated layout. The constructor finds the gift-count
 * EditText and the commit Button by id and stores them in the dialog's fields, and unbind later
 * nulls those fields.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class InputGiftCountDialog_ViewBinding implements Unbinder {
    private InputGiftCountDialog target;

    public InputGiftCountDialog_ViewBinding(InputGiftCountDialog target, View view) {
        this.target = target;
        target.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.et_gift_count, "field 'tvGiftCount'", EditText.class);
        target.btn_commit = Utils.findRequiredViewAsType(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    }

    @Override
    public void unbind() {
        InputGiftCountDialog target = this.target;
        // Clearing target on the first call makes any repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftCount = null;
        target.btn_commit = null;
    }
}
