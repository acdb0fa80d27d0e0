// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served here): an ImageView
// that would play an SVGA drawable. The stand-in has nothing to play: starting reports onFinished
// at once, and it is never animating.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * The loop count is stored but has no effect here. In SVGAPlayer it sets how many times the
     * animation plays, and 0 means it repeats forever.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isAnimating() {
        return false;
    }

    public void startAnimation() {
        final SVGACallback current = callback;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                stopAnimation(clearsAfterStop);
                current.onFinished();
            }
        });
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (clear && getDrawable() instanceof SVGADrawable) {
            setImageDrawable(null);
        }
    }
}
