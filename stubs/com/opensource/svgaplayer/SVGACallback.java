// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer, not served here): told when an
// animation pauses, steps or finishes.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
