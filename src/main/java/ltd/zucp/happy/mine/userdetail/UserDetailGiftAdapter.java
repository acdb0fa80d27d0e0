/*
 * Shows a user's received gifts as a grid, one cell per GiftInfoModel with its icon, its name and
 * a count that appears only on the signed-in user's own profile. createItemViewHolder gives each
 * holder a reference to this adapter, and bindItemViewHolder hands the item to the holder. The
 * holder reads userId from the adapter at each bind, so cells bound before setUserId keep their
 * old count visibility until they are bound again.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.MessageFormat;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailGiftAdapter extends BaseRecyclerAdapter<GiftInfoModel, UserDetailGiftAdapter.ViewHolder> {

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Holds the id of the profile being shown. onBind compares it with the signed-in user's id.
     */
    private long userId;

    @Override
    protected UserDetailGiftAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_grid_item_layout,
                parent, false);
        // The holder keeps the adapter itself rather than a copy of userId, so later setUserId
        // calls reach it.
        return new UserDetailGiftAdapter.ViewHolder(item, this);
    }

    @Override
    protected void bindItemViewHolder(UserDetailGiftAdapter.ViewHolder holder, GiftInfoModel item,
            int position) {
        holder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<GiftInfoModel> {

        TextView title_tv;
        TextView gift_count_tv;
        CircleImageView driver_item_im;

        private UserDetailGiftAdapter adapter;

        public ViewHolder(View itemView, UserDetailGiftAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        protected void onBind(GiftInfoModel item, int position) {
            GlideImageEngine.getInstance().loadImage(context, item.getGiftIcon(), driver_item_im);
            title_tv.setText(item.getGiftName());
            // Gift counts are only shown when viewing the current user's own profile
            if (adapter.getUserId() == UserManager.getInstance().getUserId()) {
                gift_count_tv.setVisibility(View.VISIBLE);
                // A numeric count goes through the locale's number format, so 1500 shows as X1,500
                // in an English locale.
                gift_count_tv.setText(MessageFormat.format("X{0}", item.getGiftCount()));
            } else {
                // Recycled holders may still be VISIBLE from an earlier bind, so this branch must
                // reset the count. GONE also frees the space it took.
                gift_count_tv.setVisibility(View.GONE);
            }


        }
    }
}
