/*
 * Presents the latest interaction notice and its unread count as one pinned row in the
 * conversation list. It has no backing Rong Conversation and returns fixed values for its title,
 * id, icon and flags. compareTo orders pinned rows first, then newer rows first. onClick clears
 * the unread count and opens the discover messages screen, and onDelete asks ConversationManager
 * to drop this row.
 */
package ltd.zucp.happy.data;

import android.app.Activity;

import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.IntentNavigator;

public class TrendChatConversation implements Comparable<IRichConversation>, IRichConversation {
    private TrendNoticeModel lastModel;
    private int unReadCount;

    public TrendChatConversation(int unReadCount, TrendNoticeModel lastModel) {
        this.unReadCount = unReadCount;
        this.lastModel = lastModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || TrendChatConversation.class != obj.getClass()) return false;
        // getTargetId returns an empty string for every instance, so any two TrendChatConversation
        // objects count as equal. This lets one entry stand for the whole notice feed.
        return ((IRichConversation) obj).getTargetId().equals(this.getTargetId());
    }

    @Override
    public Conversation getBaseConversation() {
        return null;
    }

    @Override
    public int getDrawableIcon() {
        return R.drawable.ic_discover_chat_info;
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getLastTitle() {
        // With no notice the subtitle is empty; otherwise the operator's nickname is combined with
        // the notice's action text.
        if (null != lastModel) {
            // notice types 3 and 4 are likes, 1 is a comment, anything else a reply
            if (lastModel.getNotice_type() == 3 || lastModel.getNotice_type() == 4) {
                return lastModel.getOperator().getNickName() + "赞了你：";
            } else {
                String message = lastModel.getNotice_type() == 1 ? "评论" : "回复";
                return lastModel.getOperator().getNickName() + message + "了你：" + lastModel.getOperation_comment();
            }
        } else {
            return "";
        }
    }

    @Override
    public int getMessageId() {
        return -2;
    }

    @Override
    public String getTargetId() {
        return "";
    }

    @Override
    public String getTitle() {
        return "互动通知";
    }

    @Override
    public long getUserId() {
        return 0;
    }

    @Override
    public long getTime() {
        if (null != lastModel) {
            // createdAtUnix is in seconds and is scaled to milliseconds; 1000 s becomes 1000000
            // ms. Without a notice the current time is used, so the row sorts as the newest.
            return lastModel.getCreatedAtUnix() * 1000;
        } else {
            return System.currentTimeMillis();
        }
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public boolean isNotDisturb() {
        return false;
    }

    @Override
    public boolean isNormal() {
        return false;
    }

    @Override
    public boolean isTop() {
        return true;
    }

    @Override
    public void onClick(Activity activity) {
        // Clears the counter before navigating, so the list shows no unread badge for this row
        // after the tap.
        unReadCount = 0;
        IntentNavigator.openDiscoverMessages(activity);
    }

    @Override
    public void onDelete() {
        ConversationManager.getInstance().removeConversation(this);
    }

    @Override
    public void setIsTop(boolean isTop) {

    }

    @Override
    public void setUnReadCount(int count) {
        unReadCount = count;
    }

    @Override
    public int compareTo(IRichConversation o) {
        // If exactly one of the two rows is pinned, that one sorts first. Otherwise a later time
        // sorts first: o at 5000 and this at 3000 gives 2000 > 0, which returns 1 and places this
        // after o. Only the sign of the long difference is used, so it is never narrowed to an
        // int.
        if (isTop() ^ o.isTop()) {
            return o.isTop() ? 1 : -1;
        }
        long time = o.getTime() - this.getTime();
        if (time > 0) {
            return 1;
        } else if (time == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
