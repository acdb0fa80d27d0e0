/*
 * Shows one home room item by handing the item and six of its views to
 * RoomUiHelper.bindRoomItemData; this holder sets no view itself.
 */
package ltd.zucp.happy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeRoomItem;
import ltd.zucp.happy.utils.RoomUiHelper;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageRoomItemAdapter$RoomItemHolder extends BaseViewHolder<HomeRoomItem> {

        @BindView(R.id.img_room_bg)
        CircleImageView imgRoomBg;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_type)
        TextView tvRoomType;
        @BindView(R.id.tv_room_tag)
        TextView tvRoomTag;
        @BindView(R.id.gift_icon)
        ImageView imgGifIcon;
        @BindView(R.id.img_tag)
        ImageView imgTag;

        protected HomePageRoomItemAdapter$RoomItemHolder() {
            super(null);
        }

        @Override
        protected void bind(HomeRoomItem data, int position) {
            // The views must follow the helper's parameter order, from the round background image
            // first to imgTag last; imgGifIcon is the view bound from the gift_icon id.
            RoomUiHelper.bindRoomItemData(data, imgRoomBg, tvRoomName, tvRoomType, tvRoomTag, imgGifIcon,imgTag);
        }
    }
