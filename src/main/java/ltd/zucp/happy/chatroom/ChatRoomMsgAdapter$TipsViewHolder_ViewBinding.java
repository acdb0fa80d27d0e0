/*
 * Binds the three views a TipsViewHolder works with: the tip text, the background container whose
 * drawable onBind swaps, and the action button. Each lookup requires its id to exist with the
 * given view class. unbind nulls all three fields and the target, and a repeated call throws
 * IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatRoomMsgAdapter$TipsViewHolder_ViewBinding implements Unbinder {

    private ChatRoomMsgAdapter.TipsViewHolder target;

    public ChatRoomMsgAdapter$TipsViewHolder_ViewBinding(ChatRoomMsgAdapter.TipsViewHolder tipsViewHolder, View view) {
        this.target = tipsViewHolder;
        tipsViewHolder.mTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTips'", TextView.class);
        // The LinearLayout class here must match the declared type of lyTextBg in the holder, or
        // the lookup fails.
        tipsViewHolder.lyTextBg = Utils.findRequiredViewAsType(view, R.id.ly_text_bg, "field 'lyTextBg'", LinearLayout.class);
        tipsViewHolder.tvWelcome = Utils.findRequiredViewAsType(view, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRoomMsgAdapter.TipsViewHolder tipsViewHolder = this.target;
        if (tipsViewHolder != null) {
            this.target = null;
            tipsViewHolder.mTips = null;
            tipsViewHolder.lyTextBg = null;
            tipsViewHolder.tvWelcome = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
