/*
 * Pairs an unread count with the first TrendNoticeModel of the trend-notice conversation, as a
 * plain bean whose fields start at 0 and null.
 */
package ltd.zucp.happy.data;

/**
 * 动态提醒会话
 */

public class ChatTrendModel {
    private int unread;
    private TrendNoticeModel first;

    public TrendNoticeModel getFirst() {
        return first;
    }

    public int getUnread() {
        return unread;
    }

    public void setFirst(TrendNoticeModel first) {
        this.first = first;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
