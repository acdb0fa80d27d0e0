/*
 * Binds the single tip text view of a RoomNoticeHolder by id and clears it on unbind. After unbind
 * both mTips and the target are null, and calling unbind again throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatRoomMsgAdapter$RoomNoticeHolder_ViewBinding implements Unbinder {

    private ChatRoomMsgAdapter.RoomNoticeHolder target;

    public ChatRoomMsgAdapter$RoomNoticeHolder_ViewBinding(ChatRoomMsgAdapter.RoomNoticeHolder roomNoticeHolder, View view) {
        this.target = roomNoticeHolder;
        roomNoticeHolder.mTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTips'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRoomMsgAdapter.RoomNoticeHolder roomNoticeHolder = this.target;
        if (roomNoticeHolder != null) {
            this.target = null;
            roomNoticeHolder.mTips = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
