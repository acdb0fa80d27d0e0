/*
 * Shows a shared-room card in chat and enters that room when its action text is tapped. onBind
 * unwraps an HPShareMessage. When the wrapped message is a RoomShareMessage, onBind keeps it in
 * shareMessage and fills the title, intro and cover image; any other content clears the card and
 * the field. The tap handler depends on that field, so it uses the last bound room and does
 * nothing after a non-matching bind.
 */
package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.RoomShareMessage;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class InviteHomeDelegateSelf extends AbstractChatItemDelegate {


    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.home_title_text_tv)
    TextView homeTitleTextTv;
    @BindView(R.id.home_desc_text_tv)
    TextView homeDescTextTv;
    @BindView(R.id.gift_icon_im)
    CircleImageView giftIconIm;

    @BindView(R.id.thanks_user_tv)
    TextView thanksUserTv;

    /**
     * Last bound room share; null when the row holds other content.
     */
    private RoomShareMessage shareMessage;

    public InviteHomeDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        thanksUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a room share ignore the tap.
                if (shareMessage == null) {
                    return;
                }
                // context must be an Activity for this cast; an empty String array is passed as
                // the extra argument.
                ChatRoomManager.enterRoom((Activity) context, shareMessage.getRid(), new String[0]);
            }
        });
        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copy is hidden, and the recall flag is set to false with no time check; the menu
                // is measured before it is shown.
                getChatMenu().setCopyVisible(false);
                getChatMenu().setRecallHidden(false);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> allMessages) {
        super.onBind(holder, position, data, allMessages);

        if (data.getContent() instanceof HPShareMessage) {
            HPShareMessage hpShareMessage = (HPShareMessage) data.getContent();
            if (hpShareMessage.getRealMessage() instanceof RoomShareMessage) {
                this.shareMessage = (RoomShareMessage) hpShareMessage.getRealMessage();

                // getTitle() must not be null because trim is called on it. A blank-after-trim
                // title falls back to a fixed default; otherwise the untrimmed title is shown.
                homeTitleTextTv.setText(TextUtils.isEmpty(shareMessage.getTitle().trim()) ? "分享房间" : shareMessage.getTitle());
                homeDescTextTv.setText(shareMessage.getIntro());
                GlideImageEngine.getInstance().loadGridImage(context, shareMessage.getBgImg(), giftIconIm);
                return;
            }
        }

        // Reset path for any other content: the field, both texts and the image are cleared.
        this.shareMessage = null;
        homeTitleTextTv.setText("");
        homeDescTextTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);
    }

    @Override
    public int getViewType() {
        return R.layout.item_invite_home_delegate_self;
    }

    /**
     * Registry factory under key 42, which creates a new delegate per call with the shared
     * context.
     */
    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new InviteHomeDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            return 42;
        }
    }
}
