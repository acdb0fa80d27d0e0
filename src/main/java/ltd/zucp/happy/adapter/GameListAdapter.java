/*
 * Lists GameInfo entries as tiles, each with an icon and a name label whose background is a
 * left-to-right two-colour gradient. Each GameHolder builds one GradientDrawable on its first bind
 * and reuses it afterwards. Every bind only replaces the drawable's colours, taken from the game's
 * name_bg_color string or from a default pair when that string cannot be used.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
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
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class GameListAdapter extends BaseRecyclerAdapter<GameInfo, GameListAdapter.GameHolder> {
    public GameListAdapter() {
    }

    @Override
    protected GameHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GameHolder holder, GameInfo roomEntity, int position) {
        holder.bindData(roomEntity, position);
    }

    public static class GameHolder extends BaseViewHolder<GameInfo> {
        @BindView(R.id.img_roomBg)
        CircleImageView imgRoomBg;
        @BindView(R.id.tv_gameName)
        TextView tvGameName;

        /**
         * Created lazily per holder and kept across rebinds, so every bind sets its colours again.
         */
        GradientDrawable background;

        public GameHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GameInfo gameInfo, int position) {
            GlideImageEngine.getInstance().loadImage(context, gameInfo.getIcon(), imgRoomBg);
            if (background == null) {
                background = new GradientDrawable();
                int radius = ScreenUtils.dpToPx(10.0F);
                // only the bottom corners are rounded
                background.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                // The first colour sits on the left and the second on the right.
                background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
            try {
                // colour pair is given as "RRGGBB_RRGGBB"
                String[] colors = gameInfo.getName_bg_color().split("_");
                // For example, "FFC969_FF56AA" splits into two parts, and each is parsed with a
                // '#' prefix. A value with no underscore, or with more than one, does not give
                // exactly two parts and takes the default pair.
                if (colors.length == 2) {
                    background.setColors(new int[]{Color.parseColor("#" + colors[0]), Color.parseColor("#" + colors[1])});
                } else {
                    background.setColors(new int[]{Color.parseColor("#FFC969"), Color.parseColor("#FF56AA")});
                }
            } catch (Exception e) {
                Log.e("gameAdapter", "get title color failed:" + e.getMessage());
                background.setColors(new int[]{Color.parseColor("#FFC969"), Color.parseColor("#FF56AA")});
            }
            // The same drawable instance is set again on each bind of this holder.
            tvGameName.setBackground(background);
            tvGameName.setText(gameInfo.getName());
        }
    }
}
