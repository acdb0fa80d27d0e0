/*
 * Keeps a process-wide, in-memory cache of RongIM private and group conversations, wrapped as
 * IRichConversation, next to a LongSparseArray of known target ids. Pages are fetched from
 * RongIMClient ten at a time. ConversationListCallback converts each page, caches it and returns
 * it, and only then starts asynchronous lookups for missing users (UserService) and group details
 * (HTTP API). Single conversations are added or refreshed through getConversation callbacks that
 * meet in onConversationFetched. Changes reach listeners only through posted events, and lock
 * guards the list and id map in the methods that synchronize on it.
 */
package ltd.zucp.happy.service

import android.text.TextUtils
import android.util.LongSparseArray
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.FamilyGroupChatModel
import ltd.zucp.happy.data.FamilyGroupChatResult
import ltd.zucp.happy.data.GroupConversation
import ltd.zucp.happy.data.IRichConversation
import ltd.zucp.happy.data.NormalChatConversation
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.event.LongFlagEvent
import ltd.zucp.happy.event.TargetEvent
import ltd.zucp.happy.event.TargetIdEvent
import ltd.zucp.happy.event.TimestampFlagEvent
import ltd.zucp.happy.event.UserListEvent
import ltd.zucp.happy.helper.ConversationManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

/**
 * 对话相关
 */
object ConversationService {
    /**
     * Cached conversations in display order. Pages are appended as they load, and each single
     * insert or replace re-sorts the list using the elements' own ordering.
     */
    private var conversations: MutableList<IRichConversation> = ArrayList()
    /**
     * Keys are numeric target ids. A null value, set by addConversation, marks an add still in
     * flight, and a string value marks a loaded id. hasConversation checks only keys, so pending
     * adds already count as present, which stops ConversationUpdateCallback from starting a second
     * add for the same id.
     */
    private var targetIds = LongSparseArray<String>()
    /**
     * Zero-length array used only as the monitor object for synchronized blocks.
     */
    private val lock = ByteArray(0)
    /**
     * Returns a copy, so callers can iterate it while callbacks keep changing the cache.
     */
    public fun getConversations() = ArrayList(conversations)

    /**
     * Hands the request to ConversationManager; this method itself neither reads nor writes the
     * cache.
     */
    fun loadConversations(callBack: ResultCallback<List<IRichConversation>>) {
        ConversationManager.getInstance().loadConversations(callBack)
    }

    /**
     * Serves the cache when it is non-empty. Otherwise it loads the first page with cursor 0, and
     * ConversationListCallback caches that page.
     */
    fun loadLocalConversations(callBack: ResultCallback<List<IRichConversation>>) {
        if (conversations.size == 0) {
            loadConversationPage(0L, callBack)
        } else {
            callBack.onResult(getConversations())
        }
    }

    /**
     * Each loaded page is appended to the cache, so the next call's cursor moves past it.
     */
    fun loadMoreConversations(callBack: ResultCallback<List<IRichConversation>>) {
        // The paging cursor is the sent time of the last cached conversation. With an empty cache
        // it falls back to 0, the same request as the first page.
        var time = 0L
        if (conversations.size > 0) {
            val conversation = conversations.last()
            time = conversation.baseConversation?.sentTime ?: 0L
        }
        loadConversationPage(time, callBack)
    }

    /**
     * Marks the id pending before the asynchronous lookup so hasConversation is true at once. The
     * mark is cleared on error or on a null result. targetId must parse as a Long.
     */
    fun addConversation(targetId: String, type: Conversation.ConversationType) {
        synchronized(lock) {
            ConversationService.targetIds.put(targetId.toLong(), null)
        }
        RongIMClient.getInstance().getConversation(type, targetId, AddConversationCallback(targetId, type))
    }

    /**
     * If the id is neither cached nor pending, ConversationUpdateCallback falls through to the
     * same path as addConversation.
     */
    fun refreshConversation(targetId: String, type: Conversation.ConversationType) {
        RongIMClient.getInstance().getConversation(type, targetId, ConversationUpdateCallback(type, targetId))
    }

