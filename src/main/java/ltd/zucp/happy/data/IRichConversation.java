/*
 * Common view of a chat conversation entry that wraps a Rong IM Conversation, which
 * getBaseConversation returns. It extends Comparable, so a list of entries can be sorted with
 * Collections.sort using each implementation's compareTo.
 */
package ltd.zucp.happy.data;

import android.app.Activity;

import io.rong.imlib.model.Conversation;

public interface IRichConversation extends Comparable<IRichConversation> {
    boolean isTop();
    void setIsTop(boolean isTop);
    String getTitle();
    String getLastTitle();
    String getTargetId();
    String getIcon();
    long getTime();
    int getUnReadCount();
    void setUnReadCount(int unReadCount);
    void onDelete();
    void onClick(Activity activity);
    int getMessageId();
    boolean isNormal();
    boolean isNotDisturb();
    Conversation getBaseConversation();
    int getDrawableIcon();
    long getUserId();
}
