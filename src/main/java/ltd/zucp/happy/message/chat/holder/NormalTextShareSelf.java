/*
 * Displays a shared text message with an optional source label, using the share-self layout and
 * its own view type number. The steps match NormalTextShareFrom. onBind unwraps HPShareMessage
 * content into a NormalTextShareMessage and fills both views, and initContentViews makes a long
 * press on the text open the action menu.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.NormalTextShareMessage;

/**
 * 文字分享
 */

public class NormalTextShareSelf extends AbstractChatItemDelegate {
    @BindView(R.id.shareFromTv)
    TextView shareFromTv;
    @BindView(R.id.text_content_tv)
    TextView text_content_tv;

    /**
     * Set for a normal text share and reset to null for any other content on each bind.
     */
    private NormalTextShareMessage textShareMessage;

    public NormalTextShareSelf(Context context) {
        super(context);
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new NormalTextShareSelf(context);
        }

        @Override
        public int getViewType() {
            // Fixed view type number for this delegate, distinct from the 111 used by
            // NormalTextShareFrom.Factory.
            return 112;
        }
    }

    @Override
    protected void initContentViews() {
        text_content_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Measures the menu just before showing it so its size matches the items it holds.
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public int getViewType() {
        return R.layout.item_normal_text_share_self;
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> paylod) {
        super.onBind(holder, position, data, paylod);
        if (data.getContent() instanceof HPShareMessage) {
            HPShareMessage shareMessage = (HPShareMessage) data.getContent();
            if (shareMessage.isNormalTextShare()) {
                textShareMessage = (NormalTextShareMessage) shareMessage.getRealMessage();
                // Form 1 shows the fixed source label; any other value leaves the label empty.
                shareFromTv.setText(textShareMessage.getForm() == 1 ? "来自声遇" : "");
                text_content_tv.setText(textShareMessage.getText());
                return;
            }
        }
        // Content that is not a normal text share clears both texts so a reused row shows nothing
        // stale.
        textShareMessage = null;
        shareFromTv.setText("");
        text_content_tv.setText("");
    }
}
