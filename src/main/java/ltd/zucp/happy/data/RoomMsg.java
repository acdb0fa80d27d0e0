/*
 * Base for chat room message items. Subclasses report a view type, numbered by the ITEM_TYPE
 * constants, and a data type, and can build display text and extra state through two hooks.
 * getWeakReferenceSb caches the built text behind a weak reference and calls createSbString again
 * whenever it is missing or collected, so that text must be rebuildable at any time. initMessage
 * just runs the initMessageInfo hook.
 */
package ltd.zucp.happy.data;

import java.lang.ref.WeakReference;

public abstract class RoomMsg {
    /**
     * Values fall in two ranges, 0 to 6 and 20 to 25, and each must stay distinct so item types
     * can be told apart.
     */
    public static final int ITEM_TYPE_MSG = 0;
    public static final int ITEM_TYPE_NOTICE = 1;
    public static final int ITEM_TYPE_TIPS = 2;
    public static final int ITEM_TYPE_EXPRESSION = 3;
    public static final int ITEM_TYPE_ROOM_DESC = 4;
    public static final int ITEM_TYPE_COLLECT_ROOM_TOAST = 5;
    public static final int ITEM_TYPE_IMAGE_MSG = 6;
    public static final int ITEM_TYPE_HALL_TEXT_LEFT_MESSAGE = 20;
    public static final int ITEM_TYPE_HALL_TEXT_RIGHT_MESSAGE = 21;
    public static final int ITEM_TYPE_HALL_SHARE_LEFT_MSG = 22;
    public static final int ITEM_TYPE_HALL_SHARE_RIGHT_MSG = 23;
    public static final int ITEM_TYPE_HALL_GIFT_LEFT_MSG = 24;
    public static final int ITEM_TYPE_HALL_GIFT_RIGHT_MSG = 25;

    private long messageId;
    private String rongMessageId;
    private boolean messageIsRead;
    private WeakReference<CharSequence> weakReferenceSb;
    private String sendMessageUserID;

    public abstract int getViewType();

    public abstract int getDataType();

    public long getMessageId() {
        return messageId;
    }

    public String getRongMessageId() {
        return rongMessageId;
    }

    public String getSendMessageUserID() {
        return sendMessageUserID;
    }

    /**
     * Rebuilds the cached text when it was never created or has been collected.
     */
    public WeakReference<CharSequence> getWeakReferenceSb() {
        // With the default createSbString the field stays null, so every call tries again and
        // returns null.
        if (weakReferenceSb == null || weakReferenceSb.get() == null) {
            weakReferenceSb = createSbString();
        }
        return weakReferenceSb;
    }

    public void initMessage() {
        initMessageInfo();
    }

    public boolean isMessageIsRead() {
        return messageIsRead;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageIsRead(boolean messageIsRead) {
        this.messageIsRead = messageIsRead;
    }

    public void setRongMessageId(String rongMessageId) {
        this.rongMessageId = rongMessageId;
    }

    public void setSendMessageUserID(String sendMessageUserID) {
        this.sendMessageUserID = sendMessageUserID;
    }

    protected WeakReference<CharSequence> createSbString() {
        // The default returns null, which getWeakReferenceSb passes straight to its callers.
        return null;
    }

    protected void initMessageInfo() {

    }
}
