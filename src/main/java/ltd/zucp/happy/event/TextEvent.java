/*
 * Carries one string through the default EventBus; post wraps the text and dispatches it to
 * TextEvent subscribers.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static void post(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }
}
