package ltd.zucp.happy.findfriend;

/**
 * EventBus event carrying the new-user friend-luck value (UserNewLingQuDialog posts it with the time
 * it was handled; GetAlongCPFragment shows the value and consumes the event).
 */
public class FriendLuckEvent {
    private final int luck;
    private final long timestamp;
    private boolean consumed;

    public FriendLuckEvent(int luck, long timestamp) {
        this.luck = luck;
        this.timestamp = timestamp;
    }

    public int getLuck() {
        return luck;
    }

    public void consume() {
        consumed = true;
    }
}
