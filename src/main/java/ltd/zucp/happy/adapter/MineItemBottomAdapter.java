/*
 * Fills rows that have a title and an optional description badge but no icon, from MineActionItem
 * data. The adapter inflates item_mine_item_bottom and delegates to MineItemHolder, whose onBind
 * uses the same three-way badge logic as the icon row adapter.
 */
package ltd.zucp.happy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.MineActionItem;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 底部功能项列表Adapter
 **/
public class MineItemBottomAdapter extends BaseRecyclerAdapter<MineActionItem, MineItemBottomAdapter.MineItemHolder> {

    @Override
    protected MineItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain tv_action_name and tv_action_desc for the generated binding to
        // succeed.
        return new MineItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_item_bottom, parent, false));
    }

    @Override
    protected void bindItemViewHolder(MineItemHolder holder, MineActionItem item, int position) {
        holder.bindData(item, position);
    }

    public static class MineItemHolder extends BaseViewHolder<MineActionItem> {

        @BindView(R.id.tv_action_name)
        TextView tvActionName;
        @BindView(R.id.tv_action_desc)
        TextView tvActionDesc;

        public MineItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MineActionItem data, int position) {
            tvActionName.setText(data.getTitle());
            // When description text is present, the badge is shown with that text, and
            // descIconResId is applied as its background. An id of 0 clears the background.
            if (!TextUtils.isEmpty(data.getDescTitle())) {
                ViewUtils.setViewVisible(tvActionDesc, true);
                tvActionDesc.setText(data.getDescTitle());
                tvActionDesc.setBackgroundResource(data.getDescIconResId());
            } else {
                // The text is cleared first so a reused row does not keep stale text. The badge
                // stays visible only when there is a positive background id.
                tvActionDesc.setText("");
                if (data.getDescIconResId() > 0) {
                    ViewUtils.setViewVisible(tvActionDesc, true);
                    tvActionDesc.setBackgroundResource(data.getDescIconResId());
                } else {
                    // No text and no positive icon id means the badge is hidden.
                    ViewUtils.setViewVisible(tvActionDesc, false);
                }
            }
        }
    }
}
