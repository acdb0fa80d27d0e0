/*
 * Shows room items in a recycler list, inflating item_room_top for each row and passing each
 * RoomListDataModel to its holder. The holder fills in the cover, tag, title, owner name and
 * avatar, an animated background, and a right-side label whose background depends on the room type
 * index. Because holders are reused, every branch of the bind sets or clears each bound view, so
 * no value from a previously shown row is left in place.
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
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomTopAdapter extends BaseRecyclerAdapter<RoomListDataModel, RoomTopAdapter.HappyTopHolder> {

    @Override
    protected HappyTopHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while passing parent
        // still lets the layout params apply.
        return new HappyTopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_top,
                parent, false));
    }

    @Override
    protected void bindItemViewHolder(HappyTopHolder holder, RoomListDataModel happyRoomModel, int position) {
        // position is passed on, but onBind below never reads it.
        holder.bindData(happyRoomModel, position);
    }


    public static class HappyTopHolder extends BaseViewHolder<RoomListDataModel> {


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
        @BindView(R.id.tv_top_tag_bg)
        TextView tvTopTagBg;
        @BindView(R.id.img_gift_bg)
        ImageView imgGiftBg;


        public HappyTopHolder(View view) {
            super(view);
        }


        @Override
        protected void onBind(RoomListDataModel data, int position) {
            GlideImageEngine.getInstance().loadImage(this.context, data.getCover(), this.imgRoomBg);
            // A missing tag clears both the tag image and its text instead of leaving the previous
            // row's tag showing.
            if (data.getRoomTag() == null) {

                this.imgRoomTag.setImageDrawable(null);
                this.tvRoomTag.setText(null);
            } else {
                GlideImageEngine.getInstance().loadImage(this.context, data.getRoomTag().getTag_bg(), this.imgRoomTag);
                this.tvRoomTag.setText(data.getRoomTag().getTag());
            }
            this.tvRoomName.setText(data.getTitle());
            if (data.getOwnerInfo() != null) {
                this.tvUserName.setText(data.getOwnerInfo().getNickName());
                GlideImageEngine.getInstance().loadImage(this.context, data.getOwnerInfo().getAvatarUrl(), this.imgUserHead);
            } else {
                this.tvUserName.setText(null);
                // The avatar still goes through loadImage, with null, instead of being skipped, so
                // this view is updated in both branches.
                GlideImageEngine.getInstance().loadImage(this.context, null, this.imgUserHead);
            }
            // The background animation is requested on every bind, not only when the holder is
            // created.
            GlideImageEngine.getInstance().loadGifResource(this.context, R.mipmap.room_phone_bg, this.imgGiftBg);
            this.tvTopTagBg.setText(data.getRightTitle());
            // Index 0 and index 1 each get their own background; any other value, negatives
            // included, falls to the third, for example 5 or -1.
            switch (data.getRoomTypeIndex()) {
                case 0:
                    this.tvTopTagBg.setBackgroundResource(R.drawable.tv_top_tag_bg_0869);
                    return;
                case 1:
                    this.tvTopTagBg.setBackgroundResource(R.drawable.tv_top_tag_bg_086a);
                    return;
                default:
                    this.tvTopTagBg.setBackgroundResource(R.drawable.tv_top_tag_bg_086b);
                    return;
            }
        }
    }
}
