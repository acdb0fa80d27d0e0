/*
 * Renders centered tip lines in a chat. These are either TipsMessage payloads wrapped in
 * HPPersonCommonMessage or recall notifications. onBind styles and fills the single text view and
 * returns early for each handled case. Any other content falls through to the end, where the
 * stored tip is cleared and the view is hidden. For recall notices in group chats, the text names
 * who recalled the message, using the current user id, the inherited user, or the notice's own
 * user info. A long press shows the action menu with copy and forward hidden.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.TipsMessage;

public class TipsMessageDelegate extends AbstractChatItemDelegate {

    @BindView(R.id.tipsTv)
    TextView tipsTv;
    /**
     * Holds the last bound TipsMessage. It is reset to null when the row shows a recall notice or
     * unknown content.
     */
    private TipsMessage tipsMessage;


    public TipsMessageDelegate(Context context) {
        super(context);
    }


    @Override
    protected void initContentViews() {
        tipsTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //拦截复制按钮
                getChatMenu().setCopyVisible(false);
                //拦截引用按钮
                getChatMenu().setForwardVisible(false);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message model, ArrayList<Message> datas) {
        super.onBind(holder, position, model, datas);
        // Made visible first because the fall-through at the end hides the view. Without this
        // step, a recycled row that was hidden before would stay hidden.
        tipsTv.setVisibility(View.VISIBLE);
        if (model.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage tipsMessage = (HPPersonCommonMessage) model.getContent();
            // A wrapper whose real content is not a TipsMessage falls through and is hidden.
            if (tipsMessage.getRealMessageContent() instanceof TipsMessage) {
                this.tipsMessage = (TipsMessage) tipsMessage.getRealMessageContent();
                // The safety tip shows a fixed white notice on its own background. The notice says
                // to report or block the other party from the more menu at the top right if they
                // post ads, propose offline meetings or send other improper content.
                if (this.tipsMessage.isSaveTip()) {
                    tipsTv.setBackgroundResource(R.drawable.tips_tv_08bc);
                    tipsTv.setTextColor(Color.WHITE);
                    tipsTv.setText("若对方让你感到不适（发布广告，线下邀约，黄赌毒等低俗违规内容），你可点击右上角更多设置，对其进行举报或拉黑。");
                } else if (tipsMessage.isGroupTips()) {
                    tipsTv.setBackgroundResource(R.drawable.tips_tv_08c7);
                    tipsTv.setTextColor(Color.parseColor("#999999"));
                    tipsTv.setText(this.tipsMessage.getContent());
                } else {
                    tipsTv.setBackgroundResource(R.drawable.tips_tv_08c7);
                    tipsTv.setTextColor(Color.parseColor("#999999"));
                    // Sent tips show getTextFrom and received tips show getTextTo.
                    tipsTv.setText(this.tipsMessage.isSend()?this.tipsMessage.getTextFrom() : this.tipsMessage.getTextTo());
                }
                // Returning here skips the hiding at the end of the method.
                return;
            }
        } else if (model.getContent() instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) model.getContent();
            tipsTv.setBackgroundResource(R.drawable.tips_tv_08c7);
            tipsTv.setTextColor(Color.parseColor("#999999"));
            String action = "";
            // In group chats, a recall by the sender shows "<name> 撤回了一条消息" (recalled a message),
            // and a recall by anyone else shows 消息已被删除 (message deleted).
            if (this.holder.controller.isGroupChat()) {
                // The name is 你 (you) when the sender id equals the current user id as a string.
                // Otherwise it is the quoted nickname of the inherited user, or, when that is
                // null, the notice's user-info name, or else 对方 (the other party). For example,
                // sender "42", operator "42" and current user 42 give 你撤回了一条消息.
                if (!TextUtils.isEmpty(model.getSenderUserId())
                        && model.getSenderUserId().equals(recallNotificationMessage.getOperatorId()))
                    action = new StringBuilder()
                            .append(model.getSenderUserId().equals(String.valueOf(UserManager.getInstance().getUserId())) ? "你" : ("\"" + (user == null ? (recallNotificationMessage.getUserInfo() != null && !TextUtils.isEmpty(recallNotificationMessage.getUserInfo().getName()) ? recallNotificationMessage.getUserInfo().getName() : "对方") : user.getNickName()) + "\""))
                            .append("撤回了一条消息")
                            .toString();
                else
                    action = "消息已被删除";
            } else {
                // In one-to-one chats, only the message direction decides between "you recalled"
                // and "the other party recalled".
                action = model.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue() ?
                        "你撤回了一条消息" : "对方撤回了一条消息";
            }
            tipsTv.setText(action);
            return;
        }
        // Reached for unsupported content. The row is hidden, and no stale tip is kept.
        tipsMessage = null;
        tipsTv.setVisibility(View.GONE);
    }

    // item layout
    @Override
    public int getViewType() {
        return R.layout.item_tips_message;
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new TipsMessageDelegate(this.context);
        }

        @Override
        public int getViewType() {
            return 105;
        }
    }
}
