/*
 * Shows room list entries in a recycler list. createItemViewHolder inflates the item_home_room
 * layout, and bindItemViewHolder passes each RoomListDataModel and its position to the holder's
 * bindData, whose onBind fills in the cover, the tag image and text, the title, the owner name and
 * avatar, and an animated gift image. Tapping an item opens that room through ChatRoomManager.
 */
package ltd.zucp.happy.room;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomDefaultItemAdapter extends BaseRecyclerAdapter<RoomListDataModel, RoomDefaultItemAdapter.ItemDefaultHolder> {

    @Override
    protected ItemDefaultHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_room, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ItemDefaultHolder holder, RoomListDataModel data, int position) {
        holder.bindData(data, position);
    }

    public static class ItemDefaultHolder extends BaseViewHolder<RoomListDataModel> {

        @BindView(R.id.img_room_bg)
        CircleImageView imgRoomBg;
        @BindView(R.id.img_room_tag)
        ImageView imgRoomTag;
        @BindView(R.id.tv_room_tag)
        TextView tvRoomTag;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_gift_bg)
        ImageView imgGiftBg;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            // The lambda reads data when the tap happens, not when the holder is built, so it
            // opens the room that was bound most recently. Because context is cast to Activity,
            // the holder has to sit in an Activity context.
            itemView.setOnClickListener(v -> ChatRoomManager.enterRoom((Activity) context, data.getRid()));
        }

        @Override
        protected void onBind(RoomListDataModel data, int position) {
            // Both stay null when the item has no room tag, and then the tag image is cleared and
            // the tag text is set to empty below.
            String tagBg = null;
            String tag = null;

            if (data.getRoomTag() != null) {
                tagBg = data.getRoomTag().getTag_bg();
                tag = data.getRoomTag().getTag();
            }

            if (tagBg != null) {
                GlideImageEngine.getInstance().loadImage(context, tagBg, imgRoomTag);
            } else {
                imgRoomTag.setImageDrawable(null);
            }

            // A null or empty cover clears the image instead of being passed to the loader, so a
            // reused holder does not keep the cover of an earlier room.
            if (!TextUtils.isEmpty(data.getCover())) {
                GlideImageEngine.getInstance().loadImage(context, data.getCover(), imgRoomBg);
            } else {
                imgRoomBg.setImageDrawable(null);
            }
            tvRoomTag.setText(tag);
            tvRoomName.setText(data.getTitle());
            if (data.getOwnerInfo() != null) {
                tvUserName.setText(data.getOwnerInfo().getNickName());
                GlideImageEngine.getInstance().loadImage(context,
                        data.getOwnerInfo().getAvatarUrl(), imgUserHead);
            }

            GlideImageEngine.getInstance().loadGifResource(context, R.drawable.ic_room_gift, imgGiftBg);
        }
    }
}
