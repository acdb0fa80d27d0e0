/*
 * Carries no data; posting a fresh instance on the default EventBus only signals subscribers.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {

    public static void post() {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