    /**
     * Does nothing when no conversation matches userId or its base conversation is null. The flag
     * is changed on the Rong Conversation in place, then the list is re-sorted so the new top
     * state can move it, then LongFlagEvent is posted.
     */
    fun setTop(userId: Long, top: Boolean) {
        val conversation = conversations.firstOrNull { it.userId == userId }
        conversation?.baseConversation.apply {
            if (conversation != null && this != null) {
                this.setTop(top)
                synchronized(lock) {
                    conversations.sort()
                }
                LongFlagEvent.post(userId, top)
            }
        }
    }

    /**
     * Same lookup as setTop, but the list is not re-sorted; only the status changes and
     * TimestampFlagEvent is posted.
     */
    fun setNotificationStatus(userId: Long, doNotDisturb: Boolean) {
        val conversation = conversations.firstOrNull { it.userId == userId }
        conversation?.baseConversation.apply {
            if (conversation != null && this != null) {
                this.setNotificationStatus(if (doNotDisturb) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB else Conversation.ConversationNotificationStatus.NOTIFY)
                TimestampFlagEvent.post(userId, doNotDisturb)
            }
        }
    }


    /**
     * Acts only on GROUP conversations whose userId equals groupId. It renames the existing model,
     * so nothing happens when that model is null, and no event is posted.
     */
    fun setGroupName(groupName: String?, groupId: Long) {
        synchronized(lock) {
            val conversation = conversations.firstOrNull { it.userId == groupId }

            val type = conversation?.baseConversation?.conversationType
            when (type) {
                Conversation.ConversationType.GROUP -> {
                    (conversation as GroupConversation).familyGroupChatModel?.name = groupName
                }
                else -> {
                    // do nothing
                }
            }
        }

    }

    /**
     * Zeroes only the local counters; nothing is sent to RongIMClient here.
     */
    fun clearUnreadCounts() {
        synchronized(lock) {
            for (conversation in conversations) {
                conversation.unReadCount = 0
            }
        }
    }

    /**
     * Removes the first match and its id key. If no cached conversation matches, the id key,
     * including a pending mark, stays in targetIds.
     */
    fun removeConversation(targetId: String) {
        synchronized(lock) {
            val conversation = conversations.firstOrNull { it.targetId == targetId }
            if (conversation != null) {
                ConversationService.conversations.remove(conversation)
                ConversationService.targetIds.remove(targetId.toLong())
            }
        }
    }

    /**
     * Empties both structures; callbacks already in flight still add their results afterwards.
     */
    fun clear() {
        synchronized(lock) {
            conversations.clear()
            targetIds.clear()
        }
    }

    /**
     * The empty check short-circuits, so an empty id returns false instead of reaching toLong.
     */
    fun hasConversation(targetId: String): Boolean {
        synchronized(lock) {
            return !TextUtils.isEmpty(targetId) && targetIds.indexOfKey(targetId.toLong()) >= 0
        }
    }

    /**
     * Takes the name and avatar only when the latest message's sender is the target itself. For
     * any other sender user stays null, and callers then fetch the user through UserService.
     */
    private fun toNormalChatConversation(conversation: Conversation): NormalChatConversation {
        var user: User? = null
        val userInfo = conversation.latestMessage?.userInfo
        if (userInfo != null && userInfo.userId == conversation.targetId) {
            val userId = conversation.targetId.toLong()
            user = User()
            user.userId = userId
            user.nickName = userInfo.name
            user.avatarUrl = userInfo.portraitUri.toString()
        }
        return NormalChatConversation(conversation, user)
    }

    /**
     * Starts with a fixed name and the target id as groupId; a fetched FamilyGroupChatModel
     * replaces this model later.
     */
    private fun toGroupConversation(conversation: Conversation): GroupConversation {
        val model = FamilyGroupChatModel()
        model.name = "群聊"
        model.groupId = conversation.targetId.toLong()
        return GroupConversation(conversation,model);
    }

    /**
     * Appends in page order without sorting or de-duplication, so loading the same page twice
     * duplicates entries.
     */
    private fun cacheConversations(list: List<IRichConversation>) {
        synchronized(lock) {
            conversations.addAll(list)
        }
    }

    private class ConversationListCallback(val callBack: ResultCallback<List<IRichConversation>>) : RongIMClient.ResultCallback<List<Conversation>>() {

        override fun onError(code: RongIMClient.ErrorCode?) {
            callBack.onError(Throwable(code?.message))
        }

