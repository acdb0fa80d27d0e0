/*
 * Shows an image or GIF chat message with an optional share-source label, and opens a full-size
 * viewer on tap. onBind chooses a URI (local, thumbnail, remote for images; local, remote for
 * GIFs) and loads it into the round image view. The tap handler re-reads the holder's data and
 * prefers local, remote, then thumbnail. A long press shows the action menu without copy and sets
 * the recall flag from the time since the inherited lastMessageTime.
 */
package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class ImageDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.chat_content_view)
    CircleImageView chat_content_view;

    @BindView(R.id.share_from_tv)
    TextView shareFromTv;

    public ImageDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        chat_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken from the holder at tap time, so the tap follows whatever message the row
                // holds now.
                final Message message = holder.getData();
                MessageContent messageContent = message.getContent();
                if (messageContent == null) {
                    return;
                }
                Uri uri = null;
                // GIF taps open the local copy, otherwise the remote one.
                if (messageContent instanceof GIFMessage) {
                    GIFMessage gif = (GIFMessage) messageContent;
                    if (gif.getLocalUri() != null) {
                        uri = gif.getLocalUri();
                    } else if (gif.getRemoteUri() != null) {
                        uri = gif.getRemoteUri();
                    }
                } else if (messageContent instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) messageContent;
                    // Taps prefer full-size sources: local, remote, then thumbnail; if none is
                    // set, nothing opens.
                    if (imageMessage.getLocalUri() != null) {
                        uri = imageMessage.getLocalUri();
                    } else if (imageMessage.getRemoteUri() != null) {
                        uri = imageMessage.getRemoteUri();
                    } else if (imageMessage.getThumUri() != null) {
                        uri = imageMessage.getThumUri();
                    }
                }
                if (uri != null) {
                    // context must be an Activity, or this cast throws.
                    IntentNavigator.openBigImage((Activity) context, uri);
                }
            }
        });
        chat_content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getChatMenu().setCopyVisible(false);
                // Milliseconds elapsed since the inherited lastMessageTime.
                long currentTime = System.currentTimeMillis();
                long time = currentTime - lastMessageTime;
                // setRecallHidden receives true when fewer than 120000 ms (two minutes) have
                // passed. For example, 90000 ms elapsed passes true and 150000 ms passes false.
                getChatMenu().setRecallHidden(time < 120000);
                // Measured after both flags are set and before the menu is shown.
                getChatMenu().measureContent();
                showActionMenu(v);
                // true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> allMessages) {
        super.onBind(holder, position, data, allMessages);
        Uri uri = null;
        if (data.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) data.getContent();
            // An empty extra hides the label; otherwise the extra is shown as the label text.
            if (TextUtils.isEmpty(imageMessage.getExtra())) {
                shareFromTv.setVisibility(View.GONE);
            } else {
                shareFromTv.setText(imageMessage.getExtra());
                shareFromTv.setVisibility(View.VISIBLE);
            }
            // Display order is local, thumbnail, remote. If none is set, a null uri reaches the
            // loader.
            if (imageMessage.getLocalUri() != null) {
                uri = imageMessage.getLocalUri();
            } else if (imageMessage.getThumUri() != null) {
                uri = imageMessage.getThumUri();
            } else if (imageMessage.getRemoteUri() != null) {
                uri = imageMessage.getRemoteUri();
            }
            GlideImageEngine.getInstance().loadUriImage(context, uri, chat_content_view);
        } else if (data.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) data.getContent();
            if (TextUtils.isEmpty(gifMessage.getExtra())) {
                shareFromTv.setVisibility(View.GONE);
            } else {
                shareFromTv.setText(gifMessage.getExtra());
                shareFromTv.setVisibility(View.VISIBLE);
            }
            // GIFs skip the thumbnail: local first, then remote.
            if (gifMessage.getLocalUri() != null) {
                uri = gifMessage.getLocalUri();
            } else if (gifMessage.getRemoteUri() != null) {
                uri = gifMessage.getRemoteUri();
            }

            GlideImageEngine.getInstance().loadUriImage(context, uri, chat_content_view);
        } else {
            // Any other content hides the label and gives the grid loader an empty path.
            shareFromTv.setVisibility(View.GONE);
            GlideImageEngine.getInstance().loadGridImage(context, "", chat_content_view);
        }
    }

    @Override
    public int getViewType() {
        // The layout resource id serves as this delegate's view type.
        return R.layout.item_image_delegate_self;
    }

    /**
     * Registry factory under key 12, which creates a new delegate per call with the shared
     * context.
     */
    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new ImageDelegateSelf(context);
        }

        @Override
        public int getViewType() {
            return 12;
        }
    }
}
