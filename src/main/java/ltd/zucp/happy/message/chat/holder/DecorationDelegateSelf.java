/*
 * Renders a chat row for an HPShareMessage whose payload is a DecorationMessage, filling a
 * gift-style card with name, count, value and icon. The click and long-press listeners are set in
 * initContentViews. onBind refills the card for each bound message. The click listener reads
 * holder.getData() when it fires rather than keeping a message of its own, so it acts on whatever
 * message the row holds at that moment. The nested factory is how the registry builds these
 * delegates.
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

import java.text.MessageFormat;
import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.DecorationMessage;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

public class DecorationDelegateSelf extends AbstractChatItemDelegate {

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

    public DecorationDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Decoration shares open IntentNavigator.openDecorationAt with index 0 and prop shares
        // with index 1; any other content makes the click do nothing. The cast needs the
        // delegate's Context to be an Activity, otherwise the click throws ClassCastException.
        thanksUserTv.setOnClickListener(v -> {
            if (holder.getData().getContent() instanceof HPShareMessage) {
                HPShareMessage hpShareMessage = (HPShareMessage) holder.getData().getContent();
                if (hpShareMessage.isDecorationShare()) {
                    IntentNavigator.openDecorationAt((Activity) context, 0);
                } else if (hpShareMessage.isPropShare()) {
                    IntentNavigator.openDecorationAt((Activity) context, 1);
                }
            }
        });

        // The copy and forward entries are hidden before measureContent and showActionMenu run, so
        // the menu is measured and shown without them; returning true consumes the long press.
        chat_gift_bg_view.setOnLongClickListener(view -> {
            getChatMenu().setCopyVisible(false);
            getChatMenu().setForwardVisible(false);
            getChatMenu().measureContent();
            showActionMenu(view);
            return true;
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message item, ArrayList<Message> data) {
        // super.onBind runs before anything here is read; the inherited user field supplies the
        // nickname in the title.
        super.onBind(holder, position, item, data);
        if (item.getContent() instanceof HPShareMessage) {
            HPShareMessage shareMessage = (HPShareMessage) item.getContent();
            if (shareMessage.isDecorationShare()) {
                thanksUserTv.setText("装扮商城");
                // Decoration shares show the stored price string unchanged and the count as days,
                // e.g. price "30", name "Hat" and num "7" give (价值30钻石) and 送@nick HatX7天.
                DecorationMessage decorationMessage = (DecorationMessage) shareMessage.getRealMessage();
                giftValueTv.setText(MessageFormat.format("(价值{0}钻石)", decorationMessage.getGiftPrice()));
                giftTextTitle.setText(MessageFormat.format("送@{0} {1}X{2}天", user.getNickName(), decorationMessage.getGiftName(), decorationMessage.getGiftNum()));
                GlideImageEngine.getInstance().loadGridImage(context, decorationMessage.getGiftIcon(), giftIconIm);
                // Returning here keeps the reset at the end of the method from clearing the card
                // that was just filled.
                return;
            } else if (shareMessage.isPropShare()) {
                thanksUserTv.setText("道具商城");
                DecorationMessage decorationMessage = (DecorationMessage) shareMessage.getRealMessage();
                // Prop shares show a total instead, price times count, e.g. "20" and "3" give 60.
                // If either string is not a plain integer, the stack trace is printed and the
                // total shown stays 0.
                int giftPrice = 0;
                try {
                    giftPrice = Integer.parseInt(decorationMessage.getGiftPrice()) * Integer.parseInt(decorationMessage.getGiftNum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                giftValueTv.setText(MessageFormat.format("(价值{0}钻石)", giftPrice));
                giftTextTitle.setText(MessageFormat.format("送@{0} {1}X{2}张", user.getNickName(), decorationMessage.getGiftName(), decorationMessage.getGiftNum()));
                GlideImageEngine.getInstance().loadGridImage(context, decorationMessage.getGiftIcon(), giftIconIm);
                return;
            }
        }

        // Reached for content that is not an HPShareMessage, or a share of neither kind: both
        // texts are cleared and the icon load is given an empty URL.
        giftTextTitle.setText("");
        giftValueTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);
    }

    @Override
    public int getViewType() {
        // Returns the row's layout resource; the factory below reports its own fixed view type,
        // 92.
        return R.layout.item_decoration_delegate_self;
    }

    /**
     * Registered through DelegateRegistry; each createDelegate call builds a new delegate holding
     * the Context passed in here.
     */
    public static class DecorationDelegateSelfFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public DecorationDelegateSelfFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new DecorationDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            return 92;
        }
    }
}
