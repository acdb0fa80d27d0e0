/*
 * Presents the family notice as one pinned IRichConversation entry in a conversation list, built
 * from an unread count and the latest FamilyTrendModel. It has no target id, no icon URL and no
 * underlying Conversation. Its family id and time come from the last model, falling back to the
 * current user's family and the current time when that model is null. A click opens the family
 * notice screen and clears the count, and delete hands the entry to ConversationManager.
 */
package ltd.zucp.happy.data;

import android.app.Activity;
import android.content.Context;

import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;

public class FamilyChatConversation implements Comparable<IRichConversation>,IRichConversation {

    private int unReadCount;
    private FamilyTrendModel lastModel;

    public FamilyChatConversation(int unReadCount, FamilyTrendModel lastModel) {
        this.unReadCount = unReadCount;
        this.lastModel = lastModel;
    }

    public long getFid() {
        return lastModel != null ? lastModel.getFid() : UserManager.getInstance().getRelation().getMineFamilyId();
    }

    @Override
    public boolean isTop() {
        // Always pinned, and setIsTop ignores its argument, so compareTo places this entry ahead
        // of any unpinned one.
        return true;
    }

    @Override
    public void setIsTop(boolean isTop) {

    }

    @Override
    public boolean isNormal() {
        return false;
    }

    @Override
    public boolean isNotDisturb() {
        return false;
    }

    @Override
    public int getDrawableIcon() {
        int role = UserManager.getInstance().getRelation().getMineFamilyRole();
        // Roles 8 and 9 get ic_family_apply_cell; every other role, including 0, gets
        // ic_family_notice_cell.
        if (role != 8 && role != 9) {
            return R.drawable.ic_family_notice_cell;
        } else {
            return R.drawable.ic_family_apply_cell;
        }
    }

    @Override
    public int getMessageId() {
        return -4;
    }

    @Override
    public long getUserId() {
        return 0L;
    }

    @Override
    public void onClick(Activity activity) {
        // With no last model a click does nothing, so the unread count stays as it was.
        if (lastModel != null) {
            unReadCount = 0;
            IntentNavigator.openFamilyNotice((Context) activity);
        }
    }

    @Override
    public void onDelete() {
        ConversationManager.getInstance().removeConversation(this);
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public long getTime() {
        // The stored stamp is scaled by 1000 so that it compares with the millisecond clock
        // fallback; a stamp of 2 becomes 2000. The long literal keeps the product in long
        // arithmetic.
        return lastModel != null ? lastModel.getLastAuditTs() * 1000L : DateUtils.currentTimeMillis();
    }

    @Override
    public String getTitle() {
        return "公会通知";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getLastTitle() {
        return "查看新的申请通知";
    }

    @Override
    public String getTargetId() {
        return "";
    }

    @Override
    public Conversation getBaseConversation() {
        return null;
    }

    @Override
    public int compareTo(IRichConversation conversation) {

        boolean otherTop = conversation.isTop();
        // Pinned entries sort first: when exactly one side is pinned, an unpinned this returns 1
        // and sorts after the other. Otherwise newer sorts first: another time of 5000 against
        // this entry's 3000 gives a positive difference and returns 1. Mapping the sign to -1, 0
        // or 1 avoids casting a long difference to int.
        if (isTop() ^ otherTop) {
            return otherTop ? 1 : -1;
        } else {
            long time = conversation.getTime() - getTime();
            if (time > 0) {
                return 1;
            } else if (time == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FamilyChatConversation.class != obj.getClass()) {
            return false;
        }
        FamilyChatConversation trend = (FamilyChatConversation) obj;
        // getTargetId returns the same constant for every instance, so any two
        // FamilyChatConversation objects compare equal.
        return trend.getTargetId().equals(getTargetId());
    }
}
