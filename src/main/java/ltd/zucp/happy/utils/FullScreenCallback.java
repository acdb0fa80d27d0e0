package ltd.zucp.happy.utils;

import com.opensource.svgaplayer.b;

class FullScreenCallback implements b {

    final FullScreenListener listener;

    FullScreenCallback(FullScreenListener fullScreenListener){
        listener = fullScreenListener;
    }

    /**
     * Removes the overlay first, then forwards to the caller's callback if there is one.
     */
    @Override
    public void a() {
        listener.layout.removeView(listener.view);
        if (listener.callback!=null) listener.callback.a();
    }

    @Override
    public void a(int frame, double percentage) {

    }

    @Override
    public void b() {

    }
}
