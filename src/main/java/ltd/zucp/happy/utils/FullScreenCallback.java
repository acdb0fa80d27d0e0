/*
 * Ends a full-screen playback: on finish it detaches the view from the layout held by its
 * listener, then passes onFinished to the caller's callback when that is non-null.
 */
package ltd.zucp.happy.utils;

import com.opensource.svgaplayer.SVGACallback;

class FullScreenCallback implements SVGACallback {

    final FullScreenListener listener;

    FullScreenCallback(FullScreenListener fullScreenListener){
        listener = fullScreenListener;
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
