/*
 * Shows recommended rooms as fixed-width 123dp cards, each with a background cycled by position
 * from five label drawables. The holder constructor sets equal left and right margins from the
 * screen width so the cards spread across the row.
 */
package ltd.zucp.happy.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomHappyRecAdapter extends
    BaseRecyclerAdapter<RoomListDataModel, RoomHappyRecAdapter.HappyRecHolder> {

    /**
     * There are five backgrounds, and onBind indexes them with position % 5, so the array length
     * must stay five unless that modulus changes with it.
     */
    public static int[] bgResIds = new int[] {
        R.drawable.ic_label_a, R.drawable.ic_label_b, R.drawable.ic_label_c, R.drawable.ic_label_d,
        R.drawable.ic_label_e
    };

    @Override
    protected HappyRecHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HappyRecHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_happy_rec, parent, false));
    }

    @Override
    protected void bindItemViewHolder(HappyRecHolder holder, RoomListDataModel data, int position) {
        holder.bindData(data, position);
    }

    public static class HappyRecHolder extends BaseViewHolder<RoomListDataModel> {

        @BindView(R.id.tv_room_tag)
        TextView tvRoomTag;
        @BindView(R.id.img_room_bg)
        CircleImageView imgRoomBg;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;

        public HappyRecHolder(View itemView) {
            super(itemView);

            int screenWidth = ScreenUtil.getScreenWidth();
            int itemWidth = ScreenUtils.dpToPx(123.0F);

            // Side margins derived from the screen width and the 123dp item width
            if (screenWidth > itemWidth * 2) {
                // Worked case: a 1080 px screen with an itemWidth of 369 px gives (1080 + 123 -
                // 1107) / 5 = 19 px on each side, with integer division at each step.
                int margin = (screenWidth + itemWidth / 3 - itemWidth * 3) / 5;
                if (margin > 0) {
                    // The cast holds only if the item view was inflated against a RecyclerView,
                    // which gives it RecyclerView.LayoutParams.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    params.setMargins(margin, 0, margin, 0);
                    itemView.setLayoutParams(params);
                }
            }
        }

        @Override
        protected void onBind(RoomListDataModel data, int position) {
            // Position 7 picks index 2, the third label background, so the backgrounds repeat
            // every five items.
            itemView.setBackgroundResource(bgResIds[position % 5]);
            tvRoomTag.setText(data.getTag());
            GlideImageEngine.getInstance().loadImage(context, data.getCover(), imgRoomBg);
            tvRoomName.setText(data.getTitle());
        }
    }
}
