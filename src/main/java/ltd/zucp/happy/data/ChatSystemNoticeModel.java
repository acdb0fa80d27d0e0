/*
 * Pairs an unread count with the first SystemNoticeModel of the system-notice conversation, as a
 * plain bean whose fields start at 0 and null.
 */
package ltd.zucp.happy.data;

/**
 * 系统消息会话
 */

public class ChatSystemNoticeModel {
    private int unread;
    private SystemNoticeModel first;

    public SystemNoticeModel getFirst() {
        return first;
    }

    public int getUnread() {
        return unread;
    }

    public void setFirst(SystemNoticeModel first) {
        this.first = first;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
