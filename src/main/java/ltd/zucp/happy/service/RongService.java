/*
 * A single lazily created instance registers the library's receive and recall listeners once, when
 * it is built. Received messages go first to ImMessageDispatcher and then, for private and group
 * chats only, to the listeners registered for their target id in messageListeners. The connection
 * needs a token: startTokenFetch asks the server for one and then connects, reconnectIfNeeded
 * reuses a cached token, and logout drops the token and all listeners. Sending methods wrap the
 * content in a Message aimed at the string form of a numeric target id, and some of them add the
 * conversation to ConversationService first.
 */
package ltd.zucp.happy.service;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.ImRegisterRequest;
import ltd.zucp.happy.data.response.ImRegisterResponse;
import ltd.zucp.happy.dispatch.ImMessageDispatcher;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;

/**
 * The app's IM connection and private/group chat calls (RongCloud): token fetch and connect, sending
 * (the attribute JSON travels in the message extra), history, unread, top and do-not-disturb state,
 * and per-conversation listeners for received messages.
 */
public class RongService {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * building two instances and registering the library listeners twice.
     */
    private static RongService instance;

    /**
     * Keyed by target id as a string, since received messages carry it that way; a long id of 1001
     * is stored under "1001".
     */
    private final Map<String, List<ResultCallback<Message>>> messageListeners = new HashMap<>();
    /**
     * Cached after a successful fetch so reconnectIfNeeded can connect again without a new
     * request; logout clears it.
     */
    private String token;
    /**
     * True while an IM register request is in flight, so repeated startTokenFetch calls do not
     * send a second one.
     */
    private boolean fetching;

    public static synchronized RongService getInstance() {
        if (instance == null) {
            instance = new RongService();
        }
        return instance;
    }

