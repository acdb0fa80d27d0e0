/*
 * Shows search-history keywords as a recycler list. createItemViewHolder inflates one
 * adapter_history_item row, bindItemViewHolder passes each string to the holder's bindData, and
 * the holder's onBind writes it into its bound textView.
 */
package ltd.zucp.happy.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class HistoryAdapter extends BaseRecyclerAdapter<String, HistoryAdapter.ViewHolder> {
    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from adding the row to the parent itself, because the
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, String data, int position) {
        holder.bindData(data, position);
    }

    public static class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.textView)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s, int index) {
            textView.setText(s);
        }
    }
}
