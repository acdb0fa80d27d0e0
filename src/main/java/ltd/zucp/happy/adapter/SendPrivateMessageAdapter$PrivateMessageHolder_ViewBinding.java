/*
 * Binds a SendPrivateMessageAdapter.PrivateMessageHolder's avatar image by id, throwing if it is
 * missing or is not a CircleImageView, and nulls it on unbind.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class SendPrivateMessageAdapter$PrivateMessageHolder_ViewBinding implements Unbinder {
    private SendPrivateMessageAdapter.PrivateMessageHolder target;

    public SendPrivateMessageAdapter$PrivateMessageHolder_ViewBinding(SendPrivateMessageAdapter.PrivateMessageHolder target, View source) {
        this.target = target;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        SendPrivateMessageAdapter.PrivateMessageHolder target = this.target;
        // Unbind works once: after the first call target is null, so a repeat throws rather than
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgHead = null;

    }
}
