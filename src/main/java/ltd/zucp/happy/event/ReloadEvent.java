/*
 * Carries no data; each post sends a new empty instance to ReloadEvent subscribers.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class ReloadEvent {

    public static void post() {
        EventBus.getDefault().post(new ReloadEvent());
    }
}