    private RongService() {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                onMessageReceived(message);
                return false;
            }
        });
        // Recalls go only to ImMessageDispatcher; per-conversation listeners are not told.
        RongIMClient.setOnRecallMessageListener((message, recallNotificationMessage) -> {
            ImMessageDispatcher.getInstance().onMessageRecalled(message, recallNotificationMessage);
            return true;
        });
    }

    // ---- connection ----

    /** Asks the server for an IM token, then connects with it. */
    public void startTokenFetch() {
        // A logged-out user has no token to get, and a pending request already covers the call.
        if (fetching || !UserManager.getInstance().isLoggedIn()) {
            return;
        }
        fetching = true;
        User user = UserManager.getInstance().getUser();
        // A missing user sends an empty nickname and avatar rather than nulls.
        ImRegisterRequest request = new ImRegisterRequest(user == null ? "" : user.getNickName(),
                user == null ? "" : user.getAvatarUrl(), 0);
        ApiClient.getApi().imRegister(request).enqueue(new HttpCallback2<ImRegisterResponse>() {
            @Override
            protected void onFinish() {
                // The flag is reset both here and in onData, so either path lets a later call
                // fetch again.
                fetching = false;
            }

            @Override
            public void onData(ImRegisterResponse data) {
                fetching = false;
                // An empty or missing token skips connecting and leaves any earlier token in
                // place.
                if (data != null && !TextUtils.isEmpty(data.getToken())) {
                    token = data.getToken();
                    connect();
                }
            }
        });
    }

    private void connect() {
        // Success and failure are only logged; nothing retries here, so a later reconnectIfNeeded
        // call is what tries again.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                HappyLog.logError("im connected: " + userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                HappyLog.logError("im connect failed: " + errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    public void reconnectIfNeeded() {
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        // With no cached token a full fetch is needed, which connects once it returns a token;
        // otherwise the cached token is tried again.
        if (TextUtils.isEmpty(token)) {
            startTokenFetch();
        } else {
            connect();
        }
    }

    /**
     * Drops the connection but keeps the token and listeners, unlike logout.
     */
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        // Clearing the token forces a fresh fetch on the next login, and resetting fetching lets
        // that fetch start even if an old request is still pending; the previous session's
        // listeners are dropped too.
        token = null;
        fetching = false;
        messageListeners.clear();
        RongIMClient.getInstance().logout();
    }

    // ---- receiving ----

    private void onMessageReceived(Message message) {
        try {
            // Dispatcher failures are caught and logged so the message still reaches the
            // per-conversation listeners below.
            ImMessageDispatcher.getInstance().dispatchMessage(message);
        } catch (Exception e) {
            HappyLog.logError("dispatch failed: " + e.getMessage());
        }
        Conversation.ConversationType type = message.getConversationType();
        // Other conversation types reach only the dispatcher.
        if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.GROUP) {
            dispatchMessage(message);
        }
    }

    /** Hands a chat message to the listeners of its conversation. */
    public void dispatchMessage(Message message) {
        List<ResultCallback<Message>> listeners = messageListeners.get(message.getTargetId());
        if (listeners != null) {
            // Iterates over a copy, so a listener may add or remove listeners from inside onResult
            // without breaking the loop.
            for (ResultCallback<Message> listener : new ArrayList<>(listeners)) {
                listener.onResult(message);
            }
        }
    }

    public void addMessageListener(long targetId, ResultCallback<Message> listener) {
        // The numeric id is keyed as a string to match Message.getTargetId in dispatchMessage.
        String key = String.valueOf(targetId);
        List<ResultCallback<Message>> listeners = messageListeners.get(key);
        if (listeners == null) {
            listeners = new ArrayList<>();
            messageListeners.put(key, listeners);
        }
        // The same listener added twice for one target is kept once, so it hears each message
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(long targetId, ResultCallback<Message> listener) {
        List<ResultCallback<Message>> listeners = messageListeners.get(String.valueOf(targetId));
        if (listeners != null) {
            // An emptied list stays in the map and is reused by the next add for that target.
            listeners.remove(listener);
        }
    }

    // ---- sending ----

    private static Message obtain(long targetId, Conversation.ConversationType type, MessageContent content, String extra) {
        Message message = Message.obtain(String.valueOf(targetId), type, content);
        // A null extra leaves the message's extra unset; any other value, such as the attribute
        // JSON, is set on it.
        if (extra != null) {
            message.setExtra(extra);
        }
        return message;
    }

    public void sendMessage(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                             IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(obtain(targetId, type, content, extra), null, null, callback);
    }

    /**
     * Goes through sendMessage unchanged, so location messages are not added to the conversation
     * list.
     */
    public void sendLocationMessage(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                                     IRongCallback.ISendMessageCallback callback) {
        sendMessage(targetId, content, type, extra, callback);
    }

    public void sendImageMessage(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                                  RongIMClient.SendImageMessageCallback callback) {
        // Image sends are not recorded in ConversationService; only sendMessageAndRecord and the
        // methods built on it are.
        RongIMClient.getInstance().sendImageMessage(obtain(targetId, type, content, extra), null, null, callback);
    }

    public void sendMediaMessage(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                                  IRongCallback.ISendMediaMessageCallback callback) {
        RongIMClient.getInstance().sendMediaMessage(obtain(targetId, type, content, extra), null, null, callback);
    }

    /** Sends and records the conversation in the conversation list. */
    public void sendMessageAndRecord(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                                     IRongCallback.ISendMessageCallback callback) {
        // The conversation is recorded before the send, so it stays listed even when the send
        // fails.
        ConversationService.INSTANCE.addConversation(String.valueOf(targetId), type);
        sendMessage(targetId, content, type, extra, callback);
    }

    public void sendMessageWithResult(long targetId, MessageContent content, Conversation.ConversationType type, String extra,
                                      ResultCallback<Message> callback) {
        // Adapts the send callback to ResultCallback: onAttached is ignored, success passes the
        // sent message on, and an error code becomes an IllegalStateException whose message is the
        // code's text; a null callback is allowed.
        sendMessageAndRecord(targetId, content, type, extra, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onResult(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(new IllegalStateException(String.valueOf(errorCode)));
                }
            }
        });
    }

    public void sendTextMessage(long targetId, String text, String extra, Conversation.ConversationType type,
                                IRongCallback.ISendMessageCallback callback) {
        // Text and extra come before the conversation type in this method's arguments.
        sendMessageAndRecord(targetId, TextMessage.obtain(text), type, extra, callback);
    }

    /** Re-sends a stored message as it is. */
    public void sendRawMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        // Sends the message as given, without recording the conversation or changing its extra.
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }

    /** A failed send is kept as failed in the local store and reported to the callback. */
    public void handleSendError(Message message, RongIMClient.ErrorCode errorCode, RongIMClient.ResultCallback<Message> callback) {
        HappyLog.logError("im send failed: " + errorCode);
        if (message != null) {
            // The FAILED status is written back to the local store with no callback, so whether
            // that write worked is not reported.
            message.setSentStatus(Message.SentStatus.FAILED);
            RongIMClient.getInstance().setMessageSentStatus(message, null);
        }
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    public void handleSendError(Message message, RongIMClient.ErrorCode errorCode) {
        handleSendError(message, errorCode, null);
    }

    // ---- history and conversation state ----

    public void getHistoryMessages(long targetId, int oldestMessageId, Conversation.ConversationType type,
                                    ResultCallback<List<Message>> callback) {
        // Pages of 20 messages for the given oldest message id; this callback must not be null, as
        // neither branch checks it.
        RongIMClient.getInstance().getHistoryMessages(type, String.valueOf(targetId), oldestMessageId, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null result becomes an empty list, so callers can iterate without a
                        // null check.
                        callback.onResult(messages == null ? new ArrayList<>() : messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        callback.onError(new IllegalStateException(String.valueOf(errorCode)));
                    }
                });
    }

    public void deleteMessages(int messageId, RongIMClient.ResultCallback<Boolean> callback) {
        // Deletes a single message by wrapping its id in a one-element array.
        RongIMClient.getInstance().deleteMessages(new int[]{messageId}, callback);
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, 0, false, callback);
    }

    public void clearUnreadStatus(long targetId, Conversation.ConversationType type) {
        // Null callbacks here and in removeConversation mean the outcome is not reported to the
        // caller.
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, String.valueOf(targetId), null);
    }

    public void removeConversation(long targetId, Conversation.ConversationType type) {
        RongIMClient.getInstance().removeConversation(type, String.valueOf(targetId), null);
    }

    public void getBlockedConversations(RongIMClient.ResultCallback<List<Conversation>> callback) {
        // Only private and group conversations are asked for.
        RongIMClient.getInstance().getBlockedConversationList(callback,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    public void getNotificationStatus(long targetId, Conversation.ConversationType type,
                                      RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, String.valueOf(targetId), callback);
    }

    public void setNotificationStatus(long targetId, Conversation.ConversationNotificationStatus status,
                                      Conversation.ConversationType type,
                                      RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, String.valueOf(targetId), status, callback);
    }

    public void isConversationTop(long targetId, Conversation.ConversationType type, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().getConversation(type, String.valueOf(targetId), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A conversation that does not exist is reported as not on top; the callback must
                // not be null.
                callback.onSuccess(conversation != null && conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void setConversationTop(long targetId, boolean top, Conversation.ConversationType type,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, String.valueOf(targetId), top, callback);
    }
}
