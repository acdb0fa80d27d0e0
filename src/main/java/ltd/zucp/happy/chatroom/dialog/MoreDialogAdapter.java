/*
 * Supplies the cells for both grids in MoreDialog. The mode chosen at construction picks the
 * settings or play-action cell layout, and each holder shows the item's current label and icon.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class MoreDialogAdapter extends BaseRecyclerAdapter<DualStateValue, MoreDialogAdapter.ViewHolder> {

    /**
     *  1:第一行设置
     *  2:第二行动作
     */
    private int mode = 1;

    public MoreDialogAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params set on the cell's root in the XML are not
        // applied; the grid's layout manager supplies its own.
        View view = View.inflate(parent.getContext(), mode == 1 ? R.layout.item_room_more_dialog : R.layout.item_room_more_dialog_play_action, null);
        return new MoreDialogAdapter.ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, DualStateValue item, int position) {
        holder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<DualStateValue> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(DualStateValue item, int position) {
            // The text and image come from the item's current values, so for two-state items the
            // shown label follows whatever DualStateValue picks for its active flag.
            title.setText(item.getStringValue());
            icon.setImageResource(item.getIntValue());
        }
    }
}
