/*
 * Adapts a Rong IM Conversation and the app's User into one entry of the conversation list. Either
 * of them may be null, and each getter falls back to the other or to a fixed default. Two entries
 * are equal when they have the same target id. Ordering puts pinned entries first, then newer
 * times first. onClick clears the local unread count before opening a chat, and onDelete removes
 * the private conversation through RongService by numeric user id.
 */
package ltd.zucp.happy.data;

import android.app.Activity;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.message.chat.holder.ChatMessageHelper;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;

public class NormalChatConversation implements IRichConversation {

    private Conversation conversation;
    private User user;

    public NormalChatConversation(Conversation conversation, User user) {
        this.conversation = conversation;
        this.user = user;
    }

    /**
     * Equality depends only on getTargetId, so two instances wrapping different User objects for
     * the same target are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so no other IRichConversation implementation is ever equal to
        // this one.
        if (obj != null && obj.getClass() == NormalChatConversation.class) {
            return ((IRichConversation) obj).getTargetId().equals(getTargetId());
        }
        return false;
    }

    @Override
    public Conversation getBaseConversation() {
        return conversation;
    }

    @Override
    public int getDrawableIcon() {
        return 0;
    }

    @Override
    public String getIcon() {
        if (user != null) {
            return user.getAvatarUrl();
        }
        return "";
    }

    /**
     * With no conversation, a fixed placeholder text is shown. Otherwise ChatMessageHelper builds
     * the preview from the latest message and its sender id.
     */
    @Override
    public String getLastTitle() {
        if (conversation == null) {
            return "收到一条新消息";
        }
        return ChatMessageHelper.getMessagePreview(conversation.getLatestMessage(), conversation.getSenderUserId());
    }

    @Override
    public int getMessageId() {
        return 0;
    }

    /**
     * The conversation's target id takes priority. If a conversation exists but its id is empty,
     * this returns "" and does not fall back to the user's id.
     */
    @Override
    public String getTargetId() {
        if (conversation != null) {
            String userId = conversation.getTargetId();
            if (!TextUtils.isEmpty(userId)) {
                return userId;
            }
            return "";
        } else if (user != null) {
            return String.valueOf(user.getUserId());
        }
        return "";
    }

    /**
     * Takes the later of received and sent time; for example, received 1000 and sent 1500 gives
     * 1500. With no conversation it returns the current time, so the entry sorts as newest among
     * unpinned entries.
     */
    @Override
    public long getTime() {
        if (conversation == null) {
            return DateUtils.currentTime();
        }
        return Math.max(conversation.getReceivedTime(), conversation.getSentTime());
    }

    @Override
    public String getTitle() {
        if (user != null) {
            return user.getNickName();
        }
        return "";
    }

    @Override
    public int getUnReadCount() {
        if (conversation != null) {
            return conversation.getUnreadMessageCount();
        }
        return 0;
    }

    public User getUser() {
        return user;
    }

    /**
     * Prefers the user's id, the opposite priority of getTargetId. A target id that is not numeric
     * prints the stack trace and yields 0.
     */
    @Override
    public long getUserId() {
        if (user != null) {
            return user.getUserId();
        } else if (conversation != null) {
            String targetId = conversation.getTargetId();
            try {
                return Long.parseLong(targetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public boolean isNormal() {
        return true;
    }

    @Override
    public boolean isNotDisturb() {
        return conversation != null && conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
    }

    @Override
    public boolean isTop() {
        if (conversation != null) {
            return conversation.isTop();
        }
        return false;
    }

    /**
     * The unread reset changes only the local Conversation object. Without a user, the target id
     * must be numeric, because an empty id makes Long.parseLong throw.
     */
    @Override
    public void onClick(Activity activity) {
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        if (user != null) {
            IntentNavigator.openChatWithUser(activity, user);
        } else {
            IntentNavigator.openChat(activity, Long.parseLong(getTargetId()), getTitle(), getIcon());
        }
    }

    /**
     * If getUserId falls back to 0, the removal request is made for id 0.
     */
    @Override
    public void onDelete() {
        RongService.getInstance().removeConversation(getUserId(), Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void setIsTop(boolean isTop) {
        if (conversation != null) {
            conversation.setTop(isTop);
        }
    }

    @Override
    public void setUnReadCount(int count) {
        if (conversation != null) {
            conversation.setUnreadMessageCount(count);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Replaces only the wrapped conversation; the user stays as it was.
     */
    public void updateConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * The XOR is true only when exactly one side is pinned, and the pinned side sorts first.
     * Otherwise time decides, newest first: this at 1000 against o at 2000 gives a difference of
     * 1000, so the result is 1 and this sorts after o. Returning the sign avoids casting a long
     * difference to int.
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
