// Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.RongIMClient): the IM client, working in
// memory. connect() makes the token's user (the token's text before any '@') the current one; messages
// sent are stored per conversation with ids, times, direction and status and handed to the in-process
// server (LocalImServer), which passes them to the clients they are addressed to; received messages
// are stored, raise the unread count and reach the receive listener. Results and listeners are posted
// to the main Looper, so they arrive after the call returns, as the app's callers expect (where no main
// Looper exists, as on a plain JVM, they run at once on the calling thread).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    // ---- result and listener types ----

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow this one. */
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        /**
         * PARAMETER_ERROR through REJECTED_BY_BLACKLIST carry numbers and texts chosen by this
         * stub, which differ from the codes the SDK reports, so no caller logic should be keyed to
         * these values.
         */
        PARAMETER_ERROR(1001, "parameter error"),
        APP_NOT_CONNECT(1002, "not connected"),
        NOT_IN_CHATROOM(1003, "not in the chat room"),
        MESSAGE_NOT_FOUND(1004, "message not found"),
        /**
         * This stub never returns REJECTED_BY_BLACKLIST. The SDK returns it when the recipient has
         * blocked the sender.
         */
        REJECTED_BY_BLACKLIST(1005, "rejected by blacklist");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        TOKEN_INCORRECT, UNKNOWN
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum TimestampOrder {
        RC_TIMESTAMP_DESC, RC_TIMESTAMP_ASC
    }

    // ---- the client's local store ----

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean top;
        boolean listed = true;
        Conversation.ConversationNotificationStatus notify = Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        long time() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getSentTime();
        }
    }

    private static final class Store {
        final Map<String, Conv> convs = new LinkedHashMap<>();
        int nextId = 1;
    }

    private static final RongIMClient DEFAULT = new RongIMClient();

    private final Map<String, Store> stores = new HashMap<>();
    private String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private OnReceiveMessageListener receiveListener;
    private OnRecallMessageListener recallListener;
    private ConnectionStatusListener statusListener;

    RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return DEFAULT;
    }

    /** Names a content type so received bodies of its object name are rebuilt as that class. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        LocalImServer.register(type);
    }

    /**
     * Any token whose text before '@' is not blank is accepted, and that text becomes the user id.
     * The SDK instead checks the token with its server and fails with TOKEN_INCORRECT for a token
     * it did not issue.
     */
    public static void connect(String token, ConnectCallback callback) {
        DEFAULT.connectClient(token, callback);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        DEFAULT.setReceiveListener(listener);
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        DEFAULT.recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        DEFAULT.statusListener = listener;
    }

    // ---- connection ----

    void setReceiveListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    void connectClient(String token, final ConnectCallback callback) {
        final String id = token == null ? "" : token.split("@", 2)[0].trim();
        if (id.isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.TOKEN_INCORRECT);
                    }
                }
            });
            return;
        }
        if (userId != null && !userId.equals(id)) {
            LocalImServer.goOffline(this, userId);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (LocalImServer.LOCK) {
            userId = id;
            if (!stores.containsKey(id)) {
                stores.put(id, new Store());
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                }
            }
        });
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(id);
                }
            }
        });
        LocalImServer.goOnline(this, id);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Goes offline; the user's local store stays readable. */
    public void disconnect() {
        LocalImServer.goOffline(this, userId);
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Goes offline and drops the current user. */
    public void logout() {
        disconnect();
        synchronized (LocalImServer.LOCK) {
            userId = null;
        }
    }

    void kickedOffline() {
        LocalImServer.goOffline(this, null);
        setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(newStatus);
                }
            });
        }
    }

    // ---- sending ----

    /** The three send callback shapes, seen as one. */
    private interface Sink {
        void attached(Message m);

        void progress(Message m, int p);

        void success(Message m);

        void error(Message m, ErrorCode code);
    }

    private static Sink sink(final IRongCallback.ISendMessageCallback cb) {
        return new Sink() {
            public void attached(Message m) {
                if (cb != null) cb.onAttached(m);
            }

            public void progress(Message m, int p) {
                if (cb instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) cb).onProgress(m, p);
                }
            }

            public void success(Message m) {
                if (cb != null) cb.onSuccess(m);
            }

            public void error(Message m, ErrorCode code) {
                if (cb != null) cb.onError(m, code);
            }
        };
    }

    /**
     * pushContent and pushData are ignored here, in sendMediaMessage, in sendImageMessage and in
     * recallMessage. The SDK uses them for the push notification shown to a recipient who is
     * offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        send(message, sink(callback), false);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        send(message, sink(callback), true);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback cb) {
        send(message, new Sink() {
            public void attached(Message m) {
                if (cb != null) cb.onAttached(m);
            }

            public void progress(Message m, int p) {
                if (cb != null) cb.onProgress(m, p);
            }

            public void success(Message m) {
                if (cb != null) cb.onSuccess(m);
            }

            public void error(Message m, ErrorCode code) {
                if (cb != null) cb.onError(m, code);
            }
        }, true);
    }

    private void send(final Message m, final Sink sink, boolean media) {
        MessageContent content = m == null ? null : m.getContent();
        final String objectName = LocalImServer.objectNameOf(content);
        if (objectName == null || m.getConversationType() == null || m.getTargetId() == null
                || m.getTargetId().isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    sink.error(m, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final boolean chatRoom = m.getConversationType() == Conversation.ConversationType.CHATROOM;
        final boolean persisted = !chatRoom && (LocalImServer.flagOf(content) & MessageTag.ISPERSISTED) != 0;
        ErrorCode failure = null;
        synchronized (LocalImServer.LOCK) {
            if (userId == null) {
                failure = ErrorCode.APP_NOT_CONNECT;
            } else {
                m.setObjectName(objectName);
                m.setSenderUserId(userId);
                m.setMessageDirection(Message.MessageDirection.SEND);
                m.setSentStatus(Message.SentStatus.SENDING);
                m.setSentTime(LocalImServer.now());
                if (persisted) {
                    store(m);
                }
            }
        }
        if (failure == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    sink.attached(m);
                }
            });
            if (!connected()) {
                failure = ErrorCode.APP_NOT_CONNECT;
            } else if (chatRoom && !LocalImServer.inRoom(this, m.getTargetId())) {
                failure = ErrorCode.NOT_IN_CHATROOM;
            }
        }
        if (failure != null) {
            if (m.getSenderUserId() != null) {
                m.setSentStatus(Message.SentStatus.FAILED);
                update(m);
            }
            final ErrorCode code = failure;
            post(new Runnable() {
                @Override
                public void run() {
                    sink.error(m, code);
                }
            });
            return;
        }
        if (media && content instanceof MediaMessageContent) {
            // "uploading" in process: the remote address of the file is its local one
            MediaMessageContent media1 = (MediaMessageContent) content;
            if (media1.getMediaUrl() == null) {
                media1.setMediaUrl(media1.getLocalPath());
            }
            // Progress is reported once, at 100, and nothing is uploaded. The SDK uploads the
            // file, reports progress in steps and sets the remote address it got back.
            post(new Runnable() {
                @Override
                public void run() {
                    sink.progress(m, 100);
                }
            });
        }
        LocalImServer.Envelope e = LocalImServer.envelope(m.getConversationType(), m.getTargetId(), userId, content);
        m.setUId(e.uid);
        m.setSentTime(e.sentTime);
        m.setSentStatus(Message.SentStatus.SENT);
        update(m);
        LocalImServer.route(this, e);
        post(new Runnable() {
            @Override
            public void run() {
                sink.success(m);
            }
        });
    }

    /** Stores a message the app makes locally as if it had been sent. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, final ResultCallback<Message> callback) {
        final Message m = Message.obtain(targetId, type, content);
        final ErrorCode failure;
        synchronized (LocalImServer.LOCK) {
            if (userId == null) {
                failure = ErrorCode.APP_NOT_CONNECT;
            } else if (m.getObjectName() == null || targetId == null) {
                failure = ErrorCode.PARAMETER_ERROR;
            } else {
                failure = null;
                m.setSenderUserId(userId);
                m.setMessageDirection(Message.MessageDirection.SEND);
                m.setSentStatus(sentStatus);
                m.setSentTime(sentTime);
                store(m);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onSuccess(copy(m));
                } else {
                    callback.onError(failure);
                }
            }
        });
    }

    // ---- receiving (called by LocalImServer) ----

    void receive(LocalImServer.Envelope e) {
        MessageContent content = LocalImServer.decode(e);
        final Message m = new Message();
        m.setConversationType(e.type);
        m.setTargetId(e.type == Conversation.ConversationType.PRIVATE ? e.senderUserId : e.targetId);
        m.setUId(e.uid);
        m.setSenderUserId(e.senderUserId);
        m.setObjectName(e.objectName);
        m.setContent(content);
        m.setSentTime(e.sentTime);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        synchronized (LocalImServer.LOCK) {
            if (userId == null) {
                return;
            }
            m.setReceivedTime(LocalImServer.now());
            if (e.type != Conversation.ConversationType.CHATROOM && (e.flag & MessageTag.ISPERSISTED) != 0) {
                Conv conv = store(m);
                if ((e.flag & MessageTag.ISCOUNTED) != 0) {
                    conv.unread++;
                }
            }
        }
        final OnReceiveMessageListener listener = receiveListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // left is always 0 here, even while goOnline hands over several waiting
                    // offline messages one after another. The SDK counts down the messages still
                    // to come in a batch, so code that waits for left == 0 runs once per message
                    // with this stub.
                    listener.onReceived(m, 0);
                }
            });
        }
    }

    void recalled(String uid, RecallNotificationMessage notice, Conversation.ConversationType type, String roomId) {
        Message held = null;
        synchronized (LocalImServer.LOCK) {
            Message stored = findByUid(uid);
            if (stored != null) {
                stored.setContent(notice);
                stored.setObjectName(LocalImServer.objectNameOf(notice));
                held = copy(stored);
            } else if (type == Conversation.ConversationType.CHATROOM && LocalImServer.inRoom(this, roomId)) {
                held = new Message();
                held.setConversationType(type);
                held.setTargetId(roomId);
                held.setUId(uid);
                held.setSenderUserId(notice.getOperatorId());
                held.setMessageDirection(Message.MessageDirection.RECEIVE);
                held.setObjectName(LocalImServer.objectNameOf(notice));
                held.setContent(notice);
            }
        }
        final OnRecallMessageListener listener = recallListener;
        if (held != null && listener != null) {
            final Message m = held;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageRecalled(m, notice);
                }
            });
        }
    }

    boolean hasConversation(Conversation.ConversationType type, String targetId) {
        Store s = store();
        return s != null && s.convs.containsKey(key(type, targetId));
    }

    // ---- messages ----

    /** Replaces a message this user sent with a recall notice, here and on the receivers' side. */
    public void recallMessage(final Message message, String pushContent,
                              final ResultCallback<RecallNotificationMessage> callback) {
        ErrorCode failure = null;
        RecallNotificationMessage notice = null;
        synchronized (LocalImServer.LOCK) {
            if (userId == null || !connected()) {
                failure = ErrorCode.APP_NOT_CONNECT;
            } else if (message == null || message.getUId() == null
                    || message.getMessageDirection() != Message.MessageDirection.SEND) {
                failure = ErrorCode.PARAMETER_ERROR;
            } else {
                notice = new RecallNotificationMessage(userId, LocalImServer.now(), message.getObjectName());
                Message stored = findByUid(message.getUId());
                if (stored != null) {
                    stored.setContent(notice);
                    stored.setObjectName(LocalImServer.objectNameOf(notice));
                }
            }
        }
        if (notice != null) {
            LocalImServer.routeRecall(this, message.getUId(), notice, message.getConversationType(), message.getTargetId());
        }
        final ErrorCode code = failure;
        final RecallNotificationMessage result = notice;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (code == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(code);
                }
            }
        });
    }

    /** Fetches a received media body: in process the remote file is the local one. */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        final MessageContent content = message == null ? null : message.getContent();
        if (!(content instanceof MediaMessageContent) || ((MediaMessageContent) content).getMediaUrl() == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        MediaMessageContent media = (MediaMessageContent) content;
        // Nothing is fetched: the local path is set to the media URL and progress jumps straight
        // to 100. The SDK downloads the file and reports progress as it goes.
        media.setLocalPath(media.getMediaUrl());
        synchronized (LocalImServer.LOCK) {
            Message stored = findById(message.getMessageId());
            if (stored != null && stored.getContent() instanceof MediaMessageContent) {
                ((MediaMessageContent) stored.getContent()).setLocalPath(media.getMediaUrl());
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** Messages older than oldestMessageId (-1: from the latest), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                int end = conv.messages.size();
                for (int i = 0; oldestMessageId > 0 && i < conv.messages.size(); i++) {
                    if (conv.messages.get(i).getMessageId() == oldestMessageId) {
                        end = i;
                    }
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(copy(conv.messages.get(i)));
                }
            }
        }
        succeed(callback, result);
    }

    /** Up to before messages sent before dateTime and up to after messages from it on, oldest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int before,
                                   int after, ResultCallback<List<Message>> callback) {
        List<Message> older = new ArrayList<>();
        List<Message> newer = new ArrayList<>();
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                for (Message m : conv.messages) {
                    (m.getSentTime() < dateTime ? older : newer).add(copy(m));
                }
            }
        }
        List<Message> result = new ArrayList<>(older.subList(Math.max(0, older.size() - before), older.size()));
        result.addAll(newer.subList(0, Math.min(after, newer.size())));
        succeed(callback, result);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found;
        synchronized (LocalImServer.LOCK) {
            Message stored = uid == null ? null : findByUid(uid);
            found = stored == null ? null : copy(stored);
        }
        succeed(callback, found);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean any = false;
        synchronized (LocalImServer.LOCK) {
            Store s = store();
            if (s != null && messageIds != null) {
                for (Conv conv : s.convs.values()) {
                    for (int i = conv.messages.size() - 1; i >= 0; i--) {
                        for (int id : messageIds) {
                            if (conv.messages.get(i).getMessageId() == id) {
                                conv.messages.remove(i);
                                any = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        succeed(callback, any);
    }

    /** Deletes the conversation's messages sent at or before recordTime (0: all of them). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, final OperationCallback callback) {
        // cleanRemote is ignored and only this client's local store is cleared. With cleanRemote
        // true, the SDK also deletes the conversation's messages kept on its server.
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0; i--) {
                    if (recordTime <= 0 || conv.messages.get(i).getSentTime() <= recordTime) {
                        conv.messages.remove(i);
                    }
                }
                conv.unread = 0;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Message stored = findById(messageId);
            done = stored != null;
            if (done) {
                stored.setExtra(extra);
            }
        }
        succeed(callback, done);
    }

    /** Keeps the message's current sent status in the store. */
    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Message stored = message == null ? null : findById(message.getMessageId());
            done = stored != null;
            if (done) {
                stored.setSentStatus(message.getSentStatus());
            }
        }
        succeed(callback, done);
    }

    // ---- conversations ----

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            result = conv == null || !conv.listed ? null : snapshot(conv);
        }
        succeed(callback, result);
    }

    /** The listed conversations of the given types (all types when none), pinned first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conv> convs = convs(types, false);
        Collections.sort(convs, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time(), a.time()));
        succeed(callback, snapshots(convs, Integer.MAX_VALUE));
    }

    /** One page of conversations, newest first: those whose latest message is older than timeStamp (0: from the newest). */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conv> convs = convs(types, false);
        Collections.sort(convs, (a, b) -> Long.compare(b.time(), a.time()));
        List<Conv> page = new ArrayList<>();
        for (Conv c : convs) {
            if (timeStamp <= 0 || c.time() < timeStamp) {
                page.add(c);
            }
        }
        succeed(callback, snapshots(page, count));
    }

    /** The conversations set to do-not-disturb. */
    public void getBlockedConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        succeed(callback, snapshots(convs(types, true), Integer.MAX_VALUE));
    }

    /** Takes the conversation off the list; its messages stay, and a new message lists it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            done = conv != null && conv.listed;
            if (conv != null) {
                conv.listed = false;
                conv.unread = 0;
            }
        }
        succeed(callback, done);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, true);
            done = conv != null;
            if (done) {
                conv.top = isTop;
                conv.listed = true;
            }
        }
        finish(callback, done, done);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus result;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            result = conv == null ? Conversation.ConversationNotificationStatus.NOTIFY : conv.notify;
        }
        finish(callback, result, store() != null);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, true);
            done = conv != null && notificationStatus != null;
            if (done) {
                conv.notify = notificationStatus;
            }
        }
        finish(callback, notificationStatus, done);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            count = conv == null ? 0 : conv.unread;
        }
        finish(callback, count, store() != null);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Conv conv : convs(null, false)) {
            count += conv.unread;
        }
        finish(callback, count, store() != null);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LocalImServer.LOCK) {
            Conv conv = conv(type, targetId, false);
            done = conv != null;
            if (done) {
                conv.unread = 0;
                for (Message m : conv.messages) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        m.getReceivedStatus().setRead();
                    }
                }
            }
        }
        finish(callback, done, store() != null);
    }

    // ---- chat rooms ----

    /** Joins a chat room; with defMessageCount > 0 that many of its latest messages reach the receive listener. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        if (!connected() || chatRoomId == null) {
            operation(callback, chatRoomId == null ? ErrorCode.PARAMETER_ERROR : ErrorCode.APP_NOT_CONNECT);
            return;
        }
        LocalImServer.joinRoom(this, chatRoomId);
        operation(callback, null);
        // Only a count above 0 replays messages here. In the SDK, -1 fetches none and 0 fetches a
        // default number of recent messages.
        if (defMessageCount > 0) {
            List<LocalImServer.Envelope> log = LocalImServer.roomLog(chatRoomId);
            for (LocalImServer.Envelope e : log.subList(Math.max(0, log.size() - defMessageCount), log.size())) {
                receive(e);
            }
        }
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (!connected()) {
            operation(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        operation(callback, LocalImServer.quitRoom(this, chatRoomId) ? null : ErrorCode.NOT_IN_CHATROOM);
    }

    /**
     * A page of a chat room's kept messages. DESC: those sent before recordTime (0: from the newest),
     * newest first; ASC: those sent after recordTime, oldest first. The time passed back is that of the
     * page's last message, to ask the next page from.
     */
    public void getChatroomHistoryMessages(String chatRoomId, long recordTime, int count, TimestampOrder order,
                                           final IRongCallback.IChatRoomHistoryMessageCallback callback) {
        if (!connected()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(ErrorCode.APP_NOT_CONNECT);
                }
            });
            return;
        }
        boolean desc = order != TimestampOrder.RC_TIMESTAMP_ASC;
        List<LocalImServer.Envelope> log = LocalImServer.roomLog(chatRoomId);
        if (desc) {
            Collections.reverse(log);
        }
        final List<Message> page = new ArrayList<>();
        long sync = recordTime;
        for (LocalImServer.Envelope e : log) {
            if (page.size() >= count) {
                break;
            }
            boolean inPage = desc ? (recordTime <= 0 || e.sentTime < recordTime) : e.sentTime > recordTime;
            if (inPage) {
                Message m = new Message();
                m.setConversationType(Conversation.ConversationType.CHATROOM);
                m.setTargetId(chatRoomId);
                m.setUId(e.uid);
                m.setSenderUserId(e.senderUserId);
                m.setObjectName(e.objectName);
                m.setContent(LocalImServer.decode(e));
                m.setSentTime(e.sentTime);
                boolean mine = e.senderUserId != null && e.senderUserId.equals(userId);
                m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
                m.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
                page.add(m);
                sync = e.sentTime;
            }
        }
        final long syncTime = sync;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(page, syncTime);
            }
        });
    }

    // ---- store helpers (callers hold LocalImServer.LOCK where they change the store) ----

    private Store store() {
        return userId == null ? null : stores.get(userId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        Store s = store();
        if (s == null || type == null || targetId == null) {
            return null;
        }
        Conv conv = s.convs.get(key(type, targetId));
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            s.convs.put(key(type, targetId), conv);
        }
        return conv;
    }

    /** Adds a copy of the message to its conversation (giving it an id) and lists the conversation. */
    private Conv store(Message m) {
        Conv conv = conv(m.getConversationType(), m.getTargetId(), true);
        if (m.getMessageId() <= 0 || findById(m.getMessageId()) == null) {
            m.setMessageId(store().nextId++);
            int at = conv.messages.size();
            while (at > 0 && conv.messages.get(at - 1).getSentTime() > m.getSentTime()) {
                at--;
            }
            conv.messages.add(at, copy(m));
        } else {
            update(m);
        }
        conv.listed = true;
        return conv;
    }

    /** Writes the message's fields over its stored copy, if it has one. */
    private void update(Message m) {
        synchronized (LocalImServer.LOCK) {
            Store s = store();
            if (s == null || m.getMessageId() <= 0) {
                return;
            }
            for (Conv conv : s.convs.values()) {
                for (int i = 0; i < conv.messages.size(); i++) {
                    if (conv.messages.get(i).getMessageId() == m.getMessageId()) {
                        conv.messages.set(i, copy(m));
                        return;
                    }
                }
            }
        }
    }

    private Message findById(int id) {
        Store s = store();
        if (s != null && id > 0) {
            for (Conv conv : s.convs.values()) {
                for (Message m : conv.messages) {
                    if (m.getMessageId() == id) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    private Message findByUid(String uid) {
        Store s = store();
        if (s != null) {
            for (Conv conv : s.convs.values()) {
                for (Message m : conv.messages) {
                    if (uid.equals(m.getUId())) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** The listed conversations of the given types (all when none), or only the do-not-disturb ones. */
    private List<Conv> convs(Conversation.ConversationType[] types, boolean blockedOnly) {
        List<Conv> result = new ArrayList<>();
        synchronized (LocalImServer.LOCK) {
            Store s = store();
            if (s == null) {
                return result;
            }
            List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
            for (Conv conv : s.convs.values()) {
                if (conv.listed && (wanted == null || wanted.contains(conv.type))
                        && (!blockedOnly || conv.notify == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                    result.add(conv);
                }
            }
        }
        return result;
    }

    private static Conversation snapshot(Conv conv) {
        Conversation c = new Conversation();
        c.setConversationType(conv.type);
        c.setTargetId(conv.targetId);
        c.setTop(conv.top);
        c.setUnreadMessageCount(conv.unread);
        c.setNotificationStatus(conv.notify);
        if (!conv.messages.isEmpty()) {
            Message last = conv.messages.get(conv.messages.size() - 1);
            c.setLatestMessage(last.getContent());
            c.setLatestMessageId(last.getMessageId());
            c.setObjectName(last.getObjectName());
            c.setSenderUserId(last.getSenderUserId());
            c.setSentTime(last.getSentTime());
            c.setReceivedTime(last.getReceivedTime());
            c.setSentStatus(last.getSentStatus());
        }
        return c;
    }

    private List<Conversation> snapshots(List<Conv> convs, int count) {
        List<Conversation> result = new ArrayList<>();
        synchronized (LocalImServer.LOCK) {
            for (Conv conv : convs) {
                if (result.size() >= count) {
                    break;
                }
                result.add(snapshot(conv));
            }
        }
        return result;
    }

    private static Message copy(Message m) {
        Message c = new Message();
        c.setConversationType(m.getConversationType());
        c.setTargetId(m.getTargetId());
        c.setMessageId(m.getMessageId());
        c.setUId(m.getUId());
        c.setMessageDirection(m.getMessageDirection());
        c.setSenderUserId(m.getSenderUserId());
        c.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus() == null ? 0 : m.getReceivedStatus().getFlag()));
        c.setSentStatus(m.getSentStatus());
        c.setReceivedTime(m.getReceivedTime());
        c.setSentTime(m.getSentTime());
        c.setObjectName(m.getObjectName());
        c.setContent(m.getContent());
        c.setExtra(m.getExtra());
        return c;
    }

    // ---- callback delivery ----

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    /** Success with the result while a user is current, else APP_NOT_CONNECT. */
    private <T> void succeed(ResultCallback<T> callback, T result) {
        finish(callback, result, store() != null);
    }

    private <T> void finish(final ResultCallback<T> callback, final T result, final boolean ok) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(ErrorCode.APP_NOT_CONNECT);
                }
            }
        });
    }

    private static void operation(final OperationCallback callback, final ErrorCode error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
