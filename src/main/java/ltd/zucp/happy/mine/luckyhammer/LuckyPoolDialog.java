/*
 * Shows a dismissible dialog that lists prizes in a three-column grid, each cell with an image,
 * name, price and a marker shown only for express gifts. Callers fill the prize list through
 * replacePrizes or clearPrizes, which return the dialog for chaining. The list lives in the
 * dialog, so it can be set before the view exists and is handed to a new PoolAdapter when
 * onViewCreated runs. Once the adapter exists, each change also pushes the list to it, so the grid
 * updates while open. PoolAdapter inflates item_lucky_pool cells and forwards each item to the
 * holder through bindData.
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

public class LuckyPoolDialog extends BindingDialogFragment {

    @BindView(R.id.pool_recycle_view)
    RecyclerView poolRecycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_view)
    View bgView;
    /**
     * Read only when onViewCreated builds the adapter, so setPageSize must be called before the
     * view is created to have any effect.
     */
    private int pageSize = 1;
    private PoolAdapter adapter;
    /**
     * Owned by the dialog and kept across view recreation; created empty in the constructor so
     * replacePrizes and clearPrizes work before the dialog is shown.
     */
    private List<LuckyPrizeModel> prizes;

    /**
     * The list is cleared before copying, so passing the dialog's own list back leaves it empty,
     * and a null argument throws NullPointerException from addAll after the list is already
     * cleared.
     */
    public LuckyPoolDialog replacePrizes(List<LuckyPrizeModel> data) {
        this.prizes.clear();
        this.prizes.addAll(data);
        if (null != adapter) {
            adapter.setItemsAndNotify(prizes);
        }
        return this;
    }

    public LuckyPoolDialog() {
        prizes = new ArrayList<>();
    }

    public LuckyPoolDialog clearPrizes() {
        this.prizes.clear();
        if (null != adapter) {
            adapter.setItemsAndNotify(prizes);
        }
        return this;
    }

    public LuckyPoolDialog self() {
        return this;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_pool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        adapter = new PoolAdapter(pageSize);
        adapter.setItemsAndNotify(prizes);
        // Three columns: seven prizes lay out as rows of 3, 3 and 1.
        poolRecycleView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        poolRecycleView.setAdapter(adapter);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
    }

    protected static class PoolAdapter extends BaseRecyclerAdapter<LuckyPrizeModel, ViewHolder> {

        private int style;

        public PoolAdapter(int style) {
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
            prizePrice.setText(String.format(Locale.getDefault(), "%d", item.getPrice()));
            // Both branches set visibility because a recycled holder keeps the previous item's
            // state, and GONE also frees the label's space in the cell.
            if (item.isExpressGift()) {
                showLoveGift.setVisibility(View.VISIBLE);
            } else {
                showLoveGift.setVisibility(View.GONE);
            }
        }
    }
}
