package ltd.zucp.happy.utils;

import com.opensource.svgaplayer.b;

class FitCallback implements b {

    final FitListener listener;

    FitCallback(FitListener fitlistener){
        listener = fitlistener;
    }

    /**
     * Detaches the view from the decor view, then notifies the caller's callback if it is
     * non-null.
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
