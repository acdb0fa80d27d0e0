/*
 * Lists games as icon-and-name cells whose width is set to a fifth of the screen width, so five
 * cells span one screen row. The adapter computes this width once and hands it to each GameHolder
 * it creates.
 */
package ltd.zucp.happy.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.GameInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomGameAdapter extends BaseRecyclerAdapter<GameInfo, RoomGameAdapter.GameHolder> {

    private int itemWidth;

    {
        // Computed once for each adapter instance. Integer division drops the remainder, so a 1080
        // px screen gives 216 px cells and a 1082 px screen leaves 2 px unused.
        itemWidth = ScreenUtil.getScreenWidth() / 5;
    }

    @Override
    protected GameHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list, parent, false), itemWidth);
    }

    @Override
    protected void bindItemViewHolder(GameHolder holder, GameInfo data, int position) {
        holder.bindData(data, position);
    }

    public static class GameHolder extends BaseViewHolder<GameInfo> {

        @BindView(R.id.img_room)
        CircleImageView imgRoomBg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        public GameHolder(View itemView, int itemWidth) {
            super(itemView);
            // Layout params are present because the item was inflated with its parent. The width
            // is written here, before the view is first laid out.
            itemView.getLayoutParams().width = itemWidth;
        }

        @Override
        protected void onBind(GameInfo data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getIcon(), imgRoomBg);
            tvGameName.setText(data.getName());
        }
    }
}
