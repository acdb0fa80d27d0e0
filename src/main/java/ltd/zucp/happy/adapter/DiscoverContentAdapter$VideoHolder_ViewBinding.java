/*
 * Binds the card_video CardView and the video_player RecyclerViewGSYVideoPlayer of a
 * DiscoverContentAdapter.VideoHolder into its fields, and releases them in unbind. The constructor
 * requires both ids in the given view and stores the found views on the holder. unbind drops the
 * target and both fields.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.video.player.RecyclerViewGSYVideoPlayer;

public class DiscoverContentAdapter$VideoHolder_ViewBinding implements Unbinder {
    private DiscoverContentAdapter.VideoHolder target;

    public DiscoverContentAdapter$VideoHolder_ViewBinding(DiscoverContentAdapter.VideoHolder videoHolder, View view) {
        this.target = videoHolder;
        // Each lookup fails with an exception if its id is absent or of another type.
        videoHolder.cardVideo = Utils.findRequiredViewAsType(view, R.id.card_video, "field 'cardVideo'", CardView.class);
        videoHolder.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", RecyclerViewGSYVideoPlayer.class);
    }

    @Override
    public void unbind() {
        DiscoverContentAdapter.VideoHolder videoHolder = this.target;
        // A repeat unbind throws, because target was nulled by the first call.
        if (videoHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoHolder.cardVideo = null;
        videoHolder.videoPlayer = null;
    }
}
