/*
 * Presents system notices as one entry in the conversation list, built from an unread count and
 * the latest SystemNoticeModel. It reports itself as always pinned, sorts through compareTo by pin
 * state and then by time, and takes its time from the notice. Clicking clears the unread count and
 * opens the notice screen, and deleting asks ConversationManager to drop it.
 */
package ltd.zucp.happy.data;

import android.app.Activity;

import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;

public class SystemChatConversation implements Comparable<IRichConversation>, IRichConversation {

    private SystemNoticeModel lastModel;
    private int unReadCount;

    public SystemChatConversation(int unReadCount, SystemNoticeModel lastModel) {
        this.unReadCount = unReadCount;
        this.lastModel = lastModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SystemChatConversation.class != o.getClass()) return false;
        // Casts to the interface and compares target ids; because getTargetId() always returns "",
        // any two instances of this class are equal.
        IRichConversation conversation =  (IRichConversation) o;
        return conversation.getTargetId().equals(getTargetId());
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getLastTitle() {
        // With no notice yet, the preview text is empty rather than null.
        return lastModel != null ? lastModel. getNotice() :  "";
    }

    @Override
    public int getMessageId() {
        return -3;
    }

    @Override
    public String getTargetId() {
        return "";
    }

    @Override
    public String getTitle() {
        return "系统通知";
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public long getUserId() {
        return 0;
    }

    @Override
    public boolean isNormal() {
        return false;
    }

    @Override
    public boolean isNotDisturb() {
        return false;
    }

    /**
     * Fixed at true, and setIsTop below ignores its argument, so this entry stays pinned.
     */
    @Override
    public boolean isTop() {
        return true;
    }

    @Override
    public void setIsTop(boolean isTop) {

    }

    @Override
    public Conversation getBaseConversation() {
        // There is no backing library Conversation, so callers of this method get null.
        return null;
    }

    @Override
    public int compareTo(IRichConversation conversation) {
        // The XOR is true only when exactly one side is pinned, and the pinned side then sorts
        // first. Otherwise newer sorts first: this time 1000 and other time 2000 gives result 1000
        // > 0, so this returns 1 and this entry goes after the other.
        if (isTop() ^ conversation.isTop()) {
            return conversation.isTop() ? 1 : -1;
        } else {
            long result = conversation.getTime() - getTime();
            if (result > 0) {
                return 1;
            } else if (result == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    public long getTime() {
        // Without a notice, the current time is used, so the entry sorts as the newest.
        return lastModel != null ? lastModel. getUpdateTime() :  DateUtils.currentTimeMillis();
    }

    @Override
    public void onClick(Activity context) {
        // The count is cleared before navigating, so the list shows no unread badge when it
        // redraws.
        unReadCount = 0;
        IntentNavigator.openSystemMessages(context, lastModel);
    }

    @Override
    public void onDelete() {
        ConversationManager.getInstance().removeConversation(this);
    }

    @Override
    public int getDrawableIcon() {
        return R.drawable.image_sys_message_logo;
    }

    @Override
    public void setUnReadCount(int totalCount) {
        this.unReadCount = totalCount;
    }
}
