/*
 * RecyclerView adapter for HomeCPDataModel.BannerList items. Each item inflates
 * view_home_banner_layout into a BannerHolder, which shows the title and loads the image with
 * rounded corners through Glide. Tapping the image opens the item's command URL through
 * IntentNavigator.
 */
package ltd.zucp.happy.findfriend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.HomeCPDataModel;
import ltd.zucp.happy.utils.IntentNavigator;

public class GetLoveBannerAdapter  extends BaseRecyclerAdapter<HomeCPDataModel.BannerList,BaseViewHolder> {

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the item view itself.
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_layout,parent,false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, HomeCPDataModel.BannerList data, int position) {
        // Delegates to BaseViewHolder.bindData with the item and its position.
        holder.bindData(data,position);
    }


    public static class BannerHolder extends BaseViewHolder<HomeCPDataModel.BannerList> implements View.OnClickListener {

        @BindView(R.id.ban_banner_img)
        ImageView ban_banner_img;
        @BindView(R.id.ban_tv_title)
        TextView ban_tv_title;

        public BannerHolder(View itemView) {
            super(itemView);
            // ban_banner_img is used right after super(itemView), so the views must already be
            // bound by then. onBind replaces this listener on every bind.
            ban_banner_img.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        @Override
        protected void onBind(HomeCPDataModel.BannerList data, int position) {
            ban_tv_title.setText(data.getTitle());

            // RoundedCorners takes its radius in pixels, so the rounding is 10 px whatever the
            // screen density.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // Glide ties the load to context's lifecycle, and a new load into the same ImageView
            // replaces the previous request when a holder is recycled.
            Glide.with(context).load(data.getBannerImg()).apply(requestOptions).into(ban_banner_img);
            ban_banner_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires context to be an Activity, or the click throws
                    // ClassCastException. data is the item from this bind, so the URL stays
                    // current after recycling.
                    IntentNavigator.openWebUrl((Activity) context,data.getCommandUrl());
                }
            });
        }
    }
}
