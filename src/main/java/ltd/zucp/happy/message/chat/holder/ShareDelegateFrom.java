package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.MomentShareMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Card for a moment shared by the other user. It shows title and text, plus the cover image or,
 * without a cover, an avatar.
 */
public class ShareDelegateFrom extends AbstractChatItemDelegate {

    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.giftIconIm)
    CircleImageView giftIconIm;
    @BindView(R.id.giftTextTitle)
    TextView giftTextTitle;
    @BindView(R.id.desc_text_tv)
    TextView desc_text_tv;
    @BindView(R.id.thanksUserTv)
    TextView thanksUserTv;


    /**
     * Null when the bound content is not a MomentShareMessage, which makes the click below do
     * nothing.
     */
    private MomentShareMessage shareMessage;

    public ShareDelegateFrom(Context context) {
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
                // The cast needs the delegate to be built with an Activity context. Any other
                // Context throws ClassCastException here.
                IntentNavigator.openMoment((Activity) context, shareMessage.getTrendsId());
            }
        });
        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only copy is hidden. Recall is left as the menu already has it.
                getChatMenu().setCopyVisible(false);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, io.rong.imlib.model.Message messageWrapper, ArrayList<io.rong.imlib.model.Message> messageWrappers) {
        super.onBind(viewHolder, position, messageWrapper, messageWrappers);
        MessageContent messageContent = messageWrapper.getContent();
        if (messageContent instanceof HPShareMessage) {
            HPShareMessage hpShareMessage = (HPShareMessage) messageContent;
            if (hpShareMessage.getRealMessage() instanceof MomentShareMessage) {
                shareMessage = (MomentShareMessage) hpShareMessage.getRealMessage();
                // getContent must not be null because of trim(). Whitespace-only text shows the
                // image-share label instead.
                desc_text_tv.setText(TextUtils.isEmpty(shareMessage.getContent().trim()) ? "分享图片" : shareMessage.getContent());
                giftTextTitle.setText(shareMessage.getTitle());
                // An empty cover falls back to the avatar, then returns before the cover load.
                if (TextUtils.isEmpty(shareMessage.getResourceCover())) {
                    loadAvatar();
                    return;
                }
                GlideImageEngine.getInstance().loadGridImage(context, shareMessage.getResourceCover(), giftIconIm);
                return;
            }
        }
        // Non-share content clears the moment, shows the avatar and empties both texts.
        shareMessage = null;
        loadAvatar();
        giftTextTitle.setText("");
        desc_text_tv.setText("");
    }

    private void loadAvatar() {
        String url;
        // A message sent by me uses the logged-in user's avatar, which must exist. Otherwise the
        // bound user's avatar is used, or "" when user is null.
        if (isSentByMe()) {
            url = UserManager.getInstance().getUser().getAvatarUrl();
        } else {
            url = user != null ? user.getAvatarUrl() : "";
        }
        GlideImageEngine.getInstance().loadGridImage(context, url, giftIconIm);
    }

    @Override
    public int getViewType() {
        return R.layout.item_message_share_from;
    }


    public static class ShareFromFactory implements DelegateRegistry.DelegateFactory<io.rong.imlib.model.Message> {
        private Context context;

        public ShareFromFactory(Context context) {
            this.context = context;
        }

        @Override
        public int getViewType() {
            return 31;
        }

        @Override
        public ChatItemDelegate<io.rong.imlib.model.Message> createDelegate() {
            return new ShareDelegateFrom(context);
        }
    }
}
