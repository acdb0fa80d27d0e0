package ltd.zucp.happy.utils;

import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.b;
import com.opensource.svgaplayer.d_2;

/**
 * Parse handler for playFullScreen. It keeps the overlay, its parent and the caller's callback so
 * FullScreenCallback can clean up.
 */
final class FullScreenListener implements SVGAParser.b{

    final SVGAImageView view;
    final FrameLayout layout;
    final b callback;


    FullScreenListener(SVGAImageView view, FrameLayout layout,b callback) {
        this.view = view;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void a(SVGAVideoEntity videoItem) {
        d_2 svgaDrawable = new d_2(videoItem);
        view.setImageDrawable(svgaDrawable);
        view.setCallback(new FullScreenCallback(FullScreenListener.this));
        view.b();
    }

    @Override
    public void onError() {
        // On a parse error only the overlay is removed; callback is not invoked.
        layout.removeView(view);
    }

}
