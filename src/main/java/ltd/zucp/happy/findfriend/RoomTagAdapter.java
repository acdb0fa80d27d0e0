/*
 * Binds RoomTypeModel rows to a tag grid with a single selection kept in selectedPosition. Each
 * bind sets the tag view's selected state by comparing its position with selectedPosition. A tap
 * moves the selection, redraws every row and passes the tag text and position to
 * OnTagSelectedListener. An empty or null tag is shown as "全部" and reported as an empty string.
 */
package ltd.zucp.happy.findfriend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.room.openroom.RoomTypeModel;

/**
 * Grid of room tags. A tap marks the tag as selected and reports its text (empty for the "any
 * tag" placeholder) with its position.
 */
public class RoomTagAdapter extends BaseRecyclerAdapter<RoomTypeModel, RoomTagAdapter.TagHolder> {

    private OnTagSelectedListener onTagSelectedListener;
    /**
     * Starts at 0, so the first row is drawn selected before any tap.
     */
    private int selectedPosition = 0;

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.onTagSelectedListener = listener;
    }

    /**
     * Marks a row as selected without reporting it (-1: none).
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected TagHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_tag, parent, false));
    }

    @Override
    protected void bindItemViewHolder(TagHolder holder, RoomTypeModel data, int position) {
        holder.bindData(data, position);
        holder.tvTag.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since rows may have
            // moved since; a negative value means the holder has no current position, and the tap
            // is dropped.
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return;
            }
            selectedPosition = index;
            // A full redraw clears the old selection as well as marking the new one.
            notifyDataSetChanged();
            if (onTagSelectedListener != null) {
                String tag = getItem(index).getTag();
                onTagSelectedListener.onTagSelected(tag == null ? "" : tag, index);
            }
        });
    }

    public static class TagHolder extends BaseViewHolder<RoomTypeModel> {
        TextView tvTag;

        public TagHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
        }

        @Override
        protected void onBind(RoomTypeModel data, int position) {
            tvTag.setText(TextUtils.isEmpty(data.getTag()) ? "全部" : data.getTag());
        }
    }

    public interface OnTagSelectedListener {
        /**
         * The first argument receives the tag text.
         */
        void onTagSelected(String cate, int position);
    }
}
