/*
 * Pairs the first OfficeNoticeModel with an unread count. Both are plain fields with no checks, so
 * first may be null and unread defaults to 0.
 */
package ltd.zucp.happy.data;

public class ChatNoticeModel {

    private OfficeNoticeModel first;
    private int unread;

    public OfficeNoticeModel getFirst() {
        return first;
    }

    public int getUnread() {
        return unread;
    }

    public void setFirst(OfficeNoticeModel first) {
        this.first = first;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
