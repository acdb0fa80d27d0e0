/*
 * Renders an incoming shared-location chat item. onBind takes the LocationMessage out of the
 * Message, shows its place name and map image, and stores it in a field that the tap listener set
 * up in initContentViews reads later. A tap opens the location viewer with the stored latitude,
 * longitude and place name. A long press opens the action menu with copy and forward hidden. The
 * nested Factory builds a new delegate on each call and reports 51 as its view type.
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

public class ShareLocationDelegateFrom extends AbstractChatItemDelegate {

    @BindView(R.id.location_im)
    CircleImageView location_im;
    @BindView(R.id.poi_tv)
    TextView poi_tv;
    @BindView(R.id.chat_gift_bg_view)
    View chat_gift_bg_view;
    /**
     * Replaced on every bind and set to null when the content is not a location, so tapping a
     * recycled row never opens the previous message's place.
     */
    LocationMessage locationMessage;


    public ShareLocationDelegateFrom(Context context) {
        super(context);
    }


    @Override
    protected void initContentViews() {
        chat_gift_bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means the last bound content was not a LocationMessage, and the tap then
                // does nothing.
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
                // Measured after the visibility changes so that the menu size reflects the hidden
                // items before showActionMenu places it.
                getChatMenu().measureContent();
                showActionMenu(v);
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same touch.
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message model, ArrayList<Message> datas) {
        super.onBind(holder, position, model, datas);
        if (model.getContent() instanceof LocationMessage) {
            locationMessage = (LocationMessage) model.getContent();
            // A blank or whitespace-only place name falls back to the label 分享位置 (share location);
            // otherwise the untrimmed name is shown. For example, " " shows the label and " Park"
            // shows " Park".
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
        // Returns a layout resource id, while Factory.getViewType returns a fixed number instead.
        return R.layout.item_share_location_delegate_from;
    }

    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {
        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new ShareLocationDelegateFrom(this.context);
        }

        @Override
        public int getViewType() {
            return 51;
        }
    }
}
