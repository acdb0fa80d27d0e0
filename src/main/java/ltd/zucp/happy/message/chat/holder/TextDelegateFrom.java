/*
 * Renders an incoming text chat item. onBind sets the text view from a TextMessage. When the
 * message carries a partial mention, the trailing mentioned part is drawn in a second color
 * through TextFormatUtils. A long press measures and shows the action menu without changing any
 * menu items. The nested Factory creates delegates and reports 1 as its view type.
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

public class TextDelegateFrom extends AbstractChatItemDelegate {

    @BindView(R.id.text_content_tv)
    TextView text_content_tv;


    public TextDelegateFrom(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        text_content_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // No menu items are toggled here before measuring.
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
                // Only a PART mention with non-empty text and non-null mentioned content gets two
                // colors. Every other case shows the plain text.
                if (mentionedInfo.getType() == MentionedInfo.MentionedType.PART
                        && !TextUtils.isEmpty(textMessage.getContent())
                        && mentionedInfo.getMentionedContent() != null) {
                    // Assumes the mention ends the text, so its start is the difference of the two
                    // lengths. For example, "hi @Ann" (7 chars) with mentioned content "@Ann" (4
                    // chars) gives start 3 and length 4.
                    int start = textMessage.getContent().length() - mentionedInfo.getMentionedContent().length();
                    // The mentioned tail is drawn in #F0B43C and the rest of the text in #333333.
                    text_content_tv.setText(TextFormatUtils.createTwoColorSpan(textMessage.getContent(), Color.parseColor("#F0B43C"),
                            Color.parseColor("#333333"), start, mentionedInfo.getMentionedContent().length()));
                } else {
                    text_content_tv.setText(textMessage.getContent());
                }
            } else {
                text_content_tv.setText(textMessage.getContent());
            }
        } else {
            // Non-text content empties the view, so a recycled row does not show stale text.
            text_content_tv.setText("");
        }
    }

    // item layout
    @Override
    public int getViewType() {
        return R.layout.item_text_delegate_from;
    }


    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new TextDelegateFrom(this.context);
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }
}
