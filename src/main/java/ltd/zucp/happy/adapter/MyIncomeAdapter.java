/*
 * Shows income records as rows with an amount and a date. The adapter inflates item_my_income and
 * passes each IncomeResponse to IncomeHolder, which formats the score as a gain.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.IncomeResponse;

public class MyIncomeAdapter extends BaseRecyclerAdapter<IncomeResponse, MyIncomeAdapter.IncomeHolder> {

    @Override
    protected IncomeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can add the row itself.
        return new IncomeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_income, parent, false));
    }

    @Override
    protected void bindItemViewHolder(IncomeHolder holder, IncomeResponse item, int position) {
        holder.bindData(item, position);
    }

    public static class IncomeHolder extends BaseViewHolder<IncomeResponse> {

        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public IncomeHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(IncomeResponse data, int position) {
            // The score is formatted as a signed whole number with a suffix, so a score of 50
            // shows as "+50钻".
            tvValue.setText(String.format("+%d钻", data.getScore()));
            // The date is shown exactly as the response provides it, with no parsing or
            // reformatting.
            tvDate.setText(data.getDate());
        }
    }
}
