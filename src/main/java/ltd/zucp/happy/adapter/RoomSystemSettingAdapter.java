package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.room.RoomListDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * Recommended rooms in the room's More dialog (dialog.ChatRoomMoreDialog): cover, title and tag of
 * each room; a tap is handled by the dialog through setOnItemClickListener.
 */
public class RoomSystemSettingAdapter extends BaseRecyclerAdapter<RoomListDataModel, RoomSystemSettingAdapter.RoomHolder> {

    @Override
    protected RoomHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_system_setting, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RoomHolder holder, RoomListDataModel data, int position) {
        holder.bindData(data, position);
    }

    public static class RoomHolder extends BaseViewHolder<RoomListDataModel> {
        @BindView(R.id.img_rec_room_cover)
        CircleImageView imgRoomCover;
        @BindView(R.id.tv_rec_room_title)
        TextView tvRoomTitle;
        @BindView(R.id.tv_rec_room_tag)
        TextView tvRoomTag;

        public RoomHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomListDataModel data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getCover(), imgRoomCover);
            tvRoomTitle.setText(data.getTitle());
            tvRoomTag.setText(data.getTag());
        }
    }
}
