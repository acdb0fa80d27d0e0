/*
 * Renders a user-card share into the item_user_share_card_self layout. onBind accepts an
 * HPShareMessage whose real message is a UserCardShareMessage, fills in the nickname, signature
 * and avatar, and keeps the card in shareMessage. The listeners set up in initContentViews read
 * that field only when they fire, so a tap on thanksUserTv opens the profile of the card bound
 * last. A long press on the background opens the action menu. UserCardSelfFactory builds delegates
 * with the Context it stores.
 */
package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.UserCardShareMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户名片分享
 */
public class UserCardDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.chatGiftBgView)
    View chatGiftBgView;
    @BindView(R.id.thanksUserTv)
    TextView thanksUserTv;
    @BindView(R.id.userIconIm)
    CircleImageView userIconIm;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userIntroTv)
    TextView userIntroTv;

    /**
     * onBind sets this for a card share and resets it to null for any other content; a null value
     * makes the tap handler return early.
     */
    private UserCardShareMessage shareMessage;

    public UserCardDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMessage == null) {
                    return;
                }
                // The context is cast to Activity, so the delegate must be created with an
                // Activity context for the tap to work.
                IntentNavigator.openUserDetail((Activity) context, shareMessage.getUserId());
            }
        });
        chatGiftBgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copy and forward are hidden for cards. measureContent comes after both setters
                // so it sees their changes, and returning true consumes the press so no tap
                // follows.
                getChatMenu().setCopyVisible(false);
                getChatMenu().setForwardVisible(false);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int pos, Message item, ArrayList<Message> dataList) {
        super.onBind(viewHolder, pos, item, dataList);
        if (item.getContent() instanceof HPShareMessage) {
            HPShareMessage content = (HPShareMessage) item.getContent();
            // The instanceof test makes the cast on the next line safe for any wrapped content.
            if (content.getRealMessage() instanceof UserCardShareMessage) {
                shareMessage = (UserCardShareMessage) content.getRealMessage();
                userNameTv.setText(shareMessage.getNickName());
                // getAutograph must be non-null because isEmpty is called on it; an empty
                // signature shows a fixed placeholder text.
                userIntroTv.setText(shareMessage.getAutograph().isEmpty() ? "这个人很神秘，还没有签名" : shareMessage.getAutograph());
                GlideImageEngine.getInstance().loadUrlImage(context, shareMessage.getAvatarUrl(), userIconIm);
                return;
            }
        }
        // Any other content clears the field and all three views, so a recycled row does not keep
        // the previous card's data.
        shareMessage = null;
        GlideImageEngine.getInstance().loadUrlImage(context, "", userIconIm);
        userNameTv.setText("");
        userIntroTv.setText("");
    }

    @Override
    public int getViewType() {
        return R.layout.item_user_share_card_self;
    }

    public static class UserCardSelfFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public UserCardSelfFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new UserCardDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            // Fixed number 82, distinct from the 81 of UserCardFromFactory and the 61 and 62 of
            // the voice factories.
            return 82;
        }
    }
}
