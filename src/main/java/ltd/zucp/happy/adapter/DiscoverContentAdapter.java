/*
 * Shows a list of Moment.DiscoverContent items as image tiles and can also turn the same items
 * into LocalMedia entries. createItemViewHolder inflates item_discover_content into an
 * ImageHolder. bindItemViewHolder hands each item and its position to the holder's bindData.
 * ImageHolder.onBind sizes the image from the item and loads its cover.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.video.player.RecyclerViewGSYVideoPlayer;

public class DiscoverContentAdapter extends BaseRecyclerAdapter<Moment.DiscoverContent, BaseViewHolder> {
    public DiscoverContentAdapter() {
    }

    /**
     * Builds one LocalMedia per current item, in list order, with the item's data as the path and
     * duration and choose model set to zero. An empty item list gives an empty result.
     */
    List<LocalMedia> getLocalMedias() {
        List<LocalMedia> localMedias = new ArrayList<>();
        for (Moment.DiscoverContent item : items) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getData());
            media.setDuration(0);
            media.setChooseModel(0);
            media.setMimeType("");
            localMedias.add(media);
        }
        return localMedias;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row, video content included, gets an ImageHolder;
        // VideoHolder is never created here.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_content, parent, false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, Moment.DiscoverContent moment, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bindData(moment, position);
    }

    /**
     * Declares the card and player fields that DiscoverContentAdapter$VideoHolder_ViewBinding
     * fills in.
     */
    public static class VideoHolder extends BaseViewHolder<Moment.DiscoverContent> {
        @BindView(R.id.card_video)
        CardView cardVideo;
        @BindView(R.id.video_player)
        RecyclerViewGSYVideoPlayer videoPlayer;

        protected VideoHolder() {
            super(null);
        }

        protected void onBind(Moment.DiscoverContent data, int position) {
            throw new AbstractMethodError();
        }
    }

    /**
     * Image tile; imgData and imgPlay are filled in by
     * DiscoverContentAdapter$ImageHolder_ViewBinding.
     */
    public static class ImageHolder extends BaseViewHolder<Moment.DiscoverContent> {
        @BindView(R.id.img_data)
        CircleImageView imgData;
        @BindView(R.id.img_play)
        ImageView imgPlay;

        public ImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Moment.DiscoverContent data, int position) {
            // The cast requires img_data to be a direct child of a ConstraintLayout in
            // item_discover_content, otherwise a ClassCastException is thrown.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgData.getLayoutParams();
            params.width = data.getWidth();
            // The item supplies the pixel width and a ratio string in ConstraintLayout's W:H form,
            // such as "16:9".
            params.dimensionRatio = data.getRatio();
            // Passes true only for items of type 2, so every other type hides the play badge.
            ViewUtils.setViewVisible(imgPlay, data.getType() == 2);
            // Posted to run later on the UI thread; the lambda captures this bind's data, so the
            // load uses that item's cover URL.
            imgData.post(() -> GlideImageEngine.getInstance().loadImage(context, data.getCoverString(), imgData));
        }
    }
}
