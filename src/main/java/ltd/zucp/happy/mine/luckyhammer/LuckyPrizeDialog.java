/*
 * Shows a dismissible three-column grid of won prizes, each cell with an image, name, count, price
 * and express-gift marker. The prize list belongs to the dialog. replacePrizes fills it at any
 * time, onViewCreated hands it to a new PrizeAdapter, and later replacements go straight to that
 * adapter. PrizeAdapter inflates item_lucky_pool cells and passes each item to ViewHolder.onBind
 * through bindData.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.LuckyPrizeModel;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class LuckyPrizeDialog extends BindingDialogFragment {

    @BindView(R.id.prize_recycle_view)
    RecyclerView prizeRecycleView;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in the constructor so replacePrizes can run before the dialog is shown.
     */
    private List<LuckyPrizeModel> prizes;
    private int pageSize = 1;
    private PrizeAdapter adapter;

    /**
     * The list is cleared before copying, so passing this dialog's own list back leaves it empty,
     * and a null argument throws NullPointerException after the clear.
     */
    public LuckyPrizeDialog replacePrizes(List<LuckyPrizeModel> data) {
        this.prizes.clear();
        this.prizes.addAll(data);
        if (null != adapter) {
            adapter.setItemsAndNotify(prizes);
        }
        return this;
    }

    public LuckyPrizeDialog() {
        prizes = new ArrayList<>();
    }

    /**
     * Only read when onViewCreated constructs the adapter, so calls made after that do not reach
     * an open dialog.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_prize;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Built here because it must be attached to the freshly bound RecyclerView; until then
        // replacePrizes only updates the list.
        adapter = new PrizeAdapter(pageSize);
        adapter.setItemsAndNotify(prizes);
        prizeRecycleView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        prizeRecycleView.setAdapter(adapter);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
    }

    protected static class PrizeAdapter extends BaseRecyclerAdapter<LuckyPrizeModel, ViewHolder> {

        private int style;

        public PrizeAdapter(int style) {
            this.style = style;
        }

        @Override
        protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_pool, parent, false), style);
        }

        @Override
        protected void bindItemViewHolder(ViewHolder holder, LuckyPrizeModel item, int position) {
            holder.bindData(item, position);
        }
    }

    protected static class ViewHolder extends BaseViewHolder<LuckyPrizeModel> {

        @BindView(R.id.prize_icon)
        ImageView prizeIcon;
        @BindView(R.id.prize_name)
        TextView prizeName;
        @BindView(R.id.tv_gift_a)
        TextView tvGiftCount;
        @BindView(R.id.prize_price)
        TextView prizePrice;
        @BindView(R.id.show_love_gift)
        TextView showLoveGift;

        public ViewHolder(View itemView, int style) {
            super(itemView);
        }

        @Override
        protected void onBind(LuckyPrizeModel item, int position) {
            GlideImageEngine.getInstance().loadGridImage(context, item.getImage(), prizeIcon);
            prizeName.setText(item.getName());
            // Made visible on every bind instead of relying on the layout's default state.
            ViewUtils.setViewVisible(tvGiftCount, true);
            // A num of 3 renders as "x3", with digits formatted in the device locale.
            tvGiftCount.setText(String.format(Locale.getDefault(), "x%d", item.getNum()));
            prizePrice.setText(String.format(Locale.getDefault(), "%d", item.getPrice()));
            if (item.isExpressGift()) {
                showLoveGift.setVisibility(View.VISIBLE);
            } else {
                showLoveGift.setVisibility(View.GONE);
            }
        }
    }
}
