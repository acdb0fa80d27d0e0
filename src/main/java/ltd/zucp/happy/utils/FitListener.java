/*
 * Receives the parse result for a fit-mode playback whose view has already been added to a layout.
 * On success it wraps the parsed video in a drawable, attaches a FitCallback that reads this
 * listener's view, layout and callback, and starts playback. On a parse error it only removes the
 * view from the layout.
 */
package ltd.zucp.happy.utils;

import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

final class FitListener implements SVGAParser.ParseCompletion {

    final SVGAImageView view;
    final FrameLayout layout;
    final SVGACallback callback;


    FitListener(SVGAImageView view, FrameLayout layout,SVGACallback callback) {
        this.view = view;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
        view.setImageDrawable(svgaDrawable);
        view.setCallback(new FitCallback(FitListener.this));
        view.startAnimation();
    }

    @Override
    public void onError() {
        layout.removeView(view);
    }

}
