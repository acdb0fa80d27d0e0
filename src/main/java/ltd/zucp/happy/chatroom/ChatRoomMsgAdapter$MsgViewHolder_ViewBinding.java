/*
 * Fills the seven view fields shared by every MsgViewHolder, including the ImageMessageHolder
 * subclass, from the inflated item view, and empties them again on unbind. Each lookup is by
 * resource id with a required type. Any layout used for these holders must therefore contain all
 * seven ids, each with a matching view class. The binding keeps its own target reference. unbind
 * drops that reference along with the fields, and a second call throws IllegalStateException
 * rather than clearing twice.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomMsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {

    private ChatRoomMsgAdapter.MsgViewHolder target;

    public ChatRoomMsgAdapter$MsgViewHolder_ViewBinding(ChatRoomMsgAdapter.MsgViewHolder msgViewHolder, View view) {
        this.target = msgViewHolder;
        msgViewHolder.mMsg = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'mMsg'", TextView.class);
        msgViewHolder.imgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        // The medal list is stored in the field lyIcon although its id is rv_medals; the
        // RecyclerView type must match the field in the holder.
        msgViewHolder.lyIcon = Utils.findRequiredViewAsType(view, R.id.rv_medals, "field 'lyIcon'", RecyclerView.class);
        msgViewHolder.imgHeadMall = Utils.findRequiredViewAsType(view, R.id.img_head_mall, "field 'imgHeadMall'", ImageView.class);
        msgViewHolder.fyBubble = Utils.findRequiredViewAsType(view, R.id.ly_bubble, "field 'fyBubble'", ConstraintLayout.class);
        msgViewHolder.tvEditWelcome = Utils.findRequiredViewAsType(view, R.id.tv_edit_welcome, "field 'tvEditWelcome'", TextView.class);
        msgViewHolder.imgUserV = Utils.findRequiredViewAsType(view, R.id.img_user_v, "field 'imgUserV'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomMsgAdapter.MsgViewHolder msgViewHolder = this.target;
        if (msgViewHolder != null) {
            this.target = null;
            msgViewHolder.mMsg = null;
            msgViewHolder.imgHead = null;
            msgViewHolder.lyIcon = null;
            msgViewHolder.imgHeadMall = null;
            msgViewHolder.fyBubble = null;
            msgViewHolder.tvEditWelcome = null;
            msgViewHolder.imgUserV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
