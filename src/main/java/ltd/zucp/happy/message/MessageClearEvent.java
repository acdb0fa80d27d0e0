/*
 * Immutable holder for one boolean flag, posted on EventBus as a clear request.
 */
package ltd.zucp.happy.message;

public class MessageClearEvent {

    private boolean clear;

    public MessageClearEvent(boolean clear) {
        this.clear = clear;
    }

    public boolean getClear() {
        return clear;
    }
}
