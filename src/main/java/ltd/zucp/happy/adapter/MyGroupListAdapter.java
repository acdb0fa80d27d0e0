/*
 * Lists the user's family groups. Each row shows up to four member avatars, the group chat name,
 * the family name and the family number. The adapter inflates item_my_group_list and hands each
 * FamilyGroupBean to GroupHolder. onBind fills the avatars through loadCovers and switches the id
 * label between a highlighted number and a plain "(ID:n)" text, depending on isLiang.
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
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyGroupListAdapter extends BaseRecyclerAdapter<MyGroupListResponse.FamilyGroupBean, MyGroupListAdapter.GroupHolder> {

    @Override
    protected GroupHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GroupHolder holder, MyGroupListResponse.FamilyGroupBean item, int position) {
        holder.bindData(item, position);
    }

    public static class GroupHolder extends BaseViewHolder<MyGroupListResponse.FamilyGroupBean> {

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

        /**
         * Holds the four avatar views in display order so loadCovers can address them by index 0
         * to 3.
         */
        private CircleImageView[] chatIcons;
        @BindView(R.id.img_gift_bg)
        ImageView imgGiftBg;

        public GroupHolder(View itemView) {
            super(itemView);

            // The array takes the field values as they are right after super(itemView). The four
            // avatar fields must already be assigned by then, or the array would hold nulls and
            // loadCovers would fail.
            chatIcons = new CircleImageView[]{chat_icon_im, chat_icon_im2, chat_icon_im3, chat_icon_im4};
        }

        /**
         * Fills all four avatar slots for every bind, so a recycled row never shows a previous
         * group's faces. With 2 covers, slots 0 and 1 load URLs and slots 2 and 3 get the default
         * head drawable. Covers beyond the fourth are ignored.
         */
        private void loadCovers(FamilyGroupChatModel familyGroupChatModel) {
            List<String> covers = familyGroupChatModel.getCovers();
            // A null cover list is treated as empty, which gives four default avatars.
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
        protected void onBind(MyGroupListResponse.FamilyGroupBean data, int position) {
            // The group chat model supplies both the avatars and the group name, while the family
            // data model supplies the family name and number.
            loadCovers(data.getFamilyGroupChatModel());
            tvGroupName.setText(data.getFamilyGroupChatModel().getName());
            tvRoomName.setText(data.getFamilyDataModel().getName());
            // For a nice id, the marker is shown and the number gets 12dp left and 5dp right
            // padding on a badge background. For example, 8888 is shown as "8888".
            if (data.getFamilyDataModel().isLiang()) {
                ViewUtils.setViewVisible(imgNiceId, true);
                tvRoomId.setPadding(ScreenUtils.dpToPx(12.0F), 0, ScreenUtils.dpToPx(5.0F), 0);
                tvRoomId.setBackgroundResource(R.drawable.tv_room_id_090a);
                tvRoomId.setText(String.valueOf(data.getFamilyDataModel().getFamily_num()));
            } else {
                // Otherwise the marker is hidden, and the padding and background are reset so
                // nothing leaks from a recycled nice-id row. 8888 is then shown as "(ID:8888)".
                ViewUtils.setViewVisible(imgNiceId, false);
                tvRoomId.setPadding(0, 0, 0, 0);
                tvRoomId.setBackgroundResource(0);
                tvRoomId.setText(String.format("(ID:%d)", data.getFamilyDataModel().getFamily_num()));
            }
        }
    }
}
