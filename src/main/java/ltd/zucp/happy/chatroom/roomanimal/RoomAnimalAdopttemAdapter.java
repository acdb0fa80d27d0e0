/*
 * A RecyclerView adapter that lists PeakTopList entries. Each holder inflates
 * item_room_animal_top_list, and bindItemViewHolder hands the entry and its position to the
 * holder's bindData. The holder shows the avatar, the nickname, the feed code and the display
 * period, and it listens for clicks on the avatar.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomAnimalOnePeakTopModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomAnimalAdopttemAdapter
    extends BaseRecyclerAdapter<RoomAnimalOnePeakTopModel.PeakTopList,RoomAnimalAdopttemAdapter.UserHolder> {

    public RoomAnimalAdopttemAdapter() {
        super();
    }
    @Override
    public void onBindViewHolder(UserHolder holder, int position, List<Object> payloads) {
        // Payloads are not inspected here; binding is left to the base adapter.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    protected UserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_animal_top_list, parent, false);
        return new UserHolder(view);
    }

    @Override protected void bindItemViewHolder(UserHolder holder, RoomAnimalOnePeakTopModel.PeakTopList room, int position) {
        holder.bindData(room, position);
    }

    public static class UserHolder extends BaseViewHolder<RoomAnimalOnePeakTopModel.PeakTopList> implements View.OnClickListener {
        @BindView(R.id.item_image_view)
        CircleImageView itemImageView;

        @BindView(R.id.item_name_view)
        TextView itemNameView;

        @BindView(R.id.item_desc_view)
        TextView itemDescView;

        @BindView(R.id.item_num_tv)
        TextView itemNumTv;

        @BindView(R.id.item_type_view)
        TextView itemTypeView;

        public UserHolder(View itemView) {
            super(itemView);
            // This relies on the super constructor having bound the @BindView fields, because
            // itemImageView is used immediately.
            itemImageView.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n") @Override protected void onBind(RoomAnimalOnePeakTopModel.PeakTopList room, int index) {
            // context is the holder's inherited context, used by Glide to load the avatar URL into
            // the circular image.
            GlideImageEngine.getInstance().loadImage(context,room.getAvatarUrl(),itemImageView);
            itemNameView.setText(room.getNickName());
            // The description shows a label followed by getPeakTopNum. The count line shows
            // getPeakDisplayIndex wrapped in the period prefix and suffix.
            itemDescView.setText("投喂码:" + room.getPeakTopNum());
            itemNumTv.setText("第" + room.getPeakDisplayIndex() + "期");

        }

        @Override public void onClick(View v) {
            // The click handler only reads the id and takes no action.
            v.getId();
        }
    }



}
