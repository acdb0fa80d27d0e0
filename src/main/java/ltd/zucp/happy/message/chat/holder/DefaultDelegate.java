/*
 * Fallback chat row that shows one line of tip text, picked in a fixed order: the message's extra
 * string if it is not empty, else a LocalMessage's own text, else a fixed notice asking the reader
 * to update the app. Its factory reports view type 0.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.LocalMessage;

public class DefaultDelegate extends AbstractChatItemDelegate {

    @BindView(R.id.tv_tips_content)
    TextView tipsContent;

    public DefaultDelegate(Context context) {
        super(context);
    }

    /**
     * Nothing to wire, as the row only shows text.
     */
    @Override
    protected void initContentViews() {

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message item, ArrayList<Message> data) {
        super.onBind(holder, position, item, data);
        // TextUtils.isEmpty treats null and "" alike, so either falls through to the content
        // checks; a non-empty extra wins even when the content is a LocalMessage.
        if (!TextUtils.isEmpty(item.getExtra())) {
            tipsContent.setText(item.getExtra());
        } else {
            if (item.getContent() instanceof LocalMessage) {
                tipsContent.setText(((LocalMessage) item.getContent()).getText());
            } else {
                tipsContent.setText("未知类型的消息,请更新至最新版本查看消息");
            }
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_default;
    }

    /**
     * Each createDelegate call returns a new DefaultDelegate holding the Context stored here.
     */
    public static class DefaultDelegateFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public DefaultDelegateFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new DefaultDelegate(context);
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }
}
