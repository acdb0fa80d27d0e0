/*
 * Renders action rows, each with an icon, a title and an optional description badge.
 * MineItemAdapter inflates item_mine_item and forwards each MineActionItem to
 * MineItemHolder.bindData. onBind then fills the views and decides whether the badge shows text,
 * only a background, or nothing.
 */
package ltd.zucp.happy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.MineActionItem;
import ltd.zucp.happy.utils.ViewUtils;

public class MineItemAdapter extends BaseRecyclerAdapter<MineActionItem, MineItemAdapter.MineItemHolder> {

    @Override
    protected MineItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must hold imgActionIcon, tv_action_name and tv_action_desc, or the
        // generated binding throws when it looks them up.
        return new MineItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(MineItemHolder holder, MineActionItem item, int position) {
        holder.bindData(item, position);
    }

    public static class MineItemHolder extends BaseViewHolder<MineActionItem> {

        @BindView(R.id.imgActionIcon)
        ImageView imgActionIcon;
        @BindView(R.id.tv_action_name)
        TextView tvActionName;
        @BindView(R.id.tv_action_desc)
        TextView tvActionDesc;

        public MineItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MineActionItem data, int position) {
            // The icon is always set from a resource id, so a recycled row never keeps a previous
            // item's icon.
            imgActionIcon.setImageResource(data.getActionIconResId());
            tvActionName.setText(data.getTitle());
            // First case: when there is description text, the badge is shown with that text. The
            // background is set from descIconResId even when that id is 0, and an id of 0 removes
            // the background.
            if (!TextUtils.isEmpty(data.getDescTitle())) {
                ViewUtils.setViewVisible(tvActionDesc, true);
                tvActionDesc.setText(data.getDescTitle());
                tvActionDesc.setBackgroundResource(data.getDescIconResId());
            } else {
                // The text is cleared so a recycled row does not keep an older item's description.
                // If the icon id is above 0, for example 5, the badge is shown as an icon with no
                // text.
                tvActionDesc.setText("");
                if (data.getDescIconResId() > 0) {
                    ViewUtils.setViewVisible(tvActionDesc, true);
                    tvActionDesc.setBackgroundResource(data.getDescIconResId());
                } else {
                    // With no text and an icon id of 0 or below, the badge is hidden entirely.
                    ViewUtils.setViewVisible(tvActionDesc, false);
                }
            }
        }
    }
}
