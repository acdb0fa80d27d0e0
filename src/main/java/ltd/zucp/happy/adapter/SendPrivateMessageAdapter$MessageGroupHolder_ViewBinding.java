/*
 * Binds a SendPrivateMessageAdapter.MessageGroupHolder's four avatar images and its name text by
 * id, throwing if any view is missing or has the wrong type. Unbind nulls all five fields, and a
 * second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class SendPrivateMessageAdapter$MessageGroupHolder_ViewBinding implements Unbinder {
    private SendPrivateMessageAdapter.MessageGroupHolder target;

    public SendPrivateMessageAdapter$MessageGroupHolder_ViewBinding(SendPrivateMessageAdapter.MessageGroupHolder target, View source) {
        this.target = target;
        // The holder's constructor copies these four into its avatar array right after
        // super(view), so they must already be set by then.
        target.chat_icon_im = Utils.findRequiredViewAsType(source, R.id.chat_icon_im, "field 'chat_icon_im'", CircleImageView.class);
        target.chat_icon_im2 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im2, "field 'chat_icon_im2'", CircleImageView.class);
        target.chat_icon_im3 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im3, "field 'chat_icon_im3'", CircleImageView.class);
        target.chat_icon_im4 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im4, "field 'chat_icon_im4'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SendPrivateMessageAdapter.MessageGroupHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.chat_icon_im = null;
        target.chat_icon_im2 = null;
        target.chat_icon_im3 = null;
        target.chat_icon_im4 = null;
        target.tvName = null;

    }
}
