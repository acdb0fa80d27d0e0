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

    /** Shown by the tips row (every view type other than 0, 4, 5 and 6). */
    @Override
    public int getViewType() {
        return ITEM_TYPE_NOTICE;
    }

    /** Categories 8 and 15 are shown alike. */
    @Override
    public int getDataType() {
        return 8;
    }
}
