package ltd.zucp.happy.chatroom.roomanimal;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.RoomAnimalModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;

/**
 * The room's peaks in RoomAnimalDialog: gift icon and fill count. A tap on the item reports the
 * peak; a tap on its record text reports the peak's id for the record list.
 */
public class RoomAnimalItemAdapter extends BaseRecyclerAdapter<RoomAnimalModel.PeakListBean, RoomAnimalItemAdapter.AnimalHolder> {

    public interface OnAnimalItemClickListener {
        void onItemClick(RoomAnimalModel.PeakListBean bean, int posotion);

        void onRecordClick(int peakId);
    }

    private OnAnimalItemClickListener listener;

    public void setItemClickListener(OnAnimalItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected AnimalHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.dpToPx(90f), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AnimalHolder(column);
    }

    @Override
    protected void bindItemViewHolder(AnimalHolder holder, RoomAnimalModel.PeakListBean item, int position) {
        RoomAnimalModel.PeakListBean.GiftInfo gift = item.getGiftInfo();
        if (gift != null) {
            GlideImageEngine.getInstance().loadImage(holder.itemView.getContext(), gift.getGiftIcon(), holder.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.count.setText(item.getCurCount() + "/" + item.getMaxCount());
        holder.record.setText("记录");
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && listener != null) {
                listener.onItemClick(getItem(pos), pos);
            }
        });
        holder.record.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && listener != null) {
                listener.onRecordClick(getItem(pos).getPeakId());
            }
        });
    }

    static class AnimalHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView count;
        final TextView record;

        AnimalHolder(LinearLayout column) {
            super(column);
            int size = ScreenUtils.dpToPx(60f);
            icon = new ImageView(column.getContext());
            column.addView(icon, new LinearLayout.LayoutParams(size, size));
            count = new TextView(column.getContext());
            column.addView(count);
            record = new TextView(column.getContext());
            column.addView(record);
        }
    }
}
