/*
 * Grid adapter for recharge options with single selection. selectedPosition is the source of
 * truth, and selectedHolder remembers the holder last drawn as selected, so a tap can restyle just
 * the old and new items instead of rebinding everything. Each bind and each restyle goes through
 * updateItemStyle, which picks the selected or plain look by comparing the position. The activity
 * reads the choice with getSelectedItem and hears about taps through OnItemSelectedListener.
 */
package ltd.zucp.happy.mine.recharge;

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
import ltd.zucp.happy.base.AppInitializer;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {

    /**
     * The list passed to the constructor is kept and mutated, not copied. setItems clears and
     * refills this same object.
     */
    private List<RechargeSaleModel> items;

    private OnItemSelectedListener listener;
    /**
     * Defaults to 0 and can point past the end until items load; getSelectedItem guards for that.
     */
    private int selectedPosition = 0;
    /**
     * Its adapter position is read again when restyling, so if the holder now shows another row,
     * it is styled for that row.
     */
    private ViewHolder selectedHolder;

    public RechargeListAdapter(List<RechargeSaleModel> data) {
        this.items = data;
    }

    /**
     * Does not notify the adapter. The new value shows at the next bind or tap.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<RechargeSaleModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public RechargeSaleModel getSelectedItem() {
        // Returns null for a negative or out-of-range index, which includes any index while the
        // list is empty.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false));
        // One listener per holder. The position is read at tap time, so it stays correct after
        // items move; NO_POSITION and re-tapping the selected item are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                    selectedPosition = position;
                    if (selectedHolder != null) {
                        // selectedPosition has already moved, so the old holder's position no
                        // longer matches and it gets the plain look.
                        updateItemStyle(selectedHolder, selectedHolder.getAdapterPosition());
                    }
                    updateItemStyle(holder, selectedPosition);
                    notifySelected();
                }
            }
        });
        return holder;
    }

    private void notifySelected() {
        if (listener != null) {
            // Reports the item at the new selectedPosition, after both holders have been restyled.
            listener.onItemSelected(items.get(selectedPosition), selectedPosition);
        }
    }

    private void updateItemStyle(ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // Only this branch updates selectedHolder, so it follows whichever holder was last drawn
        // as selected.
        if (selectedPosition == position) {
            selectedHolder = holder;
            holder.itemView.setBackgroundResource(R.drawable.red_border_bg);
            holder.recharge_get_num_tv.setTextColor(Color.parseColor("#FA3600"));
            holder.recharge_sale_num_tv.setTextColor(Color.parseColor("#FA3600"));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.chongzhizhifu);
            holder.recharge_get_num_tv.setTextColor(AppInitializer.getAppContext().getResources().getColor(R.color.text_color_16));
            holder.recharge_sale_num_tv.setTextColor(Color.parseColor("#8A8A8A"));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeSaleModel item = items.get(position);
        // Appending "" turns the number into text for setText.
        holder.recharge_get_num_tv.setText(item.getGetNum() + "");
        holder.recharge_sale_num_tv.setText("¥ " + item.getSaleNum());
        // Style is applied on every bind because recycled holders keep the background and colours
        // of the row they showed before.
        updateItemStyle(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recharge_get_num_tv)
        TextView recharge_get_num_tv;

        @BindView(R.id.recharge_sale_num_tv)
        TextView recharge_sale_num_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RechargeSaleModel item, int position);
    }
}
