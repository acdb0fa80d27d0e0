/*
 * Lists recently visited rooms from RoomSimpleInfo items using the item_room_history layout. Each
 * holder shows the room cover, the tag image and text, and the title. It shows an animated gift
 * icon only for rooms whose isOpen is true.
 */
package ltd.zucp.happy.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomHistoryAdapter extends BaseRecyclerAdapter<RoomSimpleInfo, RoomHistoryAdapter.HistoryHolder> {

    @Override
    protected HistoryHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_history, parent, false));

    }

    @Override
    protected void bindItemViewHolder(HistoryHolder holder, RoomSimpleInfo data, int position) {
        holder.bindData(data, position);
    }

    public static class HistoryHolder extends BaseViewHolder<RoomSimpleInfo> {

        @BindView(R.id.img_room_bg)
        CircleImageView imgRoomBg;
        @BindView(R.id.img_room_tag)
        ImageView imgRoomTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;

        public HistoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomSimpleInfo data, int position) {
            // getRoomTag() is read without a null check here and again for the tag text, so every
            // item given to this adapter needs a room tag.
            GlideImageEngine.getInstance().loadImage(context, data.getRoomTag().getTag_bg(), imgRoomTag);
            GlideImageEngine.getInstance().loadImage(context, data.getCover(), imgRoomBg);
            tvTag.setText(data.getRoomTag().getTag());
            tvRoomName.setText(data.getTitle());
            // Visibility is set on every bind and hides the icon for closed rooms, so a reused
            // holder does not keep an earlier room's icon. The animated image is loaded only when
            // the icon is shown.
            ViewUtils.setViewVisible(imgGiftIcon, data.isOpen());
            if (data.isOpen()) {
                GlideImageEngine.getInstance().loadGifResource(context, R.drawable.ic_room_gift, imgGiftIcon);
            }
        }
    }
}
