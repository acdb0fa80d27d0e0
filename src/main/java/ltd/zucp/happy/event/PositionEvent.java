package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a single int progress; no range check, so -1 passes through.
 */
public class PositionEvent {

    private int progress;

    public PositionEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public static void post(int progress) {
        EventBus.getDefault().post(new PositionEvent(progress));
    }
}
