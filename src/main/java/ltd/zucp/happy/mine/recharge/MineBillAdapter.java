/*
 * Adapter that renders BillInfoModel rows: date, source name, an optional remark line and a signed
 * amount. Each ViewHolder fixes its amount format when it is created, from the adapter's
 * showDecimal flag. Call setShowDecimal before rows are created, because holders built earlier
 * keep their old setting.
 */
package ltd.zucp.happy.mine.recharge;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.view.MarqueeTextView;

public class MineBillAdapter extends BaseRecyclerAdapter<BillInfoModel, MineBillAdapter.ViewHolder> {
    private boolean showDecimal;

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The current showDecimal value is copied into each new holder here.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_bill, parent, false), MineBillAdapter.this.showDecimal);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder viewHolder, BillInfoModel data, int position) {
        viewHolder.bindData(data, position);
    }

    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
    }

    public static class ViewHolder extends BaseViewHolder<BillInfoModel> {
        @BindView(R.id.bill_date_tv)
        TextView bill_date_tv;
        @BindView(R.id.bill_num_tv)
        TextView bill_num_tv;
        @BindView(R.id.bill_title_2_tv)
        MarqueeTextView bill_title_2_tv;
        @BindView(R.id.bill_title_tv)
        MarqueeTextView bill_title_tv;
        private boolean decimalAmount;

        public ViewHolder(View itemView, boolean decimalAmount) {
            super(itemView);
            this.decimalAmount = decimalAmount;
        }

        @Override
        protected void onBind(BillInfoModel data, int position) {
            this.bill_date_tv.setText(data.getCreateTime());
            this.bill_title_tv.setText(data.getSourceName());
            // The remark line is shown only when isShow is set; otherwise GONE removes it from the
            // layout.
            if (data.isShow()) {
                this.bill_title_2_tv.setVisibility(View.VISIBLE);
                this.bill_title_2_tv.setText(data.getRemark());
            } else {
                this.bill_title_2_tv.setVisibility(View.GONE);
            }
            // Outgoing entries get a minus sign and black text; incoming entries fall through to a
            // plus sign in #FA3600.
            if (data.isOut()) {
                if (this.decimalAmount) {
                    // Decimal mode treats count as hundredths, so count 1234 prints -12.34, using
                    // the device locale's decimal separator; integer mode prints -1234.
                    this.bill_num_tv.setText(String.format(Locale.getDefault(), "-%.2f", ((float) data.getCount()) / 100.0f));
                } else {
                    this.bill_num_tv.setText(String.format(Locale.getDefault(), "-%d", data.getCount()));
                }
                this.bill_num_tv.setTextColor(AppInitializer.getAppContext().getResources().getColor(R.color.black));
                // The return skips the incoming-amount formatting below.
                return;
            }
            if (this.decimalAmount) {
                this.bill_num_tv.setText(String.format(Locale.getDefault(), "+%.2f", ((float) data.getCount()) / 100.0f));
            } else {
                this.bill_num_tv.setText(String.format(Locale.getDefault(), "+%d", data.getCount()));
            }
            this.bill_num_tv.setTextColor(Color.parseColor("#FA3600"));
        }
    }
}
