/*
 * Connects a CollectRoomToast holder to the views of its item layout, and later disconnects it.
 * The constructor looks up the tip text and the collect button by id and stores them in the
 * holder. unbind clears those fields and the target, and a second call throws
 * IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatRoomMsgAdapter$CollectRoomToast_ViewBinding implements Unbinder {

    private ChatRoomMsgAdapter.CollectRoomToast target;

    public ChatRoomMsgAdapter$CollectRoomToast_ViewBinding(ChatRoomMsgAdapter.CollectRoomToast collectRoomToast, View view) {
        this.target = collectRoomToast;
        // The lookup fails with an error naming the quoted field if the layout has no tv_tips view
        // or that view is not a TextView.
        collectRoomToast.mTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTips'", TextView.class);
        collectRoomToast.tvCollect = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRoomMsgAdapter.CollectRoomToast collectRoomToast = this.target;
        if (collectRoomToast != null) {
            this.target = null;
            collectRoomToast.mTips = null;
            collectRoomToast.tvCollect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
