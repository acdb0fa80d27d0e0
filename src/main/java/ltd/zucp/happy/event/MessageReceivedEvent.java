/*
 * Delivers a received chat Message together with a long target id and an int type over the default
 * EventBus. post hands its arguments to the constructor in the same order, so subscribers read
 * back exactly what the poster passed. Nothing is checked, so a null message reaches subscribers
 * as null.
 */
package ltd.zucp.happy.event;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class MessageReceivedEvent {

    private long targetId;
    private Message message;
    private int type;

    /**
     * Argument order is targetId, type, message, while the fields are assigned in a different
     * order.
     */
    public MessageReceivedEvent(long targetId, int type, Message message) {
        this.targetId = targetId;
        this.message = message;
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public long getTargetId() {
        return targetId;
    }

    public static void post(long targetId, int type, Message message) {
        EventBus.getDefault().post(new MessageReceivedEvent(targetId, type, message));
    }
}
