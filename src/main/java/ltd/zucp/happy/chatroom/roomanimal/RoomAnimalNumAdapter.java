package ltd.zucp.happy.chatroom.roomanimal;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;

/**
 * Feed-amount presets of RoomAnimalDescDialog ("投喂x1" ...). A tap selects the preset, redraws the
 * highlight and reports its position; the row is the number chip of RoomAnimalPrizeNumAdapter.
 */
public class RoomAnimalNumAdapter extends BaseRecyclerAdapter<String, RoomAnimalNumAdapter.NumHolder> {

    public interface OnNumSelectedListener {
        void onNumSelected(int pos);
    }

    private int selectedPosition = 0;
    private OnNumSelectedListener selectListener;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectListener(OnNumSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected NumHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_animal_prize_num, parent, false));
    }

    @Override
    protected void bindItemViewHolder(NumHolder holder, String item, int position) {
        holder.numberTv.setText(item);
        // Same highlight as the selected entry of RoomAnimalPrizeNumAdapter.
        if (position == selectedPosition) {
            holder.numberTv.setTextColor(Color.parseColor("#F8FF98"));
            holder.numberTv.setBackgroundResource(R.drawable.number_tv_0384);
        } else {
            holder.numberTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.numberTv.setBackgroundResource(0);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            setSelectedPosition(pos);
            if (selectListener != null) {
                selectListener.onNumSelected(pos);
            }
        });
    }

    static class NumHolder extends RecyclerView.ViewHolder {
        final TextView numberTv;

        NumHolder(android.view.View itemView) {
            super(itemView);
            numberTv = itemView.findViewById(R.id.number_tv);
        }
    }
}
