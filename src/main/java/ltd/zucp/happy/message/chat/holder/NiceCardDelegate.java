/*
 * Shows a tool card message with cancel and ok buttons that report the user's answer through the
 * chat adapter. onBind unwraps the message content and stores the tool card and message id in
 * fields. The click handlers set up in initContentViews read those fields when pressed. A long
 * press on the background opens the shared action menu with copy hidden. The nested Factory
 * creates delegates for the registry under a fixed view type number.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.ChatAdapter;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.ToolsCardMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 靓号 卡片消息
 */

public class NiceCardDelegate extends AbstractChatItemDelegate {

    @BindView(R.id.chat_bg_view)
    View chatBgView;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.contentTv)
    TextView contentTv;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.btnOk)
    TextView btnOk;

    @BindView(R.id.relationIconIm)
    CircleImageView relationIconIm;

    @BindView(R.id.bottomGroup)
    Group bottomGroup;

    /**
     * Set by onBind for tool content and reset to null otherwise; both button handlers call getSid
     * on it.
     */
    private ToolsCardMessage toolsCardMessage;

    private int messageId;


    public NiceCardDelegate(Context context) {
        super(context);

    }

    @Override
    protected void initContentViews() {
        // Cancel sends answer code 2 and ok sends 1, each with the card's sid and the bound
        // message id; nothing is sent while the adapter is null.
        btnCancel.setOnClickListener(v -> {
            ChatAdapter callback = holder.controller;
            if (callback != null)
                callback.onNiceIdCardAnswered(2, toolsCardMessage.getSid(), messageId);
        });
        btnOk.setOnClickListener(v -> {
            ChatAdapter callback = holder.controller;
            if (callback != null)
                callback.onNiceIdCardAnswered(1, toolsCardMessage.getSid(), messageId);
        });
        chatBgView.setOnLongClickListener(v -> {
            // measureContent runs after the item visibility changes, so the menu is sized for the
            // items left before showActionMenu displays it.
            getChatMenu().setCopyVisible(false);
            getChatMenu().setRecallHidden(false);
            getChatMenu().measureContent();
            showActionMenu(v);
            return true;
        });
    }

    @Override
    public int getViewType() {
        return R.layout.item_nice_card;
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> paylod) {
        // Runs the base bind first, then fills the card only when the content is an
        // HPPersonCommonMessage whose tools flag is set.
        super.onBind(holder, position, data, paylod);
        if (data.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage hpPersonCommonMessage =
                    (HPPersonCommonMessage) data.getContent();
            if (hpPersonCommonMessage.isToolsUsed()) {
                toolsCardMessage =
                        (ToolsCardMessage) ((HPPersonCommonMessage) data.getContent())
                                .getRealMessageContent();
                messageId = data.getMessageId();
                titleTv.setText(String.format("靓号:%s", toolsCardMessage.getItemTextExt()));
                // An empty extra enables both buttons and gives ok the accent color. Any non-empty
                // extra disables both buttons and greys ok out.
                boolean isOut = TextUtils.isEmpty(data.getExtra());
                btnCancel.setEnabled(isOut);
                btnOk.setEnabled(isOut);
                btnOk.setTextColor(Color.parseColor(isOut ? "#FF6236FF" : "#999999"));
                GlideImageEngine.getInstance()
                        .loadGridImage(context, toolsCardMessage.getToolIcon(), relationIconIm);
                return;
            }
        }
        // Any other content clears the stored card and id, empties both texts, and hides the
        // buttons and the bottom group.
        toolsCardMessage = null;
        messageId = 0;
        titleTv.setText("");
        contentTv.setText("");
        btnCancel.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        bottomGroup.setVisibility(View.GONE);
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new NiceCardDelegate(context);
        }

        @Override
        public int getViewType() {
            // Fixed view type number under which this factory's delegates are created.
            return 104;
        }
    }
}
