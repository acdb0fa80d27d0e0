/*
 * Binds an ImageMessageHolder in two steps: it first runs the MsgViewHolder binding for the shared
 * message views, then looks up the message image. unbind clears the image field before calling the
 * parent unbind, so the shared fields are cleared last. A repeated unbind throws
 * IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatRoomMsgAdapter$ImageMessageHolder_ViewBinding extends ChatRoomMsgAdapter$MsgViewHolder_ViewBinding {

    private ChatRoomMsgAdapter.ImageMessageHolder target;

    public ChatRoomMsgAdapter$ImageMessageHolder_ViewBinding(ChatRoomMsgAdapter.ImageMessageHolder imageMessageHolder, View view) {
        super(imageMessageHolder, view);
        this.target = imageMessageHolder;
        imageMessageHolder.imgMessageBg = Utils.findRequiredViewAsType(view, R.id.img_message_bg, "field 'imgMessageBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomMsgAdapter.ImageMessageHolder imageMessageHolder = this.target;
        if (imageMessageHolder != null) {
            this.target = null;
            imageMessageHolder.imgMessageBg = null;
            // The parent keeps its own target reference, so this call is needed to clear the seven
            // shared view fields as well.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
