package ltd.zucp.happy.view.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * The video player inside list rows (moments): remembers its row position and shows a cover image
 * until it plays.
 */
public class RecyclerViewGSYVideoPlayer extends StandardGSYVideoPlayer {

    private int playPosition = -1;
    private String container;

    public RecyclerViewGSYVideoPlayer(Context context) {
        super(context);
    }

    public RecyclerViewGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** The cover image shown before playback (url, or a drawable resource when the url is empty). */
    public void loadCoverImage(String url, int defaultRes) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url == null || url.isEmpty()) {
            if (defaultRes != 0) {
                cover.setImageResource(defaultRes);
            }
        } else {
            GlideImageEngine.getInstance().loadImage(getContext(), url, cover);
        }
        setThumbImageView(cover);
    }

    /** The key of what this player shows (the cover url), kept for the list that hosts it. */
    public void setContainer(String container) {
        this.container = container;
    }
}
