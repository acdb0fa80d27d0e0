/*
 * Renders one page of the gift grid, at most eight gifts. Each row shows icon, name, price, a pack
 * count or a flag label, and for express gifts a small hint that floats in a shared FrameLayout.
 * Selection state belongs to the GiftItemBinder. onBind asks isSelectable whether a row's
 * background should show. A tap hands the row background and the hint to bindItem. Rows look the
 * hint up by id in the container and create it only when none is there, so rows on a page share
 * one hint view.
 */
package ltd.zucp.happy.gift;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;

public class GiftItemAdapter extends BaseRecyclerAdapter<GiftItemModel, GiftItemAdapter.ViewHolder> {
    private GiftItemBinder<GiftItemModel> selector;
    private FrameLayout container;

    /**
     * Copies the slice of items that belongs to page pos into the base class list. It replaces
     * whatever that list held.
     */
    GiftItemAdapter(final GiftItemBinder<GiftItemModel> selector, List<GiftItemModel> items, int pos, final FrameLayout container) {
        this.selector = selector;
        this.container = container;
        // each page shows at most 8 gifts
        List<GiftItemModel> temp = new ArrayList<>();
        // The slice runs from pos*8 to pos*8+8 and is clipped to the list size. With 19 items,
        // page 2 gets indices 16 to 18 (three gifts), and page 3 gets none.
        for (int i = pos * 8, max = i + 8; i < items.size() && i < max; i++) {
            final GiftItemModel item = items.get(i);
            temp.add(item);
        }
        this.items.clear();
        this.items.addAll(temp);
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift, parent, false), selector, container);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder viewHolder, GiftItemModel item, int position) {
        viewHolder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<GiftItemModel> {
        @BindView(R.id.rootView)
        ConstraintLayout rootView;
        @BindView(R.id.view_bg)
        View viewBg;
        @BindView(R.id.giftIcon)
        ImageView giftIcon;
        @BindView(R.id.gift_guan_ming)
        ImageView gift_guan_ming;
        @BindView(R.id.giftName)
        TextView giftName;
        @BindView(R.id.priceIcon)
        ImageView priceIcon;
        @BindView(R.id.giftPrice)
        TextView giftPrice;
        @BindView(R.id.gift_count_tv)
        TextView giftCountTv;
        @BindView(R.id.show_love_gift)
        TextView showLoveGift;
        @BindView(R.id.gift_type_tv)
        TextView giftTypeTv;

        private FrameLayout container;
        private TextView hintView;
        private GiftItemBinder<GiftItemModel> selector;

        ViewHolder(View itemView, final GiftItemBinder<GiftItemModel> selector, final FrameLayout container) {
            super(itemView);
            this.container = container;
            this.selector = selector;
            // A tap does nothing without data or a selector. Otherwise the hint is made to exist
            // before bindItem, so the array passed in contains it; with no container it holds
            // whatever hintView already was. The background is then shown and the hint shown only
            // for express gifts.
            rootView.setOnClickListener(view -> {
                if (getData() == null || this.selector == null) {
                    return;
                }
                ensureHintView();
                this.selector.bindItem(new View[]{viewBg, hintView}, getData());
                if (viewBg != null) viewBg.setVisibility(View.VISIBLE);
                updateHintVisibility(getData().isExpressGift());
            });
        }

        // the hint floats in the shared container and is created only once
        private void ensureHintView() {
            // Without a container there is nowhere to put the hint, so hintView keeps its current
            // value.
            if (this.container == null) return;
            // The lookup runs on every call, so a holder picks up a hint another row already
            // created instead of adding a second one.
            hintView = this.container.findViewById(R.id.hint_view);
            if (hintView != null) {
                return;
            }
            hintView = new TextView(this.container.getContext());
            hintView.setId(R.id.hint_view);
            hintView.setVisibility(View.INVISIBLE);
            hintView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The 18dp height matches the 18dp offset updateHintVisibility uses to place the hint
            // just above the row.
            hintView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(18)));
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            hintView.setBackgroundResource(R.drawable.shape_gift_express_hint);
            hintView.setTextColor(Color.WHITE);
            this.container.addView(hintView);
        }

        private void updateHintVisibility(boolean visible) {
            if (container != null && visible) {
                ensureHintView();
                // Treats expressDuration as seconds, converts it to milliseconds and divides by a
                // day in milliseconds, rounding up. For example, 90000 gives 1.04, which shows as
                // 2 days; 86400 gives exactly 1.
                int days = (int) Math.ceil(getData().getExpressDuration() * 1000.0 / (24 * 60 * 60 * 1000));
                hintView.setText(String.format(Locale.getDefault(), "表白墙展示%d天", days));
                // The two posts defer positioning until queued layout has run, so getMeasuredWidth
                // reflects the new text and the row has its final position.
                rootView.post(() -> {
                    hintView.post(() -> {
                        if (hintView != null) {
                            // Centres the hint over rootView: item x 100, rootView x 10, hint 80
                            // wide, row 60 wide gives 110 - 10 = 100. The Y value lifts it 18dp
                            // above the item and is clamped at 0 for the top row.
                            float x = itemView.getX() + rootView.getX() - (hintView.getMeasuredWidth() - rootView.getWidth()) / 2f;
                            hintView.setX(x);
                            hintView.setY(Math.max(0, itemView.getY() - ScreenUtils.dpToPx(18)));
                        }
                    });
                });
            }
            // This runs for both shown and hidden states. With no container, a true value can only
            // reveal a hint this holder already holds.
            if (hintView != null) {
                hintView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        protected void onBind(GiftItemModel item, int position) {
            // With no item or no selector the row is blanked: background and badges hidden, name
            // cleared, price shown as "*".
            if (item == null || selector == null) {
                viewBg.setVisibility(View.INVISIBLE);
                giftCountTv.setVisibility(View.GONE);
                gift_guan_ming.setVisibility(View.GONE);
                GlideImageEngine.getInstance().loadGridImage(context, "", giftIcon);
                giftName.setText("");
                giftPrice.setText("*");
                return;
            }
            int naming = item.getNaming();
            // gift_guan_ming is visible only when naming is exactly 1; any other value hides it.
            if (naming == 1) {
                gift_guan_ming.setVisibility(View.VISIBLE);
            } else {
                gift_guan_ming.setVisibility(View.GONE);
            }
            // Only a selectable row gets bindItem and a visible background. The hint is ensured,
            // and later positioned, only for express gifts; a non-selectable row hides its hint.
            if (selector.isSelectable(item)) {
                if (getData().isExpressGift()) {
                    ensureHintView();
                }
                selector.bindItem(new View[]{viewBg, hintView}, item);
                viewBg.setVisibility(View.VISIBLE);
                if (getData().isExpressGift()) {
                    updateHintVisibility(true);
                }
            } else {
                viewBg.setVisibility(View.INVISIBLE);
                updateHintVisibility(false);
            }

            if (item.isExpressGift()) {//表白墙
                showLoveGift.setVisibility(View.VISIBLE);
            } else {
                showLoveGift.setVisibility(View.GONE);
            }

            // Pack gifts show their count and never a flag label. Other gifts hide the count, and
            // flags 1 to 4 choose the label's background and text; any other flag hides it.
            if (item.isPkgGift()) {
                giftTypeTv.setVisibility(View.GONE);
                giftCountTv.setVisibility(View.VISIBLE);
                giftCountTv.setText(String.valueOf(item.getCount()));
            } else {
                giftCountTv.setVisibility(View.GONE);
                switch (item.getGiftFlag()) {//礼物标签，1新品、2活动、3限时、4周星礼物
                    case 1:
                        giftTypeTv.setVisibility(View.VISIBLE);
                        giftTypeTv.setBackgroundResource(R.drawable.shape_corner_gift_type_new);
                        giftTypeTv.setText("新品");
                        break;
                    case 2:
                        giftTypeTv.setVisibility(View.VISIBLE);
                        giftTypeTv.setBackgroundResource(R.drawable.shape_corner_gift_type_activity);
                        giftTypeTv.setText("活动");
                        break;
                    case 3:
                        giftTypeTv.setVisibility(View.VISIBLE);
                        giftTypeTv.setBackgroundResource(R.drawable.shape_corner_gift_type_limited);
                        giftTypeTv.setText("限时");
                        break;
                    case 4:
                        giftTypeTv.setVisibility(View.VISIBLE);
                        giftTypeTv.setBackgroundResource(R.drawable.shape_corner_gift_type_zhouxing);
                        giftTypeTv.setText("周星");
                        break;
                    default:
                        giftTypeTv.setVisibility(View.GONE);
                        break;
                }
            }
            // Icon, name and price are set for every non-null item whatever branches ran above.
            GlideImageEngine.getInstance().loadGridImage(context, item.getIcon(), giftIcon);
            giftName.setText(item.getName());
            giftPrice.setText(String.valueOf(item.getPrice()));
        }
    }
}
