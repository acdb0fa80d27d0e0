/*
 * Renders a host ranking list. Rows are inflated from item_host_rank and bound through
 * RankViewHolder, and onBindViewHolder sets a rank number and a score tag purely from the row
 * position. The items list only sets the row count.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;

/**
 * 排行榜列表适配
 */
public class HostRankAdapter extends RecyclerView.Adapter<HostRankAdapter.RankViewHolder> {

    private List<User> items;

    public HostRankAdapter(List<User> items) {
        this.items = items;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_host_rank, parent, false);
        return new RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        // Ranks are 1-based: position 0 shows "1".
        holder.rank_number_tv.setText(String.valueOf(position + 1));

        Context context = holder.itemView.getContext();

        // The branches are tried in order, so a position divisible by both 5 and 7, such as 35,
        // takes the first one. Positions 0, 5 and 10 take the first branch, 7, 14 and 21 the
        // second, and 3 falls through to the else.
        if (position % 5 == 0) {
            holder.user_score_tag_tv.setText("22");
            Drawable drawable = context.getResources().getDrawable(R.drawable.drawable_0437);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            holder.user_score_tag_tv.setCompoundDrawables(drawable, null, null, null);
        } else if (position > 3 && position % 7 == 0) {
            holder.user_score_tag_tv.setText("2");
            Drawable drawable = context.getResources().getDrawable(R.drawable.mdrawable4_0435);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            holder.user_score_tag_tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.user_score_tag_tv.setText("");
            Drawable drawable = context.getResources().getDrawable(R.drawable.mdrawable3_0436);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            // Each branch sets all four compound slots, so putting the icon on the right here also
            // clears any left icon left over from a recycled row.
            holder.user_score_tag_tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_number_tv)
        TextView rank_number_tv;
        @BindView(R.id.user_score_tag_tv)
        TextView user_score_tag_tv;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
