/*
 * Renders a chat item for a used tool card. onBind loads the tool icon when the wrapped
 * HPPersonCommonMessage reports isToolsUsed. Otherwise it clears the stored message, both texts
 * and the icon. Tapping thanksUserTv opens the achievements screen with argument 1. A long press
 * on the card background shows the action menu with copy and forward hidden. The nested Factory
 * reports 103 as its view type.
 */
package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.ToolsCardMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * 道具使用
 */

public class ToolsUsedDelegate extends AbstractChatItemDelegate {

    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.thanksUserTv)
    TextView thanksUserTv;
    @BindView(R.id.giftIconIm)
    ImageView giftIconIm;
    @BindView(R.id.giftTextTitle)
    TextView giftTextTitle;
    @BindView(R.id.giftValueTv)
    TextView giftValueTv;
    /**
     * Set only when the bound message is a tool use, and null otherwise.
     */
    private ToolsCardMessage toolsMessage;

    public ToolsUsedDelegate(Context context) {
        super(context);
    }


    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the stored context to Activity, so the delegate must be created with an
                // Activity context for this tap to work.
                IntentNavigator.openAchievements((Activity) context,1);
            }
        });
        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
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
        if (model.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage giftMessage = (HPPersonCommonMessage) model.getContent();
            // Only wrappers whose isToolsUsed is true take this branch. All other content falls
            // through to the reset below.
            if (giftMessage.isToolsUsed()) {
                // The cast relies on isToolsUsed meaning that the real content is a
                // ToolsCardMessage; any other type throws ClassCastException here.
                this.toolsMessage = (ToolsCardMessage) giftMessage.getRealMessageContent();
                // In this branch only the icon is loaded, and the return skips the reset below.
                GlideImageEngine.getInstance().loadGridImage(context,this.toolsMessage.getToolIcon(),giftIconIm);
                return;
            }
        }
        // The reset path empties both texts and reloads the icon view with an empty source.
        this.toolsMessage = null;
        giftTextTitle.setText("");
        giftValueTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context,"",giftIconIm);
    }

    // item layout
    @Override
    public int getViewType() {
        // Layout resource id for this row, separate from the Factory's view-type number.
        return R.layout.item_tools_used;
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new ToolsUsedDelegate(this.context);
        }

        @Override
        public int getViewType() {
            return 103;
        }
    }
}
