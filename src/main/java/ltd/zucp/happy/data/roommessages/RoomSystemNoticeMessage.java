package ltd.zucp.happy.data.roommessages;

/**
 * A system notice shown in the room's public screen (categories 8 and 15). Notices with a type above
 * 0 are for room staff only.
 */
public class RoomSystemNoticeMessage extends BaseNoticeMessage {
    private int type;

    public int getType() {
        return type;
    }
}
