/*
 * Shows a list of price strings with one item_price row each, and reports the price and position
 * of a tapped row to the PriceSelectListener set on the adapter.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class PricePopAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BannerHolder(inflater.inflate(R.layout.item_price, parent, false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, String data, int position) {
        holder.bindData(data,position);
    }

    /**
     * An inner class, so its click handler can read the adapter's listener field.
     */
    public class BannerHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_price)
        TextView tv_price;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final String price, final int position) {
            tv_price.setText(price);
            // The click handler is replaced on every bind, so a recycled row always reports its
            // current price and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPriceSelectListener must be called before any row is tapped, because the
                    // listener is used here directly.
                    listener.onPriceSelected(price,position);
                }
            });
        }
    }

    private PriceSelectListener listener;

    public void setPriceSelectListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    public interface PriceSelectListener {
        void onPriceSelected(String price, int position);
    }
}
