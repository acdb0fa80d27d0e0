/*
 * Handles the parse result for a full-screen playback. On success the parsed video becomes the
 * view's drawable, and a FullScreenCallback built on this listener is attached so the view is
 * removed when playback ends; then the animation starts. On a parse error the view is removed at
 * once and the caller's callback, if any, gets onFinished, so the caller sees an end either way.
 */
package ltd.zucp.happy.utils;

import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

final class FullScreenListener implements SVGAParser.ParseCompletion {

    final SVGAImageView view;
    final FrameLayout layout;
    final SVGACallback callback;


    FullScreenListener(SVGAImageView view, FrameLayout layout,SVGACallback callback) {
        this.view = view;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
        view.setImageDrawable(svgaDrawable);
        view.setCallback(new FullScreenCallback(FullScreenListener.this));
        view.startAnimation();
    }

    @Override
    public void onError() {
        layout.removeView(view);
        if (callback!=null) callback.onFinished();
    }

}
