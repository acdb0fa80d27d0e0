/*
 * Adapter for the package list. Each PackageListResponse becomes one row showing an icon, a name,
 * a price or remaining-time line, a count and an optional express tag. createItemViewHolder
 * inflates the row, and bindItemViewHolder hands the item to the holder's bindData.
 */
package ltd.zucp.happy.mine.pkg;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.MessageFormat;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.PackageListResponse;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class MinePackageAdapter extends BaseRecyclerAdapter<PackageListResponse, MinePackageAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_package_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, PackageListResponse giftResponse, int position) {
        // Binding logic lives in the holder; this only forwards the item and its position.
        holder.bindData(giftResponse, position);
    }

    public static class ViewHolder extends BaseViewHolder<PackageListResponse> {
        @BindView(R.id.gift_icon)
        ImageView giftIcon;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.gift_price)
        TextView giftPrice;
        @BindView(R.id.gift_count)
        TextView giftCount;
        @BindView(R.id.show_love)
        TextView showLoveGift;
        @BindView(R.id.price_icon)
        ImageView price_icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBind(PackageListResponse giftResponse, int position) {
            // An empty or null icon URL skips the image load.
            if (!TextUtils.isEmpty(giftResponse.getGiftIcon())) {
                GlideImageEngine.getInstance()
                        .loadGridImage(context, giftResponse.getGiftIcon(), giftIcon);
            }
            // Type 4 rows show a remaining-time text in the price slot and hide the price icon.
            // All other types show the price with its icon. Visibility is set in both branches, so
            // a recycled row is reset.
            if (giftResponse.getItemType() == 4) {
                ViewUtils.setViewVisible(price_icon, false);
                // itemTimeOut is in seconds and is scaled to milliseconds; for example, 7200
                // becomes 7,200,000.
                giftPrice.setText(DateUtils.formatLeftTime(giftResponse.getItemTimeOut() * 1000L, "剩"));
                // For item id 40002 the name slot shows "ID:" followed by itemTextExt instead of
                // the gift name.
                if (giftResponse.getItemId() == 40002) {
                    giftName.setText("ID:" + giftResponse.getItemTextExt());
                } else {
                    giftName.setText(giftResponse.getGiftName());
                }
            } else {
                giftName.setText(giftResponse.getGiftName());
                ViewUtils.setViewVisible(price_icon, true);
                giftPrice.setText(String.valueOf(giftResponse.getGiftPrice()));
            }

            giftCount.setText(MessageFormat.format("X{0}", giftResponse.getItemCount()));
            // Both branches set visibility, so a recycled row never keeps the tag from its
            // previous item.
            if (giftResponse.isExpressGift()) {
                showLoveGift.setVisibility(View.VISIBLE);
            } else {
                showLoveGift.setVisibility(View.GONE);
            }
        }
    }
}
