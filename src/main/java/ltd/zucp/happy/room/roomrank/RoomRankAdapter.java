/*
 * Renders a ranked list in which each row's badge depends only on its position. The adapter
 * inflates item_room_rank rows and sets rank_num_tv from the row index. The holder's own onBind is
 * empty, so the RoomRankModel items never affect what is drawn.
 */
package ltd.zucp.happy.room.roomrank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class RoomRankAdapter extends BaseRecyclerAdapter<RoomRankModel, RoomRankAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_rank, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, RoomRankModel item, int position) {
        // Positions 0 to 2 get an image background with empty text. From position 3 on, the text
        // is position+1 on the shared background, so the fourth row reads 4. Every branch sets
        // both the text and the background, so a recycled row never keeps the previous row's
        // number or badge.
        if (position ==0){
            holder.rank_num_tv.setText("");
            holder.rank_num_tv.setBackgroundResource(R.drawable.rank_num_tv_0846);
        }else if (position ==1){
            holder.rank_num_tv.setText("");
            holder.rank_num_tv.setBackgroundResource(R.drawable.rank_num_tv_0848);
        }else if (position==2){
            holder.rank_num_tv.setText("");
            holder.rank_num_tv.setBackgroundResource(R.drawable.rank_num_tv_084a);
        }else {
            holder.rank_num_tv.setText(String.valueOf(position+1));
            holder.rank_num_tv.setBackgroundResource(R.drawable.rank_num_tv_0726);
        }
    }

    public static class ViewHolder extends BaseViewHolder<RoomRankModel> {

        @BindView(R.id.rank_num_tv)
        TextView rank_num_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomRankModel roomRankModel, int position) {
        }
    }
}
