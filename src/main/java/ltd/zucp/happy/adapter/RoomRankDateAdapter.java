package ltd.zucp.happy.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.response.RankTypeItem;
import ltd.zucp.happy.utils.ScreenUtils;

/**
 * Rows of a room's rank list for a date range (RankDateListActivity): nickname, display id and
 * score, under the screen's own column titles.
 */
public class RoomRankDateAdapter extends BaseRecyclerAdapter<RankTypeItem, RoomRankDateAdapter.RankDateHolder> {

    /**
     * true for the contribution list (真爱榜), false for the charm list (人气榜); the rows show the
     * same fields for both.
     */
    private final boolean contribution;

    public RoomRankDateAdapter(boolean contribution) {
        this.contribution = contribution;
    }

    public boolean isContribution() {
        return contribution;
    }

    @Override
    protected RankDateHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44f)));
        return new RankDateHolder(row);
    }

    @Override
    protected void bindItemViewHolder(RankDateHolder holder, RankTypeItem item, int position) {
        holder.tvName.setText(item.getNick_name());
        holder.tvId.setText(String.valueOf(item.getDisplay_id()));
        holder.tvValue.setText(String.valueOf(item.getScore()));
    }

    static class RankDateHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvId;
        final TextView tvValue;

        RankDateHolder(LinearLayout row) {
            super(row);
            tvName = addCell(row);
            tvId = addCell(row);
            tvValue = addCell(row);
        }

        private static TextView addCell(LinearLayout row) {
            TextView cell = new TextView(row.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            return cell;
        }
    }
}
