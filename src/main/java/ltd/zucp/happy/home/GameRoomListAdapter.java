/*
 * RecyclerView adapter for game room cards. The base adapter asks it for a RoomHolder inflated
 * from item_game_room_list and passes each model and position to the holder's bindData. Each
 * holder owns a nested GameUserHeadAdapter that lists the room's users vertically. The holder
 * cycles the card background through four images by position, then loads the cover and game logo
 * through GlideImageEngine.
 */
package ltd.zucp.happy.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.GameRoomModel;
import ltd.zucp.happy.home.adapter.GameUserHeadAdapter;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class GameRoomListAdapter extends BaseRecyclerAdapter<GameRoomModel, GameRoomListAdapter.RoomHolder> {

    @Override
    protected GameRoomListAdapter.RoomHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_room_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GameRoomListAdapter.RoomHolder holder, GameRoomModel item, int position) {
        holder.bindData(item, position);
    }

    /**
     * Fields are filled by the matching _ViewBinding class; the nested user adapter is created
     * once per holder and reused whenever the holder is rebound.
     */
    public static class RoomHolder extends BaseViewHolder<GameRoomModel> {
        @BindView(R.id.room_head_im)
        CircleImageView room_head_im;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.recyUsers)
        RecyclerView recyUsers;
        @BindView(R.id.gameIconIm)
        ImageView gameIconIm;
        @BindView(R.id.imgItemBg)
        ImageView imgItemBg;
        private GameUserHeadAdapter userAdapter;

        public RoomHolder(View itemView) {
            super(itemView);
            userAdapter = new GameUserHeadAdapter();

            // LinearLayoutManager defaults to a vertical orientation, so user heads stack top to
            // bottom.
            recyUsers.setLayoutManager(new LinearLayoutManager(context));
            recyUsers.setAdapter(userAdapter);
        }

        @Override
        protected void onBind(GameRoomModel data, int position) {
            // 按位置轮换四种背景
            int type = position % 4;
            // Example: position 5 gives 5 % 4 = 1, so the 02f3 background; position 7 gives 3 and
            // falls to the default, 02f5.
            switch (type){
                case 0:
                    imgItemBg.setImageResource(R.drawable.img_item_bg_02f2);
                    break;
                case 1:
                    imgItemBg.setImageResource(R.drawable.img_item_bg_02f3);
                    break;
                case 2:
                    imgItemBg.setImageResource(R.drawable.img_item_bg_02f4);
                    break;
                default:
                    imgItemBg.setImageResource(R.drawable.img_item_bg_02f5);
                    break;
            }
            GlideImageEngine.getInstance().loadImage(context, data.getCover(), room_head_im);

            nameTv.setText(data.getTitle());
            // Requires data.getGameInfo() to be non-null, since getLogo is called on it directly.
            GlideImageEngine.getInstance().loadImage(context, data.getGameInfo().getLogo(), gameIconIm);

            // When the user list is null, the nested adapter is not updated.
            if (data.getUserList() != null) {
                userAdapter.setItemsAndNotify(data.getUserList());
            }
        }
    }

}
