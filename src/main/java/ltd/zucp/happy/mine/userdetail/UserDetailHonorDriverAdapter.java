/*
 * Shows a user's decorations as a grid, each cell with a DecorationModel's small image and goods
 * name. createItemViewHolder inflates the decoration cell layout without attaching it, since
 * RecyclerView attaches cells itself. bindItemViewHolder passes the item on to the holder. Unlike
 * the gift adapter, the holder keeps no adapter reference, so every viewer sees the same content.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailHonorDriverAdapter extends
        BaseRecyclerAdapter<DecorationModel, UserDetailHonorDriverAdapter.ViewHolder> {

    @Override
    protected UserDetailHonorDriverAdapter.ViewHolder createItemViewHolder(ViewGroup parent,
            int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bottom_decoration_grid_item_layout,
                parent, false);
        return new UserDetailHonorDriverAdapter.ViewHolder(item);
    }

    @Override
    protected void bindItemViewHolder(UserDetailHonorDriverAdapter.ViewHolder holder, DecorationModel item,
            int position) {
        holder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<DecorationModel> {

        TextView title_tv;
        CircleImageView driver_item_im;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(DecorationModel item, int position) {
            // context is inherited from BaseViewHolder and is not set in this class.
            GlideImageEngine.getInstance().loadImage(context, item.getSmallImg(), driver_item_im);
            title_tv.setText(item.getGoodsName());
        }
    }
}
