package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a single int position; no range check, so -1 passes through.
 */
public class PositionEvent {

    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public static void post(int position) {
        EventBus.getDefault().post(new PositionEvent(position));
    }
}
