/*
 * Runnable that, when run, posts true through FlagEvent2, keeping the JSWebViewActivity it was
 * created with.
 */
package ltd.zucp.happy.activity;

import ltd.zucp.happy.event.FlagEvent2;

class HideLoadingTask implements Runnable {
    HideLoadingTask(JSWebViewActivity webActivity) {
        this.webActivity = webActivity;
    }

    final JSWebViewActivity webActivity;

    @Override
    public void run() {
        FlagEvent2.post(true);
    }
}
