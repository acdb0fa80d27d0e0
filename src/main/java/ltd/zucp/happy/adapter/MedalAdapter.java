/*
 * Shows a list of medal images. The adapter inflates one row layout per item and passes each
 * UserMedalMedal to a MedalHolder, which sets the image view's width from the item and loads its
 * middle image through GlideImageEngine.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.utils.GlideImageEngine;

public class MedalAdapter extends BaseRecyclerAdapter<UserMedalMedal, MedalAdapter.MedalHolder> {

    @Override
    protected MedalHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new MedalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_base_0216, parent, false));
    }

    @Override
    protected void bindItemViewHolder(MedalHolder holder, UserMedalMedal item, int position) {
        holder.bindData(item, position);
    }

    public static class MedalHolder extends BaseViewHolder<UserMedalMedal> {

        @BindView(R.id.img_icon)
        public ImageView imageView;

        public MedalHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserMedalMedal data, int position) {
            // The width is written into the view's existing layout params, in pixels as
            // LayoutParams expects, so different medals in the same list can have different
            // widths.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = data.getCurrentWidth();
            // The image URL comes from getMiddleImg, and the holder's context is passed so the
            // load is scoped to it.
            GlideImageEngine.getInstance().loadUrlImage(context, data.getMiddleImg(), imageView);
        }
    }
}
