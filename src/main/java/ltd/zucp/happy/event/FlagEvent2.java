/*
 * Carries one boolean on the default EventBus; post builds the event and dispatches it to
 * FlagEvent2 subscribers.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class FlagEvent2 {

    private boolean flag;

    public FlagEvent2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public static void post(boolean flag) {
        EventBus.getDefault().post(new FlagEvent2(flag));
    }
}
