/*
 * Renders one post per item: videos show their cover with a play icon, and other items show their
 * URL; both go through DiamondBitmapTransformation. Tapping the picture opens that post by its
 * trend id. Items reach the holder through the base adapter's bindItemViewHolder, and the click
 * handler reads whichever item the holder was last bound to.
 */
package ltd.zucp.happy.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.NearByResponse;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.DiamondBitmapTransformation;

public class NearbyImageAdapter extends BaseRecyclerAdapter<NearByResponse.TrendsItem, NearbyImageAdapter.NearbyImageHolder> {

    @Override
    protected NearbyImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NearbyImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearby_image, parent, false));
    }

    @Override
    protected void bindItemViewHolder(NearbyImageHolder holder, NearByResponse.TrendsItem data, int position) {
        holder.bindData(data, position);
    }

    public static class NearbyImageHolder extends BaseViewHolder<NearByResponse.TrendsItem> implements View.OnClickListener {
        @BindView(R.id.imgPic)
        ImageView imgPic;
        @BindView(R.id.imgPlay)
        ImageView imgPlay;

        public NearbyImageHolder(View itemView) {
            super(itemView);
            // The listener is attached once per holder; since onClick reads the current data, it
            // follows every rebind of a recycled holder.
            imgPic.setOnClickListener(this);
        }

        @Override
        protected void onBind(NearByResponse.TrendsItem data, int position) {
            boolean isVideo = data.isVideo();
            ViewUtils.setViewVisible(imgPlay, isVideo);
            // For example, a video item shows getCover() with imgPlay visible, while a non-video
            // item shows getUrl() with imgPlay hidden.
            Glide.with(context).load(isVideo ? data.getCover() : data.getUrl()).apply(new RequestOptions()
                    .transform(new DiamondBitmapTransformation())).into(imgPic);
        }

        @Override
        public void onClick(View v) {
            // context must be an Activity here, or the cast throws ClassCastException.
            IntentNavigator.openMoment((Activity) context, data.getTrend_id());
        }
    }

}
