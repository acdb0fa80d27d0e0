/*
 * Shows a list of levels. Row 0 is a header whose labels depend on the level type, and each later
 * row shows one level's tag, name and value range. The adapter creates holders from the row layout
 * and lets the holder fill the texts through bindData. It then picks the row background by
 * position and, for the last row, replaces the value text. The holder caches its tag backgrounds
 * across binds, so recoloring reuses one drawable.
 */
package ltd.zucp.happy.mine.level;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import java.text.MessageFormat;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.MineLevelModel;

public class MineLevelAdapter extends BaseRecyclerAdapter<MineLevelModel, MineLevelAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, MineLevelModel data, int position) {
        // bindData runs first, so the footer text set below is the one left on the view; a last
        // row with levelMin 500 ends up showing "500+".
        holder.bindData(data, position);

        // The order of checks matters. With 5 rows, position 0 gets the header background, 4 the
        // footer, 2 the even one, and 1 and 3 the odd one. A one-row list counts as header, not
        // footer.
        if (position == 0) {
            // item第一个只显示页面标签，头部背景控件
            holder.itemView.setBackgroundResource(R.drawable.bg_mine_level_header);
        } else if (position == getItemCount() - 1) {

            // item最后一个，底部背景色
            holder.itemView.setBackgroundResource(R.drawable.bg_mine_level_footer);

            // 尾项显示 最小值+ 的文本
            holder.levelValueTv.setText(MessageFormat.format("{0}+", data.getLevelMin()));
        } else if (position % 2 == 0) {

            // item中间，偶数项背景色
            holder.itemView.setBackgroundResource(R.drawable.bg_mine_level_even);
        } else {

            // item中间，奇数项背景色
            holder.itemView.setBackgroundResource(R.drawable.bg_mine_level_odd);
        }
    }

    /**
     * Holds one row's views. The same holder is rebound as rows scroll, so each bind sets
     * visibility, background and text size again instead of relying on fresh views.
     */
    public static class ViewHolder extends BaseViewHolder<MineLevelModel> {

        @BindView(R.id.mine_level_tv)
        TextView mineLevelTv;

        @BindView(R.id.level_name_tv)
        TextView levelNameTv;

        @BindView(R.id.level_value_tv)
        TextView levelValueTv;

        @BindView(R.id.name_group)
        Group name_group;

        /**
         * Loaded once on the first non-header bind and never mutated, so it stays uncolored and
         * serves as the fallback when recoloring fails.
         */
        Drawable defaultBackground; // 等级标签默认背景
        /**
         * A mutated instance of the same tag drawable, so setting its color does not change other
         * users of that resource; it is created lazily and recolored on every row bind.
         */
        GradientDrawable gradientBackground; // 彩色背景

        public ViewHolder(View itemView) {
            super(itemView);
            context.getResources().getColor(R.color.color_tittle_gold);
            context.getResources().getColor(R.color.color_text_white);
        }

        @Override
        protected void onBind(MineLevelModel data, int position) {

            // Header row: in MineLevelFragment's list this is a placeholder model whose only set
            // field is levelType.
            if (position == 0) { // 第一个是标签头部
                // Shown first and hidden again by types 4 and 5; a type outside 1 to 5 leaves the
                // three texts from the previous bind.
                name_group.setVisibility(View.VISIBLE);
                switch (data.getLevelType()) {
                    case 1: {
                        mineLevelTv.setText("财富等级");
                        levelNameTv.setText("等级名称");
                        levelValueTv.setText("财富值");
                    }
                    break;
                    case 2: {
                        mineLevelTv.setText("魅力等级");
                        levelNameTv.setText("等级名称");
                        levelValueTv.setText("魅力值");
                    }
                    break;
                    case 3: {
                        mineLevelTv.setText("CP等级");
                        levelNameTv.setText("CP戒指");
                        levelValueTv.setText("累计爱心");
                    }
                    break;
                    case 4: {
                        name_group.setVisibility(View.GONE);
                        mineLevelTv.setText("死党等级");
                        levelNameTv.setText("");
                        levelValueTv.setText("蓝宝石");
                    }
                    break;
                    case 5: {
                        name_group.setVisibility(View.GONE);
                        mineLevelTv.setText("闺蜜等级");
                        levelNameTv.setText("");
                        levelValueTv.setText("红宝石");
                    }
                    break;
                }

                // 第一个头部标签是要隐藏标签背景色的，并设置固定文字大小
                mineLevelTv.setBackground(null);
                // Header text gets 12sp here and rows get 11sp below, so a recycled view always
                // takes the size of its current role.
                mineLevelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                if (defaultBackground == null) {
                    defaultBackground = context.getResources().getDrawable(R.drawable.bg_level_tag);
                }

                // 动态改变等级标签背景色和文本大小
                try {
                    // The cast and parseColor both sit in the try. A drawable that is not a
                    // GradientDrawable, or a color string parseColor rejects, falls to the catch,
                    // which shows the uncolored tag background.
                    if (gradientBackground == null) {
                        gradientBackground = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_level_tag).mutate();
                    }
                    // The model's color has no leading '#': "FF8800" becomes "#FF8800". Anything
                    // other than 6 or 8 hex digits, including a null turned into "null", makes
                    // parseColor throw.
                    int bgColor = Color.parseColor("#" + data.getLevelBgColor());
                    gradientBackground.setColor(bgColor);
                    mineLevelTv.setBackground(gradientBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                    mineLevelTv.setBackground(defaultBackground);
                }

                // Only the remainder below 10000 is shown, padded to at least two digits: levelId
                // 10003 gives "Lv 03" and 10125 gives "Lv 125".
                mineLevelTv.setText(String.format(Locale.getDefault(), "Lv %02d", data.getLevelId() % 10000));
                levelNameTv.setText(data.getLevelName());
                // Min 200 and max 499 give "200-499". MessageFormat groups digits by locale, so
                // 1000 can appear as "1,000".
                levelValueTv.setText(MessageFormat.format("{0}-{1}", data.getLevelMin(), data.getLevelMax()));
                mineLevelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                // Rows match the header: types 4 and 5 hide the name group here too.
                name_group.setVisibility(data.getLevelType() == 4 || data.getLevelType() == 5 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
