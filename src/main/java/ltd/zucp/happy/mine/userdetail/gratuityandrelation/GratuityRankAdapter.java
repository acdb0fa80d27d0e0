/*
 * Renders a numbered ranking list in a RecyclerView. Each row is inflated from item_gratuity_rank,
 * bound through RankViewHolder and styled by its position alone; the list only decides how many
 * rows exist.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.graphics.Color;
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
 * 打赏排行榜列表适配
 */
public class GratuityRankAdapter extends RecyclerView.Adapter<GratuityRankAdapter.RankViewHolder> {

    /**
     * Held by reference and read only for its size; a null list yields zero rows.
     */
    private List<User> items;

    public GratuityRankAdapter(List<User> items) {
        this.items = items;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gratuity_rank, parent, false);
        return new RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        if (position > 2) {
            holder.rank_number_tv.setText("" + (position + 1));
            holder.rank_number_tv.setTextColor(Color.parseColor("#6F511B"));
            holder.rank_number_tv.setBackgroundResource(R.drawable.rank_number_tv_0365);

        } else if (position == 0) {
            holder.rank_number_tv.setText("1");
            holder.rank_number_tv.setBackgroundResource(R.drawable.rank_number_tv_0366);
            holder.rank_number_tv.setTextColor(holder.rank_number_tv.getContext().getResources().getColor(R.color.white));
        } else if (position == 1) {
            holder.rank_number_tv.setBackgroundResource(R.drawable.rank_number_tv_0368);
            holder.rank_number_tv.setText("2");
            holder.rank_number_tv.setTextColor(holder.rank_number_tv.getContext().getResources().getColor(R.color.white));
        } else {
            holder.rank_number_tv.setBackgroundResource(R.drawable.rank_number_tv_0367);
            holder.rank_number_tv.setText("3");
            holder.rank_number_tv.setTextColor(holder.rank_number_tv.getContext().getResources().getColor(R.color.white));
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

    /**
     * Caches the rank label. ButterKnife.bind fills it through the matching binding class and
     * throws if the view is missing.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_number_tv)
        TextView rank_number_tv;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
