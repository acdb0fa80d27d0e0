/*
 * Carries one int index. Unlike the sibling events, its post helper takes an already built event
 * rather than a raw value.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class IndexEvent {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public static void post(IndexEvent event) {
        EventBus.getDefault().post(event);
    }
}
