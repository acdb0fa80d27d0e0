/*
 * RecyclerView adapter for prize items. Each row shows the prize image, name and price, a marker
 * for express gifts, and optionally a quantity. The showCount flag is fixed at construction and
 * passed to every holder, so either all rows show the count or none do.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.LuckyPrizeModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class BottleGiftAdapter extends BaseRecyclerAdapter<LuckyPrizeModel, BottleGiftAdapter.BottleHolder> {

    private boolean showCount = false;

    public BottleGiftAdapter(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
    protected BottleHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottle_gift,
                parent, false);
        // Each holder gets the adapter's showCount value when it is created.
        return new BottleHolder(view, showCount);
    }

    @Override
    protected void bindItemViewHolder(BottleHolder holder, LuckyPrizeModel model, int position) {
        holder.bindData(model, position);
    }

    public static class BottleHolder extends BaseViewHolder<LuckyPrizeModel> {

        @BindView(R.id.img_giftBg)
        ImageView imgGiftBg;
        @BindView(R.id.giftName)
        TextView giftName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_giftCount)
        TextView tvGiftCount;
        @BindView(R.id.showLoveGift)
        TextView showLoveGift;

        /**
         * Holder-level copy of the adapter flag, set once in the constructor.
         */
        private boolean showCount = false;

        public BottleHolder(View itemView, boolean showCount) {
            super(itemView);
            this.showCount = showCount;
        }

        @Override
        protected void onBind(LuckyPrizeModel data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getImage(), imgGiftBg);
            giftName.setText(data.getName());
            // Formats the price with the default locale, e.g. a price of 520 renders as "520".
            tvPrice.setText(String.format(Locale.getDefault(), "%d", data.getPrice()));
            // Visibility is set on every bind, so a recycled row never keeps the marker from an
            // earlier item.
            ViewUtils.setViewVisible(showLoveGift, data.isExpressGift());
            if (showCount) {
                ViewUtils.setViewVisible(tvGiftCount, true);
                // Adds an x before the quantity, e.g. num 3 shows "x3".
                tvGiftCount.setText(String.format(Locale.getDefault(), "x%d", data.getNum()));
            } else {
                // Hidden explicitly so a recycled view never shows a stale count.
                ViewUtils.setViewVisible(tvGiftCount, false);
            }
        }

    }
}
