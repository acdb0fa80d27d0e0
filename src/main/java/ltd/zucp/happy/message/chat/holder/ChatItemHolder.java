/*
 * Row holder that hands all binding to a ChatItemDelegate and routes popup-menu actions to the
 * ChatAdapter. bindMessage stores the full message list and starts binding. onBind pushes the held
 * user and attribute info into the delegate before calling the delegate's onBind, so the delegate
 * sees current values. The recall-confirm path reads the delegate's lastMessageTime, which ties it
 * to AbstractChatItemDelegate.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.message.chat.ChatAdapter;
import ltd.zucp.happy.message.chat.MessageMenuPopup;

public class ChatItemHolder extends BaseViewHolder<Message> {
    /**
     * May be null; each menu callback that reaches it checks first.
     */
    protected ChatAdapter controller;

    private ChatItemDelegate<Message> delegate;
    private ArrayList<Message> messages;
    private User user;
    private RoomIm.AttrInfoBean attrInfo;

    /**
     * Public so that delegates can attach it to their popup; each action forwards the clicked
     * position to the controller.
     */
    public MessageMenuPopup.MenuListener menuListener = new MessageMenuPopup.MenuListener() {
        @Override
        public void onForwardClick(int position) {
            if (controller != null) {
                controller.onItemClick(position);
            }
        }

        @Override
        public void onCopyClick(int position) {
            if (controller != null) {
                controller.copyMessageText(position);
            }
        }

        @Override
        public void onDetailClick(final int position) {
            // Shows a confirmation dialog before handing the position to the controller. It
            // requires the inherited context to be a FragmentActivity.
            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setTitleText(null);
            promptDialog.setMessageText("消息发出去2分钟内可撤回，是否继续？");
            promptDialog.setConfirmText("确认");
            promptDialog.setCancelText("取消");
            promptDialog.setClickListener(new PromptDialog.PromptClickListener() {
                @Override
                public boolean onConfirmRequested(PromptDialog dialog, View view) {
                    if (controller != null && delegate instanceof AbstractChatItemDelegate) {
                        long now = System.currentTimeMillis();
                        long lastMsgTime = ((AbstractChatItemDelegate) delegate).lastMessageTime;
                        // For example, 130000 ms since the bound message's sent time exceeds
                        // 120000, so the toast shows and nothing is sent.
                        if (now - lastMsgTime >= 2 * 60 * 1000) {
                            ToastUtils.showShort("消息超过2分钟，无法再撤回");
                            return false;
                        }
                        controller.onItemLongClick(position);
                    }
                    return false;
                }

                @Override
                public boolean onCancelRequested(PromptDialog dialog, View view) {
                    return false;
                }
            });
            promptDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());

        }

        @Override
        public void onRecallClick(int position) {
            if (controller != null) {
                controller.onMessageClick(position);
            }
        }
    };

    public ChatItemHolder(ChatAdapter controller, View itemView, ChatItemDelegate<Message> delegate) {
        super(itemView);
        // The delegate is required because attachHolder runs right here, so its views are looked
        // up once per holder.
        if (delegate == null) {
            throw new NullPointerException("this chatDelegate cannot be null");
        }
        this.controller = controller;
        this.delegate = delegate;
        delegate.attachHolder(this);
    }

    /**
     * Reflects the value set by the last setAttrInfo, not what the delegate last bound.
     */
    public boolean hasAttrInfo() {
        return attrInfo != null;
    }

    public void playAttrAnimation() {
        if (delegate != null) {
            delegate.playAttrAnimation();
        }
    }

    @Override
    protected void onBind(Message data, final int position) {
        // The user and attribute info are copied into the delegate on every bind, because a
        // recycled holder carries values from the previous row.
        delegate.setUser(user);
        delegate.setAttrInfo(attrInfo);
        delegate.onBind(this, position, data, messages);
    }

    public void bindMessage(Message data, final int position, ArrayList<Message> messages) {
        // The messages field must be set before binding, since onBind passes it to the delegate
        // for the time divider.
        this.messages = messages;
        bindData(data, position);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setAttrInfo(RoomIm.AttrInfoBean attrInfo) {
        this.attrInfo = attrInfo;
    }
}
