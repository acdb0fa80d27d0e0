/*
 * Represents the official-announcement entry in the conversation list, built from an unread count
 * and the latest notice model rather than from an IM conversation. It is always pinned, has an
 * empty target id and user id 0, and takes its time from the notice's parsed update time. Clicking
 * opens the notice screen, clearing the local unread count only when a notice is present. Deleting
 * goes through ConversationManager.
 */
package ltd.zucp.happy.data;

import android.app.Activity;

import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;

public class OfficeChatConversation implements Comparable<IRichConversation>, IRichConversation {

    /**
     * Kept only in this object and changed by setUnReadCount and onClick; nothing here syncs it
     * elsewhere.
     */
    private int unReadCount;
    private OfficeNoticeModel lastModel;

    public OfficeChatConversation(int unReadCount, OfficeNoticeModel lastModel) {
        this.unReadCount = unReadCount;
        this.lastModel = lastModel;
    }

    /**
     * No IM conversation backs this entry, so callers must handle null.
     */
    @Override
    public Conversation getBaseConversation() {
        return null;
    }

    @Override
    public int getDrawableIcon() {
        return R.drawable.office_chat_conversation_05b1;
    }

    @Override
    public String getIcon() {
        return "";
    }

    /**
     * Returns 0 when there is no notice.
     */
    public long getLastSid() {
        if (lastModel != null) {
            return lastModel.getSid();
        }
        return 0;
    }

    @Override
    public String getLastTitle() {
        if (lastModel != null) {
            return lastModel.getNotice();
        }
        return "";
    }

    @Override
    public int getMessageId() {
        return -1;
    }

    @Override
    public String getTargetId() {
        return "";
    }

    /**
     * getUpdateTime returns -1 when updateAt cannot be parsed, so such an entry sorts after every
     * other pinned entry.
     */
    @Override
    public long getTime() {
        if (lastModel != null) {
            return lastModel.getUpdateTime();
        }
        return DateUtils.currentTime();
    }

    @Override
    public String getTitle() {
        return "官方公告";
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
     * Always pinned, so compareTo against any unpinned entry returns -1 and this entry sorts
     * before it.
     */
    @Override
    public boolean isTop() {
        return true;
    }

    @Override
    public void onClick(Activity activity) {
        if (lastModel != null) {
            unReadCount = 0;
            IntentNavigator.openOfficialNotice(activity, lastModel.getSid(), lastModel);
        } else {
            IntentNavigator.openOfficialNotice(activity, 0L, (OfficeNoticeModel) null);
        }
    }

    @Override
    public void onDelete() {
        ConversationManager.getInstance().removeConversation(this);
    }

    /**
     * Left empty because isTop is fixed to true.
     */
    @Override
    public void setIsTop(boolean isTop) {

    }

    @Override
    public void setUnReadCount(int count) {
        unReadCount = count;
    }

    /**
     * The target id is always "", so any two instances of this class are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == OfficeChatConversation.class) {
            return ((IRichConversation) obj).getTargetId().equals(getTargetId());
        }
        return false;
    }

    /**
     * Against another pinned entry, the XOR is false and the newer time sorts first, using the
     * same sign logic as the normal conversation.
     */
    @Override
    public int compareTo(IRichConversation o) {
        if (isTop() ^ o.isTop()) {
            return o.isTop() ? 1 : -1;
        }

        long result = o.getTime() - getTime();
        if (result > 0) {
            return 1;
        } else if (result == 0) {
            return 0;
        } else {
            return -1;
        }
    }

}
