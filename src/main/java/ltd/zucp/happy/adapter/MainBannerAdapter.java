/*
 * Shows a list of banner entries as rows that each hold one image, loaded from the entry's banner
 * image address. Every view type uses the same row layout. Binding passes each entry to the
 * holder's bindData, and the holder's onBind only starts the image load into its one view.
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
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.utils.GlideImageEngine;

public class MainBannerAdapter extends BaseRecyclerAdapter<BannerResponse.ListBean, MainBannerAdapter.BannerHolder> {
    @Override
    protected BannerHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_banner, parent, false));
    }

    @Override
    protected void bindItemViewHolder(BannerHolder holder, BannerResponse.ListBean data, int position) {
        holder.bindData(data, position);
    }

    public static class BannerHolder extends BaseViewHolder<BannerResponse.ListBean> {

        @BindView(R.id.img_root)
        ImageView imgRoot;

        /**
         * The constructor adds nothing beyond the base holder, which must bind imgRoot before
         * onBind uses it.
         */
        public BannerHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(BannerResponse.ListBean listBean, int position) {
            GlideImageEngine.getInstance().loadImage(context, listBean.getBannerImg(), imgRoot);
        }
    }
}
