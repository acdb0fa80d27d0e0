/*
 * Shows rooms as rows with a round cover, title, tag text, tag background image and an opened
 * indicator. The adapter only inflates the row layout and hands each RoomListDataModel to its
 * holder, whose onBind fills every view from the model.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.room.RoomListDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class UnionRoomAdapter extends BaseRecyclerAdapter<RoomListDataModel, UnionRoomAdapter.UnionHolder> {

    @Override
    protected UnionHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new UnionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.union_room_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(UnionHolder holder, RoomListDataModel roomListDataModel, int position) {
        holder.bindData(roomListDataModel, position);
    }

    public static class UnionHolder extends BaseViewHolder<RoomListDataModel> {

        @BindView(R.id.room_head)
        CircleImageView roomHead;

        @BindView(R.id.tv_room_name)
        TextView tvRoomName;

        @BindView(R.id.tv_tag)
        TextView tvTag;

        @BindView(R.id.img_room_open)
        ImageView imgRoomOpen;

        @BindView(R.id.img_room_tag)
        ImageView imgRoomTag;

        public UnionHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomListDataModel roomListDataModel, int position) {
            GlideImageEngine.getInstance().loadImage(context, roomListDataModel.getCover(), roomHead);
            // getRoomTag must return a non-null tag here, or binding the row throws.
            GlideImageEngine.getInstance().loadImage(context, roomListDataModel.getRoomTag().getTag_bg(), imgRoomTag);
            tvRoomName.setText(roomListDataModel.getTitle());
            tvTag.setText(roomListDataModel.getTag());
            // Only getOpened() == 1 shows the indicator, playing the animated locked_room_img GIF;
            // any other value hides it, which also resets the visibility left over in a recycled
            // row.
            if (roomListDataModel.getOpened() == 1) {
                ViewUtils.setViewVisible(imgRoomOpen, true);
                GlideImageEngine.getInstance().loadGifResource(context, R.drawable.locked_room_img, imgRoomOpen);
            } else {
                ViewUtils.setViewVisible(imgRoomOpen, false);
            }
        }
    }
}
