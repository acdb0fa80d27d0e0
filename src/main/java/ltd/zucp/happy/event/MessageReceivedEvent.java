package ltd.zucp.happy.event;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Type and message are stored unchecked; message may be null.
 */
public class MessageReceivedEvent {

    private long timestamp;
    private Message message;
    private int type;

    /**
     * Argument order is timestamp, type, message, while the fields are assigned in a different
     * order.
     */
    public MessageReceivedEvent(long timestamp, int type, Message message) {
        this.timestamp = timestamp;
        this.message = message;
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Same argument order as the constructor.
     */
    public static void post(long timestamp, int type, Message message) {
        EventBus.getDefault().post(new MessageReceivedEvent(timestamp, type, message));
    }
}
