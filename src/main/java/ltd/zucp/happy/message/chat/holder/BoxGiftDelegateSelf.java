/*
 * Fills a chat row laid out as view_mine_box_gift_right with a box-gift message, extracting it
 * from HPPersonCommonMessage or GroupMessage content just as BoxGiftDelegateFrom does. The chosen
 * BoxGiftMessage is kept in giftMessage, which both bindGiftInfo and the thanks-link click read.
 * Unlike BoxGiftDelegateFrom, the click builds its own User from the gift instead of using the
 * inherited user, and nothing here changes the thanks link's visibility.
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
import ltd.zucp.happy.message.chat.message.BoxGiftMessage;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;

public class BoxGiftDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.thanks_user_tv)
    TextView thanksUserTv;
    @BindView(R.id.gift_icon_im)
    ImageView giftIconIm;
    @BindView(R.id.gift_text_title)
    TextView giftTextTitle;
    @BindView(R.id.gift_value_tv)
    TextView giftValueTv;

    /**
     * Replaced on each bind and null for non-gift content; the click handler checks for null,
     * while bindGiftInfo relies on the bind having set it.
     */
    private BoxGiftMessage giftMessage;

    public BoxGiftDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User targetUser = null;
                // A User is built only when a gift is bound and its target uid is positive;
                // otherwise, for example with tarUid 0, null goes to onUserClick.
                if (giftMessage != null && giftMessage.getTarUid() > 0) {
                    targetUser = new User();
                    targetUser.setAvatarUrl(giftMessage.getAvatarUrl());
                    targetUser.setNickName(giftMessage.getNickName());
                    targetUser.setUserId(giftMessage.getTarUid());
                }
                holder.controller.onUserClick(targetUser);
            }
        });

        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Same menu setup as the other gift row: copy hidden, recall not hidden, measured
                // after the toggles, and the press consumed by returning true.
                getChatMenu().setCopyVisible(false);
                getChatMenu().setRecallHidden(false);
                getChatMenu().measureContent();
                showActionMenu(view);
                return true;
            }
        });
    }

    @Override
    public int getViewType() {
        return R.layout.view_mine_box_gift_right;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> allMessages) {
        super.onBind(holder, position, data, allMessages);
        if (data.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage content = (HPPersonCommonMessage) data.getContent();
            if (content.isBoxGift()) {
                giftMessage = (BoxGiftMessage) content.getRealMessageContent();
                bindGiftInfo();
                return;
            }
        } else if (data.getContent() instanceof GroupMessage) {
            GroupMessage content = (GroupMessage) data.getContent();
            if (content.isBoxGift()) {
                // Group and person messages are handled alike here, and no view state depends on
                // the signed-in user.
                giftMessage = (BoxGiftMessage) content.getRealMessageContent();
                bindGiftInfo();
                return;
            }
        }
        // Non-gift content nulls giftMessage and resets the title and icon.
        giftMessage = null;
        giftTextTitle.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);
    }

    private void bindGiftInfo() {
        String unionName = "@" + giftMessage.getNickName();
        String fixText = giftMessage.getGiftInfo().getCount() + "个" + giftMessage.getBoxName();

        int color = Color.parseColor("#333333");
        // With nickname Kai, count 12 and box Star, unionName is @Kai (4) and fixText is 12个Star
        // (7). The text 送@Kai12个Star has 12 characters, and the lengths 1, 4 and 7 cover its three
        // pieces.
        giftTextTitle.setText(TextFormatUtils.createThreeColorSpan("送" + unionName + fixText, color, Color.parseColor("#6236FF"), color, 1, unionName.length(), fixText.length()));
        // A numeric count goes through MessageFormat's locale grouping, e.g. 1234 as 1,234.
        giftValueTv.setText(MessageFormat.format("拆出了{0}x{1}", giftMessage.getGiftInfo().getGiftName(), giftMessage.getGiftInfo().getCount()));
        GlideImageEngine.getInstance().loadGridImage(context, giftMessage.getGiftInfo().getGiftIcon(), giftIconIm);
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new BoxGiftDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            // Type key 102, distinct from the 101 of BoxGiftDelegateFrom.Factory and the 91 of
            // DecorationDelegateForm.Factory.
            return 102;
        }
    }
}
