/*
 * Shows a list of TaggedValue items as single text rows, each labelled with the item's getName().
 * Clicking a row's title text reports three things to one registered listener: the row's current
 * adapter position, the stored selectedValue and the holder's data. selectedValue plays no part in
 * how rows are drawn. It is only passed along with each click.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class DialogItemAdapter<T> extends BaseRecyclerAdapter<TaggedValue<T>,DialogItemAdapter.ViewHolder<T>> {
    private OnItemClickListener<T> dialogItemClickListener;
    /**
     * Set from outside and never compared with the items here, so every row looks the same
     * whatever value it holds.
     */
    private int selectedValue; // 当前选中项的 value 值

    /**
     * 设置当前选中的 value
     */
    public void setSelectedValue(int value) {
        this.selectedValue = value;
    }

    @Override
    protected ViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder<T> viewHolder = new ViewHolder<T>(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_item_text, parent, false));

        // The listener is attached once, when the holder is created. It reads the position and
        // data when the click happens, so a recycled holder reports the item it currently shows.
        viewHolder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener has been set, clicks are ignored.
                if (null != dialogItemClickListener) {
                    // selectedValue is read at click time, so a later setSelectedValue call
                    // affects the next click without any rebind.
                    dialogItemClickListener.onItemClick(viewHolder.getAdapterPosition(), selectedValue,viewHolder.getData());
                }
            }
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.dialogItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, int selectedValue, TaggedValue<T> item);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder<T> holder, TaggedValue<T> itemData, int position) {
        holder.bindData(itemData, position);
    }

    public static class ViewHolder<T> extends BaseViewHolder<TaggedValue<T>> {
        @BindView(R.id.title_tv)
        TextView title_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(TaggedValue<T> itemData, int position) {
            // Only the name is displayed; the item's T payload is never shown.
            title_tv.setText(itemData.getName());
        }
    }
}