        /**
         * A null result is reported as an empty page and nothing is cached.
         */
        override fun onSuccess(result: List<Conversation>?) {
            if (result == null) {
                callBack.onResult(listOf<IRichConversation>())
                return
            }
            HappyLog.logErrorTag("test", "size = " + result.size)
            val userIds = ArrayList<Long>()
            val groupId = ArrayList<Long>()
            val list = ArrayList<IRichConversation>()
            // Entries with an empty target id are skipped. Types other than PRIVATE and GROUP are
            // registered in targetIds but never listed.
            for (it in result) {
                if (!TextUtils.isEmpty(it.targetId)) {
                    val targetIdLong = it.targetId.toLong()
                    targetIds.put(targetIdLong, it.targetId)

                        if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                            val conversation = toNormalChatConversation(it)
                            if (conversation.user == null) {
                                userIds.add(targetIdLong)
                            }
                            list.add(conversation)
                        } else if (it.conversationType == Conversation.ConversationType.GROUP) {
                            val conversation = toGroupConversation(it)
                            groupId.add(targetIdLong)
                            list.add(conversation)
                        }
                }
            }
            // The page is cached and delivered before enrichment, and later results change these
            // same objects. Example: a page of 10 with 3 private chats lacking user info and 2
            // groups leads to one getUsers call with 3 ids and 2 separate group requests.
            cacheConversations(list)
            callBack.onResult(list)
            if (userIds.size > 0) {
                HappyLog.logInfoTag("ConversationService", "get user by user id $userIds")
                UserService.getUsers(userIds.toLongArray(), false, UserListCallback(list))
            }

