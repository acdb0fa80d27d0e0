/*
 * Ends a fit-mode playback: when the animation finishes, it removes the view from its layout and
 * then passes onFinished to the caller's callback, if one was given.
 */
package ltd.zucp.happy.utils;

import com.opensource.svgaplayer.SVGACallback;

class FitCallback implements SVGACallback {

    final FitListener listener;

    FitCallback(FitListener fitlistener){
        listener = fitlistener;
    }

    @Override
    public void onFinished() {
        listener.layout.removeView(listener.view);
        if (listener.callback!=null) listener.callback.onFinished();
    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onPause() {

    }
}
