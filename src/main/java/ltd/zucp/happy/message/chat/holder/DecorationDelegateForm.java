/*
 * Fills a chat row laid out as view_mine_decoration_gift with a shared decoration or prop item.
 * onBind accepts only HPShareMessage content, casts its real message to DecorationMessage and
 * writes title, value and icon differently for decoration and prop shares. Any other content
 * clears the row. The thanks link opens a screen picked by the same two checks, a long press shows
 * the action menu without a copy entry, and the nested Factory creates a new delegate per request.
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
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.DecorationMessage;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * @描述 装饰精装
 */
public class DecorationDelegateForm extends AbstractChatItemDelegate {
    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    @BindView(R.id.thanks_user_tv)
    TextView thanksUserTv;
    @BindView(R.id.gift_icon_im)
    ImageView giftIconIm;
    @BindView(R.id.gift_value_tv)
    TextView giftValueTv;
    @BindView(R.id.gift_text_title)
    TextView giftTextTitle;

    public DecorationDelegateForm(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Reads holder.getData() at click time, so it follows the message currently bound. context
        // must be an Activity, or the cast throws ClassCastException, and content that is neither
        // kind of share does nothing.
        thanksUserTv.setOnClickListener(view -> {
            //跳转道具界面
            if (holder.getData().getContent() instanceof HPShareMessage) {
                HPShareMessage message = (HPShareMessage) holder.getData().getContent();
                if (message.isDecorationShare()) {
                    IntentNavigator.openOwnDecoration((Activity) context, false);
                } else if (message.isPropShare()) {
                    IntentNavigator.openPackageWithAction((Activity) context, 1);
                }
            }
        });
        // Same menu setup as the gift rows; returning true consumes the long press.
        chat_gift_bg_view.setOnLongClickListener(view -> {
            getChatMenu().setCopyVisible(false);
            getChatMenu().setRecallHidden(false);
            getChatMenu().measureContent();
            showActionMenu(view);
            return true;
        });
    }

    @Override
    public int getViewType() {
        return R.layout.view_mine_decoration_gift;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> allMessages) {
        super.onBind(holder, position, data, allMessages);
        if (data.getContent() instanceof HPShareMessage) {
            HPShareMessage content = (HPShareMessage) data.getContent();
            if (content.isDecorationShare()) {
                // In the decoration case the price string is shown unchanged and the count is
                // labelled in days.
                DecorationMessage message = (DecorationMessage) content.getRealMessage();
                giftValueTv.setText(MessageFormat.format("(价值{0}钻石)", message.getGiftPrice()));
                // Both titles name the signed-in user's nickname from UserManager, not a name
                // carried in the message.
                giftTextTitle.setText(MessageFormat.format("送@{0} {1}X{2}天", UserManager.getInstance().getUser().getNickName(), message.getGiftName(), message.getGiftNum()));
                GlideImageEngine.getInstance().loadGridImage(context, message.getGiftIcon(), giftIconIm);
                return;
            } else if (content.isPropShare()) {
                DecorationMessage message = (DecorationMessage) content.getRealMessage();
                // Total price is count times unit price: count 3 and price 500 give 1500. If
                // either string is null or not an integer, parseInt throws NumberFormatException
                // and price stays 0.
                int price = 0;
                try {
                    int num = Integer.parseInt(message.getGiftNum());
                    int pic = Integer.parseInt(message.getGiftPrice());
                    price = num * pic;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // price is an int, so MessageFormat groups it by locale (e.g. 1500 shows as
                // 1,500), whereas the decoration branch passes the raw price string.
                giftValueTv.setText(MessageFormat.format("(价值{0}钻石)", price));
                giftTextTitle.setText(MessageFormat.format("送@{0} {1}X{2}张", UserManager.getInstance().getUser().getNickName(), message.getGiftName(), message.getGiftNum()));
                GlideImageEngine.getInstance().loadGridImage(context, message.getGiftIcon(), giftIconIm);
                return;
            }
        }
        // Other content clears title, value and icon so a reused row shows no earlier item.
        giftTextTitle.setText("");
        giftValueTv.setText("");
        GlideImageEngine.getInstance().loadGridImage(context, "", giftIconIm);
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new DecorationDelegateForm(context);
        }

        @Override
        public int getViewType() {
            // Type key 91, separate from the 101 and 102 used by the box-gift factories.
            return 91;
        }
    }
}
