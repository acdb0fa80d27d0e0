package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries no data; post sends a new empty instance to StopEvent subscribers.
 */
public class StopEvent {

    public static void post() {
        EventBus.getDefault().post(new StopEvent());
    }
}
