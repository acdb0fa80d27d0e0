/*
 * Base RecyclerView adapter that keeps items in a list and creates holders through the subclass.
 * Click and long-click listeners are wired when each holder is created. Both bind paths go through
 * bindWithPayloads, which lets the subclass apply a partial update and otherwise does a full bind.
 * Only setItemsAndNotify notifies RecyclerView; the other mutators change the list alone.
 */
package ltd.zucp.happy.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<DATA, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ArrayList<DATA> items = new ArrayList<>();
    protected AdapterView.OnItemClickListener itemClickListener;
    protected AdapterView.OnItemLongClickListener itemLongClickListener;
    private boolean hasHeader = false;

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(VH holder, DATA data, int position);

    /**
     * Return true when the payloads were fully applied; the default false makes bindWithPayloads
     * do a full bind.
     */
    protected boolean handlePayloads(VH holder, DATA data, List<Object> payloads, int position) {
        return false;
    }

    protected final void bindWithPayloads(VH holder, DATA data, List<Object> payloads, int position) {
        if (payloads == null || payloads.isEmpty() || !handlePayloads(holder, data, payloads, position)) {
            bindItemViewHolder(holder, data, position);
        }
    }

    /**
     * Returns the live list, so changes made through it skip the adapter's checks; getData returns
     * a copy instead.
     */
    public List<DATA> getItems() {
        return items;
    }

    protected void bindItemClick(VH holder) {
        // Listeners are checked when the holder is created, so a listener set later is not wired
        // to holders that already exist.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchItemClick(holder);
                }
            });
        }
    }

    public void clear() {
        items.clear();
    }

    protected void bindItemLongClick(VH holder) {
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    dispatchItemLongClick(holder);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    public List<DATA> getData() {
        return new ArrayList<>(items);
    }

    public DATA getItem(int position) {
        // Out-of-range positions give null instead of throwing; with 3 items, position 3 returns
        // null.
        if (position < 0 || getItemCount() <= position) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // This overload passes null payloads, which always leads to a full bind.
        bindWithPayloads(holder, getItem(position), null, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = createItemViewHolder(parent, viewType);
        bindItemClick(holder);
        bindItemLongClick(holder);
        return holder;
    }

    public void setItemsAndNotify(Collection<DATA> list) {
        replaceItems(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<DATA> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void replaceItems(Collection<DATA> list) {
        items.clear();
        addAll(list);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        bindWithPayloads(holder, getItem(position), payloads, position);
    }

    public void insertAll(int index, Collection<DATA> list) {
        if (list != null) {
            items.addAll(index, list);
        }
    }

    public boolean removeItem(DATA t) {
        return items.remove(t);
    }

    public void addItem(DATA item) {
        if (item != null) {
            items.add(item);
        }
    }

    protected void dispatchItemLongClick(VH holder) {
        if (itemLongClickListener != null) {
            // RecyclerView.NO_POSITION is negative, so a holder that has been removed is ignored;
            // the position is passed as both position and id.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                itemLongClickListener.onItemLongClick(null, holder.itemView, position, position);
            }
        }
    }

    public void insertItem(int index, DATA item) {
        if (item != null) {
            // Null items are ignored; an index outside 0..size throws from the list.
            items.add(index, item);
        }
    }

    public DATA removeItemAt(int position) {
        // A position at or past size gives null, such as 5 with 5 items; a negative position
        // throws from the list.
        if (items.size() > position) {
            return items.remove(position);
        }
        return null;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * 派发item的点击事件.
     */
    protected final void dispatchItemClick(VH holder) {
        int position = holder.getAdapterPosition();
        // With hasHeader set, adapter position 1 maps to item 0, and the header's position 0
        // becomes -1 and is dropped.
        if (hasHeader) {
            position -= 1;
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemClick(holder, position);
        }
    }

    /**
     * 处理view被点击情况.
     * @param holder ViewHolder
     * @param position item的位置
     */
    protected void notifyItemClick(VH holder, int position) {
        if (itemClickListener != null) {
            // The AdapterView argument is null and the position is also passed as the id, so
            // listeners get no parent or real id.
            itemClickListener.onItemClick(null, holder.itemView, position, position);
        }
    }
}
