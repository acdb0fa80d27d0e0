/*
 * One page of the box gift pager. The constructor copies the eight boxes belonging to its page
 * number from the full list, and each view holder shows the icon, name and price of one box. The
 * selection highlight goes through the GiftItemBinder shared by every holder on the page: a click
 * registers the holder's background view with the binder, and binding a box that the binder
 * reports as selectable does the same, so the highlight follows the selected box when holders are
 * recycled.
 */
package ltd.zucp.happy.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.GlideImageEngine;

public class BoxGiftItemAdapter extends BaseRecyclerAdapter<BoxGiftModel, BoxGiftItemAdapter.ViewHolder> {

    /**
     * Takes items from index page*8 up to index page*8+7, stopping at the end of the data. For
     * example, with 20 boxes, page 0 gets 0–7 and page 2 gets 16–19, and a page beyond the data
     * gets an empty list.
     */
    BoxGiftItemAdapter(GiftItemBinder<BoxGiftModel> selector, List<BoxGiftModel> data, int page) {
        // 每页显示的礼物数
        int count = 8;
        this.selector = selector;
        List<BoxGiftModel> list = new ArrayList<>();
        int end = page * count + count;
        for (int i = page * count; i < data.size() && i < end; i++) {
            list.add(data.get(i));
        }
        // Clears and refills the base adapter's items with this page's slice.
        this.items.clear();
        this.items.addAll(list);
    }

    /**
     * Passed to each holder this adapter creates, so every holder on the page reports clicks to
     * the same binder.
     */
    private GiftItemBinder<BoxGiftModel> selector;

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.box_gift_item, parent, false), selector);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, BoxGiftModel data, int position) {
        holder.bindData(data, position);
    }


    public static class ViewHolder extends BaseViewHolder<BoxGiftModel> {
        @BindView(R.id.rootView)
        ConstraintLayout rootView;
        @BindView(R.id.viewBg)
        View viewBg;
        @BindView(R.id.gift_icon)
        ImageView giftIcon;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.box_coin_icon)
        ImageView priceIcon;
        @BindView(R.id.gift_price)
        TextView giftPrice;
        @BindView(R.id.gift_count_tv)
        TextView giftCountTv;
        //礼物选择器 控制选中/为选择
        private GiftItemBinder<BoxGiftModel> selector;

        /**
         * A click only registers and shows the highlight when the holder has data and a selector.
         */
        ViewHolder(View itemView, GiftItemBinder<BoxGiftModel> selector) {
            super(itemView);
            this.selector = selector;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getData() != null){
                        if (selector != null){
                            selector.bindItem(new View[]{viewBg}, getData());
                            if (viewBg != null){
                                viewBg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

        @Override
        protected void onBind(BoxGiftModel data, int position) {
            // With no data or no selector, the holder shows a placeholder: the highlight is
            // hidden, the icon is loaded from an empty path, the name is blank and the price reads
            // "*".
            if (data == null || selector == null){
                this.viewBg.setVisibility(View.INVISIBLE);
                giftCountTv.setVisibility(View.GONE);
                // 显示数据
                GlideImageEngine.getInstance().loadGridImage(this.context, "", giftIcon);
                this.giftName.setText("");
                this.giftPrice.setText("*");
            }else {
                // When the binder reports the box as selectable, it is registered again with this
                // holder's background, so a recycled holder only shows the highlight for the box
                // that is selectable.
                if (selector.isSelectable(data)){
                    selector.bindItem(new View[]{viewBg}, data);
                    viewBg.setVisibility(View.VISIBLE);
                }else {
                    viewBg.setVisibility(View.INVISIBLE);
                }
                // The count label is hidden in both branches.
                giftCountTv.setVisibility(View.GONE);
                // 显示数据
                GlideImageEngine.getInstance().loadGridImage(this.context, data.getBoxIcon(), giftIcon);
                this.giftName.setText(data.getBoxName());
                this.giftPrice.setText(String.valueOf(data.getBoxPrice()));
            }
        }
    }
}
