/*
 * Renders a shared-location chat item sent by the current user. onBind keeps the bound
 * LocationMessage, shows its place name and map image, and clears the field for any other content.
 * A tap opens the location viewer from that stored message. A long press hides copy and forward,
 * decides whether to hide recall from the time elapsed since the inherited lastMessageTime, and
 * then shows the action menu. The nested Factory builds a new delegate on each call and reports 52
 * as its view type.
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
import io.rong.message.LocationMessage;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 分享位置
 */

public class ShareLocationDelegateSelf extends AbstractChatItemDelegate {

    @BindView(R.id.location_im)
    CircleImageView location_im;
    @BindView(R.id.poi_tv)
    TextView poi_tv;
    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    /**
     * Read by the tap listener, so it must be refreshed on every bind. It is null when the row
     * holds non-location content.
     */
    private LocationMessage locationMessage;


    public ShareLocationDelegateSelf(Context context) {
        super(context);
    }


    @Override
    protected void initContentViews() {
        chat_gift_bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored location, the tap is ignored.
                if (null != locationMessage)
                    IntentNavigator.openLocationWatch((Activity) context, locationMessage.getLat(), locationMessage.getLng(), locationMessage.getPoi());
            }
        });
        chat_gift_bg_view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                //拦截复制按钮
                getChatMenu().setCopyVisible(false);
                //拦截引用按钮
                getChatMenu().setForwardVisible(false);
                // Milliseconds between now and the inherited lastMessageTime.
                long gap = System.currentTimeMillis() - lastMessageTime;
                // Recall is hidden while fewer than 120 000 ms have passed. A gap of 30 000 ms
                // hides it, and a gap of 150 000 ms shows it.
                getChatMenu().setRecallHidden(gap < 120 * 1000);
                // Measuring comes after all visibility changes so that the menu is sized for the
                // items that remain.
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message model, ArrayList<Message> datas) {
        super.onBind(holder, position, model, datas);
        if (model.getContent() instanceof LocationMessage) {
            locationMessage = (LocationMessage) model.getContent();
            // Whitespace-only place names show the label 分享位置 (share location) instead.
            poi_tv.setText(TextUtils.isEmpty(locationMessage.getPoi().trim()) ? "分享位置" : locationMessage.getPoi());
            GlideImageEngine.getInstance().loadUriImage(context, locationMessage.getImgUri(), location_im);
        } else {
            locationMessage = null;
            GlideImageEngine.getInstance().loadImage(context, "", location_im);
        }

    }

    // item layout
    @Override
    public int getViewType() {
        // Layout resource id for this row, separate from the number that Factory reports.
        return R.layout.item_share_location_delegate_self;
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new ShareLocationDelegateSelf(this.context);
        }

        @Override
        public int getViewType() {
            return 52;
        }
    }
}
