/*
 * Lists room groups using the same row layout as the family group list. Each RoomGroupBean
 * supplies a chat model for the avatars and group name, and a room for the title, number,
 * nice-number icon and open state. GroupHolder's onBind sets each of these on every bind, so
 * reused rows carry nothing over.
 */
package ltd.zucp.happy.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.response.MyGroupListResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyGroupRoomListAdapter extends BaseRecyclerAdapter<MyGroupListResponse.RoomGroupBean, MyGroupRoomListAdapter.GroupHolder> {

    @Override
    protected GroupHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // This reuses item_my_group_list, so the row has the nice-id marker and gift image views
        // that this adapter shows or hides.
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GroupHolder holder, MyGroupListResponse.RoomGroupBean item, int position) {
        holder.bindData(item, position);
    }

    public static class GroupHolder extends BaseViewHolder<MyGroupListResponse.RoomGroupBean> {

        @BindView(R.id.chat_icon_im)
        CircleImageView chat_icon_im;
        @BindView(R.id.chat_icon_im2)
        CircleImageView chat_icon_im2;
        @BindView(R.id.chat_icon_im3)
        CircleImageView chat_icon_im3;
        @BindView(R.id.chat_icon_im4)
        CircleImageView chat_icon_im4;

        @BindView(R.id.img_nice_id)
        ImageView imgNiceId;
        @BindView(R.id.tv_my_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_id)
        TextView tvRoomId;

        private CircleImageView[] chatIcons;
        @BindView(R.id.img_gift_bg)
        ImageView imgGiftBg;

        public GroupHolder(View itemView) {
            super(itemView);

            // The avatar fields must be set during super(itemView), because the array copies their
            // values at this point.
            chatIcons = new CircleImageView[]{chat_icon_im, chat_icon_im2, chat_icon_im3, chat_icon_im4};
        }

        /**
         * Sets exactly four avatar slots each time. Indices below the cover count load a URL, and
         * the rest show the default head image. For example, 1 cover gives one loaded avatar and
         * three defaults, and a null list gives four defaults.
         */
        private void loadCovers(FamilyGroupChatModel familyGroupChatModel) {
            List<String> covers = familyGroupChatModel.getCovers();
            if (covers == null) {
                covers = new ArrayList<>();
            }
            int coverCount = covers.size();
            for (int i = 0; i < 4; i++) {
                if (i < coverCount) {
                    GlideImageEngine.getInstance().loadImage(context, covers.get(i), chatIcons[i]);
                } else {
                    chatIcons[i].setImageResource(R.drawable.img_head_00d0);
                }
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void onBind(MyGroupListResponse.RoomGroupBean data, int position) {
            loadCovers(data.getFamilyGroupChatModel());
            tvGroupName.setText(data.getFamilyGroupChatModel().getName());
            tvRoomName.setText(data.getRoom().getTitle());
            // The marker view is always hidden for rooms. A nice room number is shown instead as
            // an icon on the room name.
            ViewUtils.setViewVisible(imgNiceId, false);
            // The room number is wrapped in parentheses, so room 1024 shows as "(1024)".
            tvRoomId.setText(String.format("(%d)", data.getRoom().getRoom_num()));
            // Only an isLiang value of exactly 1 adds the left drawable to the room name. Any
            // other value removes all compound drawables, so a recycled row loses the icon.
            if (data.getRoom().getIsLiang() == 1) {
                tvRoomName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_group_room_list_adapter_0823, 0, 0, 0);
            } else {
                tvRoomName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Only an opened value of 1 shows the gift image and starts its GIF through
            // GlideImageEngine. Any other value hides the image.
            if (data.getRoom().getOpened() == 1) {
                ViewUtils.setViewVisible(imgGiftBg, true);
                GlideImageEngine.getInstance().loadGifResource(context, R.drawable.get_instance_0659, imgGiftBg);
            } else {
                ViewUtils.setViewVisible(imgGiftBg, false);
            }
        }
    }
}