            if (groupId.size > 0) {
                for (id in groupId){
                    fetchGroupInfo(id, GroupModelCallback(list))
                }

            }
        }

    }

    /**
     * Matches users to conversations by userId and ignores users with no match. The whole result
     * is posted in any case.
     */
    private class UserListCallback(val list: List<IRichConversation>) : ResultCallback<ArrayList<User>> {
        override fun onResult(result: ArrayList<User>) {
            for (user in result) {
                val conversation = list.firstOrNull { it.userId == user.userId }
                if (conversation is NormalChatConversation) {
                    conversation.user = user
                }
            }
            UserListEvent.post(result)
        }

        override fun onError(e: Throwable?) {
            HappyLog.logErrorTag("ConversationService", "get user failed:" + e?.message)
        }

    }

    /**
     * Replaces the whole model of the matching group only when the response succeeded and status
     * is not 4; any other outcome keeps the model built by toGroupConversation.
     */
    private class GroupModelCallback(val list: List<IRichConversation>) : HttpCallback<HttpResponse<FamilyGroupChatModel>>() {
        override fun onSuccess(data: HttpResponse<FamilyGroupChatModel>) {
            if (data.isSuccess && data.data.status != 4) {
                val conversation = list.firstOrNull { it.userId == data.data.groupId }
                if (conversation != null && conversation is GroupConversation){
                    conversation.familyGroupChatModel = data.data
                    // 通知更新
                    TargetEvent.post(conversation.targetId)
                }

            }
        }

        override fun onError(error: Throwable) {
        }
    }

    /**
     * Rebuilds the cached wrapper around the fresh Conversation, keeping the old user or group
     * model, and re-sorts the list.
     */
    private class ConversationUpdateCallback(
            val type: Conversation.ConversationType,
            val targetId: String) :
            RongIMClient.ResultCallback<Conversation>() {
        override fun onSuccess(conversation: Conversation?) {
            if (conversation != null) {
                when (type) {
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP -> {
                        synchronized(lock) {
                            val old = conversations.firstOrNull { targetId == it.targetId }
                            if (old != null) {
                                ConversationService.conversations.remove(old)
                                val new = when (old) {
                                    is NormalChatConversation -> NormalChatConversation(conversation, old.user)
                                    is GroupConversation -> GroupConversation(conversation, old.familyGroupChatModel);
                                    else -> null
                                }
                                ConversationService.conversations.add(new!!)
                                ConversationService.conversations.sort()
                                TargetIdEvent.post(targetId)
                            } else if (!hasConversation(targetId)) {
                                onConversationFetched(targetId, type, conversation)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        override fun onError(code: RongIMClient.ErrorCode?) {
            HappyLog.logErrorTag("ConversationService", "update conversation failed:" + code?.message)
        }

    }

    /**
     * Fetch callback for addConversation, which has already marked the id pending.
     */
    private class AddConversationCallback(val targetId: String,
                                          val type: Conversation.ConversationType) :
            RongIMClient.ResultCallback<Conversation>() {
        override fun onSuccess(conversation: Conversation?) {
            onConversationFetched(targetId, type, conversation)
        }

        /**
         * Removes the pending mark so a later addConversation or refresh can try again.
         */
        override fun onError(code: RongIMClient.ErrorCode?) {
            synchronized(lock) {
                targetIds.remove(targetId.toLong())
            }
            HappyLog.logErrorTag("ConversationService", "add conversation failed:" + code?.message)
        }
    }

    /**
     * A PRIVATE conversation whose user is already known is inserted at once. Otherwise the insert
     * waits for the user or group fetch and happens only when that fetch succeeds. A null
     * conversation clears the pending mark. For any other type nothing is added and the mark
     * stays.
     */
    private fun onConversationFetched(targetId: String,
                                      type: Conversation.ConversationType,
                                      conversation: Conversation?) {
        if (conversation == null) {
            synchronized(lock) {
                targetIds.remove(targetId.toLong())
            }
            return
        }
        if (type == Conversation.ConversationType.PRIVATE) {
            val normalChatConversation = toNormalChatConversation(conversation)
            if (normalChatConversation.user == null) {
                UserService.getUser(targetId.toLong(), callback = PrivateUserCallback(normalChatConversation, targetId))
            } else {
                synchronized(lock) {
                    conversations.add(normalChatConversation)
                    conversations.sort()
                    targetIds.put(targetId.toLong(), targetId)
                }
                TargetIdEvent.post(targetId)

            };

        } else if (type == Conversation.ConversationType.GROUP) {
            fetchGroupInfo(targetId.toLong(), GroupInfoCallback(conversation, targetId))

        }
    }

    /**
     * Enqueues an asynchronous HTTP request, and the result arrives in callback.
     */
    private fun fetchGroupInfo(groupId: Long , callback: HttpCallback<HttpResponse<FamilyGroupChatModel>>) {
        ApiClient.getApi().getFamilyOrRoomChatGroup(FamilyGroupChatResult(groupId))
                .enqueue(callback);
    }

    /**
     * Inserts the group only when the response succeeded and status is not 4; otherwise and on
     * error the pending mark stays in targetIds.
     */
    private class GroupInfoCallback(private val conversation: Conversation, private val targetId: String) : HttpCallback<HttpResponse<FamilyGroupChatModel>>() {
        override fun onSuccess(data: HttpResponse<FamilyGroupChatModel>) {
            if (data.isSuccess && data.data.status != 4) {
                val normalChatConversation = GroupConversation(conversation,data.data)
                synchronized(lock) {
                    conversations.add(normalChatConversation)
                    conversations.sort()
                    targetIds.put(targetId.toLong(), targetId)
                }
                TargetIdEvent.post(targetId)
            }
        }

        override fun onError(error: Throwable) {
        }

    }

    /**
     * Inserts the private conversation once its user arrives; a null user or an error leaves the
     * pending mark in place.
     */
    private class PrivateUserCallback(
            val conversation: NormalChatConversation,
            val targetId: String) :
            ResultCallback<User> {
        override fun onResult(result: User?) {
            if (result != null) {
                synchronized(lock) {
                    conversation.user = result
                    conversations.add(conversation)
                    conversations.sort()
                    targetIds.put(targetId.toLong(), targetId)
                }
                TargetIdEvent.post(targetId)
            }
        }

        override fun onError(e: Throwable?) {
            HappyLog.logErrorTag("ConversationService", "get user failed:" + e?.message)
        }

    }

    /**
     * Requests 10 conversations of both types, older than the time cursor; the cursor is 0 for the
     * first page.
     */
    private fun loadConversationPage(time: Long, callBack: ResultCallback<List<IRichConversation>>) {
        RongIMClient.getInstance().getConversationListByPage(
                ConversationListCallback(callBack),
                time,
                10,
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
        )
    }
}
