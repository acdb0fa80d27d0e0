/*
 * Renders a gift chat row from an HPPersonCommonMessage or a GroupMessage carrying a plain gift,
 * holding the unwrapped GiftMessage in a field. updateGiftView fills price, coloured title and
 * icon from that field. The thanks click builds a User from the same field. onBind sets the field
 * for gift content and clears it otherwise, so both readers act on the row's current gift. The
 * factory registers the delegate under view type 22.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.text.MessageFormat;
import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.im.GroupMessage;
import ltd.zucp.happy.message.chat.message.GiftMessage;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;

public class GiftDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.img_gift)
    ImageView giftIconIm;
    @BindView(R.id.tv_gift_des)
    TextView giftTextTitle;
    @BindView(R.id.tv_money)
    TextView giftValueTv;
    @BindView(R.id.tv_thanks)
    TextView thanksUserTv;

    /**
     * Written only by onBind; the thanks click checks it for null, updateGiftView does not.
     */
    private GiftMessage giftMessage;

    public GiftDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A User is built from the gift's target id, avatar and nickname only when a gift
                // is bound and its target id is above 0; otherwise the controller's
                // onAvatarLongClick receives null.
                User user = null;
                if (giftMessage != null && giftMessage.getTarUid() > 0) {
                    user = new User();
                    user.setAvatarUrl(giftMessage.getAvatarUrl());
                    user.setNickName(giftMessage.getNickName());
                    user.setUserId(giftMessage.getTarUid());
                }
                holder.controller.onAvatarLongClick(user);
            }
        });

        // Copy and forward are hidden before measureContent and showActionMenu, so the menu is
        // laid out without them; returning true consumes the press.
        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getChatMenu().setCopyVisible(false);
                getChatMenu().setForwardVisible(false);
                getChatMenu().measureContent();
                showActionMenu(view);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message item, ArrayList<Message> data) {
        super.onBind(holder, position, item, data);
        // Both message kinds unwrap to a GiftMessage; content that is neither, or is not a gift,
        // reaches the reset at the end.
        if (item.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage hpPersonCommonMessage = (HPPersonCommonMessage) item.getContent();
            if (hpPersonCommonMessage.isGift()) {
                giftMessage = (GiftMessage) hpPersonCommonMessage.getRealMessageContent();
                updateGiftView();
                return;
            }
        } else if (item.getContent() instanceof GroupMessage) {
            GroupMessage groupMessage = (GroupMessage) item.getContent();
            if (groupMessage.isNormGift()) {
                giftMessage = (GiftMessage) groupMessage.getRealMessageContent();
                updateGiftView();
                return;
            }
        }

        // Clearing the field makes a later thanks click on this row pass null to the controller.
        giftMessage = null;
        giftTextTitle.setText("");
        giftValueTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);
    }

    @Override
    public int getViewType() {
        return R.layout.item_gift_delegate_self;
    }

    private void updateGiftView() {
        // Value is unit price times count, e.g. 5 and 4 give (价值20钻石).
        int price = giftMessage.getGiftPrice() * giftMessage.getGiftNum();
        giftValueTv.setText(MessageFormat.format("(价值{0}钻石)", String.valueOf(price)));
        String nick = "@" + giftMessage.getNickName();
        String giftName = giftMessage.getGiftNum() + "个" + giftMessage.getGiftName();
        int colorGiftWhite = Color.parseColor("#333333");
        int colorNick = Color.parseColor("#6236FF");
        // Span lengths follow the text's pieces in order, 送 then @nick then count and name; "@abc"
        // and "2个Cake" give 1, 4 and 6.
        giftTextTitle.setText(TextFormatUtils.createThreeColorSpan("送" + nick + giftName, colorGiftWhite, colorNick, colorGiftWhite, 1, nick.length(), giftName.length()));
        GlideImageEngine.getInstance().loadGridImage(context, giftMessage.getGiftIcon(), giftIconIm);
    }

    /**
     * Each createDelegate call makes a new GiftDelegateSelf with the stored Context.
     */
    public static class GiftDelegateSelfFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public GiftDelegateSelfFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new GiftDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            return 22;
        }
    }
}
