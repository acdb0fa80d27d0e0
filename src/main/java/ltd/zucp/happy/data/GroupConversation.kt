/*
 * Adapts a group chat to IRichConversation for a conversation list, backed by an optional Rong IM
 * Conversation and an optional family group model. Unread count, time, pinning, mute state and
 * preview come from the Conversation, with defaults of zero, false, the current time or a fixed
 * text when it is null. The group model supplies the title and is preferred for the numeric id
 * that delete and open use. Sorting puts pinned entries first, then newer ones.
 */
package ltd.zucp.happy.data

import android.app.Activity
import android.text.TextUtils
import io.rong.imlib.model.Conversation
import ltd.zucp.happy.message.chat.holder.ChatMessageHelper
import ltd.zucp.happy.service.RongService
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.IntentNavigator

class GroupConversation(
    var conversation: Conversation?,
    var familyGroupChatModel: FamilyGroupChatModel?
) :
    IRichConversation {

    /**
     * A present Conversation with an empty target id yields "" and never falls back to the group
     * id; only a null Conversation uses groupId.
     */
    override fun getTargetId(): String = conversation?.let {
        var targetId = it.targetId
        targetId = if (TextUtils.isEmpty(targetId)) "" else targetId
        return@let targetId
    } ?: familyGroupChatModel?.let {
        it.groupId.toString()
    } ?: ""

    override fun getTitle(): String {
        return familyGroupChatModel?.name ?: ""
    }

    override fun getIcon(): String {
        return ""
    }

    override fun getDrawableIcon(): Int {
        return 0
    }

    /**
     * Prefers the group id; otherwise it parses the Conversation target id as a Long, and returns
     * 0 only when both sources are null.
     */
    override fun getUserId(): Long {
        return familyGroupChatModel?.groupId ?: conversation?.let {
            return@let it.targetId.toLong()
        } ?: 0
    }

    override fun getUnReadCount(): Int {
        return conversation?.unreadMessageCount ?: 0
    }

    override fun setUnReadCount(count: Int) {
        conversation?.let {
            it.setUnreadMessageCount(count)
        }
    }

    override fun getLastTitle(): String {
        return if (conversation == null) {
            "收到一条新消息"
        } else {
            ChatMessageHelper.getMessagePreview(
                conversation!!.latestMessage,
                conversation!!.senderUserId
            )
        }
    }

    override fun getTime(): Long {
        // Takes the later of received and sent time, so a conversation with no Conversation object
        // reports the current time and sorts as newest.
        return conversation?.let { it.receivedTime.coerceAtLeast(it.sentTime) } ?: DateUtils.currentTime()
    }

    override fun getMessageId() = 0

    override fun isNormal(): Boolean = true

    override fun getBaseConversation(): Conversation? = conversation

    override fun isTop(): Boolean {
        return conversation?.isTop ?: false
    }

    override fun setIsTop(top: Boolean) {
        conversation?.setTop(top)
    }

    override fun isNotDisturb(): Boolean {
        return conversation?.let {
            it.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        } ?: false
    }

    override fun onDelete() {
        RongService.getInstance().removeConversation(userId, Conversation.ConversationType.GROUP)
    }

    override fun onClick(activity: Activity?) {
        conversation?.setUnreadMessageCount(0)
        // Unread count is cleared on the local object before navigation; the chat opens with the
        // group-preferred numeric id.
        IntentNavigator.openChat(activity!!, userId, title, icon)
    }

    fun updateConversation(conversation: Conversation?) {
        this.conversation = conversation
    }

    // Pinned conversations first, then newest first
    override fun compareTo(o: IRichConversation): Int {
        // With exactly one side pinned, the pinned one sorts first. Otherwise, for times 100
        // (this) and 200 (other), diff is 100, giving 1, so the newer entry comes first.
        if (isTop() xor o.isTop()) {
            return if (o.isTop()) 1 else -1
        }
        val diff = o.getTime() - getTime()
        return when {
            diff > 0L -> 1
            diff == 0L -> 0
            else -> -1
        }
    }
}
