/*
 * Renders a text chat item sent by the current user. It uses the same mention coloring as the
 * incoming variant, but draws the non-mentioned text in white. A long press hides the recall entry
 * until 120 seconds have passed since the inherited lastMessageTime, then measures and shows the
 * action menu. The nested Factory reports 2 as its view type.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.TextFormatUtils;

public class TextDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.text_content_tv)
    TextView text_content_tv;

    public TextDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        text_content_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Elapsed milliseconds since the inherited lastMessageTime.
                long gap = System.currentTimeMillis() - lastMessageTime;
                // The recall entry is hidden for gaps under 120 000 ms. For example, a 60 000 ms
                // gap hides it and a 200 000 ms gap leaves it shown.
                getChatMenu().setRecallHidden(gap < 120 * 1000);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message model, ArrayList<Message> datas) {
        super.onBind(holder, position, model, datas);
        if (model.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) model.getContent();
            if (null != textMessage.getMentionedInfo()) {
                MentionedInfo mentionedInfo = textMessage.getMentionedInfo();
                // The two-color path runs only for a PART mention with non-empty text and non-null
                // mentioned content.
                if (mentionedInfo.getType() == MentionedInfo.MentionedType.PART
                        && !TextUtils.isEmpty(textMessage.getContent())
                        && mentionedInfo.getMentionedContent() != null) {
                    // Start is measured from the end. For example, "ok @Bo" (6 chars) with
                    // mentioned content "@Bo" (3 chars) gives start 3.
                    int start = textMessage.getContent().length() - mentionedInfo.getMentionedContent().length();
                    // The mention uses #F0B43C and the remaining text uses opaque white
                    // 0xffffffff.
                    text_content_tv.setText(TextFormatUtils.createTwoColorSpan(textMessage.getContent(), Color.parseColor("#F0B43C"), 0xffffffff
                            , start, mentionedInfo.getMentionedContent().length()));
                } else {
                    text_content_tv.setText(textMessage.getContent());
                }
            } else {
                text_content_tv.setText(textMessage.getContent());
            }
        } else {
            // Cleared for non-text content, so a recycled row keeps no old text.
            text_content_tv.setText("");
        }
    }

    // item layout
    @Override
    public int getViewType() {
        return R.layout.item_text_delegate_self;
    }


    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new TextDelegateSelf(this.context);
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }
}
