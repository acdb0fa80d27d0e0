/*
 * Lists the rooms a user owns, with one RoomViewHolder per MineRoomInfoModel. Each holder shows
 * the room's cover, title, number and category name. It paints the category label with a two-color
 * gradient taken from the model's category colors, then its room colors, then a fixed default.
 * Tapping the row enters the room through ChatRoomManager, and tapping the bill text opens that
 * room's bill screen.
 */
package ltd.zucp.happy.mine.happymoney;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CateEnum;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineOwnerRoomAdapter extends BaseRecyclerAdapter<MineRoomInfoModel, MineOwnerRoomAdapter.RoomViewHolder> {

    @Override
    protected RoomViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the item view itself.
        return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_open_door_room, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RoomViewHolder viewHolder, MineRoomInfoModel data, int position) {
        viewHolder.bindData(data, position);
    }


    public static class RoomViewHolder extends BaseViewHolder<MineRoomInfoModel> {
        @BindView(R.id.room_icon_im)
        CircleImageView roomIconIm;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.room_id_tv)
        TextView roomIdTv;
        @BindView(R.id.room_type_tv)
        TextView roomTypeTv;
        @BindView(R.id.review_room_bill)
        TextView reviewRoomBill;
        private GradientDrawable gradientBg;

        public RoomViewHolder(View itemView) {
            super(itemView);
            // The listeners are set once per holder and read data and context only when clicked,
            // not when the holder is created.
            reviewRoomBill.setOnClickListener(v -> {
                long rid = data.getRid();
                String title = data.getTitle();
                IntentNavigator.openRoomBill((Activity) context, rid, title);
            });
            itemView.setOnClickListener(view -> {
                long rid = data.getRid();
                ChatRoomManager.enterRoom((Activity) context, rid);
            });
        }

        @Override
        protected void onBind(MineRoomInfoModel mineRoomInfoModel, int pos) {
            GlideImageEngine.getInstance().loadGridImage(context ,mineRoomInfoModel.getCover(),roomIconIm);
            roomNameTv.setText(mineRoomInfoModel.getTitle());
            // For example, roomNum 1024 is shown as ID:1024.
            roomIdTv.setText(String.format(Locale.getDefault(), "ID:%d", mineRoomInfoModel.getRoomNum()));
            // The drawable is created once per holder and reused on each bind; only its colors
            // change afterwards.
            if (gradientBg == null) {
                gradientBg = new GradientDrawable();
                float round = ScreenUtils.dpToPx(6);
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top-left and bottom-right corners are rounded, by 6dp.
                gradientBg.setCornerRadii(new float[]{round, round, 0, 0, round, round, 0, 0});
                gradientBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
            // Category colors first, then the room colors (given without '#'), then a default gradient
            boolean hasColors = false;
            try{
                String cateBgColors = mineRoomInfoModel.getCateBgColors();
                if(!TextUtils.isEmpty(cateBgColors)){
                    // Category colors are two complete color strings joined by '_' and are parsed
                    // as given; any other number of parts is skipped.
                    String[] colors = cateBgColors.split("_");
                    if(colors.length == 2){
                        gradientBg.setColors(new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])});
                        hasColors = true;
                    }
                }
            }catch (Exception e){
                // Color.parseColor throws on a malformed string; catching it lets the next color
                // source be tried.
                e.printStackTrace();
            }
            if(!hasColors){
                try {
                    String roomColors = mineRoomInfoModel.getColors();
                    if(!TextUtils.isEmpty(roomColors)){
                        String[] colors = roomColors.split("_");
                        if(colors.length == 2){
                            // Room colors come without the '#', so it is prepended:
                            // "FF0000_00FF00" becomes #FF0000 and #00FF00.
                            gradientBg.setColors(new int[]{Color.parseColor("#"+colors[0]), Color.parseColor("#"+colors[1])});
                            hasColors = true;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(!hasColors){
                gradientBg.setColors(new int[]{Color.parseColor("#FD2893"), Color.parseColor("#FBFF74")});
            }
            roomTypeTv.setText(CateEnum.getCateName(mineRoomInfoModel.getCate()));
            roomTypeTv.setBackground(gradientBg);
        }
    }
}
