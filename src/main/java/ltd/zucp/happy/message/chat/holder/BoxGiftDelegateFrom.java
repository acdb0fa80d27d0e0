/*
 * Fills a chat row laid out as view_mine_box_gift with a box-gift message. onBind pulls the
 * BoxGiftMessage out of either an HPPersonCommonMessage or a GroupMessage, keeps it in giftMessage
 * and lets bindGiftInfo write the title, value text and icon. Any other content clears the row.
 * initContentViews wires the thanks link and a long-press action menu, and the nested Factory
 * creates a fresh delegate on each request.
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
import ltd.zucp.happy.data.im.GroupMessage;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.BoxGiftMessage;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class BoxGiftDelegateFrom extends AbstractChatItemDelegate {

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
     * Replaced on every bind and null when the bound content is not a box gift; bindGiftInfo
     * dereferences it, so it must be set first.
     */
    private BoxGiftMessage giftMessage;

    public BoxGiftDelegateFrom(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the user field inherited from the base delegate rather than anything
                // taken from giftMessage.
                holder.controller.onUserClick(user);
            }
        });

        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copy is hidden and recall is left shown. measureContent follows both toggles, so
                // the menu is measured with them applied before showActionMenu, and returning true
                // consumes the press.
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
        // The layout id serves as this delegate's view type, whereas Factory reports 101.
        return R.layout.view_mine_box_gift;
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
                giftMessage = (BoxGiftMessage) content.getRealMessageContent();
                bindGiftInfo();
                // In group chats the thanks link is visible only when the gift's target uid equals
                // the signed-in user's id; the branch above does not touch its visibility.
                ViewUtils.setViewVisible(thanksUserTv, giftMessage.getTarUid() == UserManager.getInstance().getUserId());
                return;
            }
        }
        // Non-gift content resets giftMessage, title, value and icon, so a reused row keeps
        // nothing from an earlier gift.
        giftMessage = null;
        giftTextTitle.setText("");
        giftValueTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);

    }

    private void bindGiftInfo() {
        String unionName = "@" + giftMessage.getNickName();
        String fixText = giftMessage.getGiftInfo().getCount() + "个" + giftMessage.getBoxName();

        int color = Color.parseColor("#333333");
        // For nickname Kai, count 3 and box Gold, unionName is @Kai (4 chars) and fixText is
        // 3个Gold (6 chars). The lengths passed are therefore 1, 4 and 6, matching 送, unionName and
        // fixText and together covering all 11 characters of 送@Kai3个Gold.
        giftTextTitle.setText(TextFormatUtils.createThreeColorSpan("送" + unionName + fixText, color, Color.parseColor("#6236FF"), color, 1, unionName.length(), fixText.length()));
        // If the count is numeric, MessageFormat groups it by locale, so 1234 shows as 1,234.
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
            return new BoxGiftDelegateFrom(context);
        }

        @Override
        public int getViewType() {
            // Type key 101, distinct from the 102 of BoxGiftDelegateSelf.Factory and the 91 of
            // DecorationDelegateForm.Factory.
            return 101;
        }
    }
}
