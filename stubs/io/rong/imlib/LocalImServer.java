// Part of the stand-in for the unserved RongCloud IM SDK: not an SDK class. It is the in-process
// "IM server" the stand-in's clients talk to: it knows which client is connected as which user, routes
// each sent message to the users it is addressed to (a private target, the clients that take part in a
// group, the members of a chat room), keeps messages for users who are offline and each chat room's log.
// Two entry points are for hosts and tests: connectOtherClient() (a second client in the same process,
// e.g. the other side of a private chat) and deliver() (a message pushed by the server to users).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalImServer {

    /** One message as the server holds it: who sent it where, its object name and encoded body. */
    static final class Envelope {
        final String uid;
        final Conversation.ConversationType type;
        final String targetId;
        final String senderUserId;
        String objectName;
        final int flag;
        final long sentTime;
        byte[] data;
        MessageContent original;

        Envelope(String uid, Conversation.ConversationType type, String targetId, String senderUserId,
                 String objectName, int flag, long sentTime, MessageContent content) {
            this.uid = uid;
            this.type = type;
            this.targetId = targetId;
            this.senderUserId = senderUserId;
            this.objectName = objectName;
            this.flag = flag;
            this.sentTime = sentTime;
            this.original = content;
            this.data = content == null ? null : content.encode();
        }
    }

    static final Object LOCK = new Object();

    private static final Map<String, RongIMClient> online = new HashMap<>();
    private static final Map<String, List<Envelope>> offline = new HashMap<>();
    private static final Map<String, Set<RongIMClient>> roomMembers = new HashMap<>();
    private static final Map<String, List<Envelope>> roomLogs = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static long lastTime;
    private static long uidSeq;

    private LocalImServer() {
    }

    /**
     * Connects a further client in this process with {@code token} (the user id is the token's text
     * before any '@') and sets its receive listener; returns the connected client, whose instance
     * methods (sendMessage, getConversationList, ...) act for that user.
     */
    public static RongIMClient connectOtherClient(String token, RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient client = new RongIMClient();
        client.setReceiveListener(listener);
        client.connectClient(token, null);
        return client;
    }

    /**
     * Pushes a message from the server as if {@code senderUserId} had sent it to {@code targetId}: it
     * reaches the user of a private chat (kept until that user connects), every connected client for a
     * group, the members of a chat room.
     */
    public static void deliver(String senderUserId, Conversation.ConversationType type, String targetId,
                               MessageContent content) {
        route(null, envelope(type, targetId, senderUserId, content));
    }

    // ---- used by RongIMClient ----

    static long now() {
        synchronized (LOCK) {
            long t = System.currentTimeMillis();
            lastTime = Math.max(t, lastTime + 1);
            return lastTime;
        }
    }

    static String objectNameOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : tag.flag();
    }

    static void register(Class<? extends MessageContent> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            types.put(tag.value(), cls);
        }
    }

    static Envelope envelope(Conversation.ConversationType type, String targetId, String senderUserId,
                             MessageContent content) {
        String objectName = objectNameOf(content);
        synchronized (LOCK) {
            if (objectName != null && !types.containsKey(objectName)) {
                types.put(objectName, content.getClass());
            }
            uidSeq++;
        }
        return new Envelope("uid-" + uidSeq + "-" + Long.toString(now(), 36), type, targetId, senderUserId,
                objectName, flagOf(content), now(), content);
    }

    /** The body rebuilt from its bytes by the registered type, as a receiving device would read it. */
    static MessageContent decode(Envelope e) {
        Class<? extends MessageContent> cls;
        synchronized (LOCK) {
            cls = e.objectName == null ? null : types.get(e.objectName);
        }
        if (cls != null && e.data != null) {
            try {
                Constructor<? extends MessageContent> c = cls.getDeclaredConstructor(byte[].class);
                c.setAccessible(true);
                return c.newInstance((Object) e.data);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // a type that can't be rebuilt from bytes is handed over as it was sent
            }
        }
        return e.original;
    }

    static void goOnline(RongIMClient client, String userId) {
        RongIMClient kicked;
        List<Envelope> waiting;
        synchronized (LOCK) {
            kicked = online.put(userId, client);
            waiting = offline.remove(userId);
        }
        if (kicked != null && kicked != client) {
            kicked.kickedOffline();
        }
        if (waiting != null) {
            for (Envelope e : waiting) {
                client.receive(e);
            }
        }
    }

    static void goOffline(RongIMClient client, String userId) {
        synchronized (LOCK) {
            if (userId != null && online.get(userId) == client) {
                online.remove(userId);
            }
            for (Set<RongIMClient> members : roomMembers.values()) {
                members.remove(client);
            }
        }
    }

    static void joinRoom(RongIMClient client, String roomId) {
        synchronized (LOCK) {
            Set<RongIMClient> members = roomMembers.get(roomId);
            if (members == null) {
                members = new LinkedHashSet<>();
                roomMembers.put(roomId, members);
            }
            members.add(client);
        }
    }

    static boolean quitRoom(RongIMClient client, String roomId) {
        synchronized (LOCK) {
            Set<RongIMClient> members = roomMembers.get(roomId);
            return members != null && members.remove(client);
        }
    }

    static boolean inRoom(RongIMClient client, String roomId) {
        synchronized (LOCK) {
            Set<RongIMClient> members = roomMembers.get(roomId);
            return members != null && members.contains(client);
        }
    }

    /** A copy of a chat room's kept messages, oldest first. */
    static List<Envelope> roomLog(String roomId) {
        synchronized (LOCK) {
            List<Envelope> log = roomLogs.get(roomId);
            return log == null ? new ArrayList<Envelope>() : new ArrayList<>(log);
        }
    }

    /** Hands a sent message to every client it is addressed to (never back to the sending client). */
    static void route(RongIMClient from, Envelope e) {
        List<RongIMClient> to = new ArrayList<>();
        synchronized (LOCK) {
            switch (e.type) {
                case PRIVATE: {
                    RongIMClient c = online.get(e.targetId);
                    if (c != null) {
                        to.add(c);
                    } else if ((e.flag & MessageTag.ISPERSISTED) != 0) {
                        List<Envelope> list = offline.get(e.targetId);
                        if (list == null) {
                            list = new ArrayList<>();
                            offline.put(e.targetId, list);
                        }
                        list.add(e);
                    }
                    break;
                }
                case CHATROOM: {
                    if ((e.flag & MessageTag.ISPERSISTED) != 0) {
                        List<Envelope> log = roomLogs.get(e.targetId);
                        if (log == null) {
                            log = new ArrayList<>();
                            roomLogs.put(e.targetId, log);
                        }
                        log.add(e);
                    }
                    Set<RongIMClient> members = roomMembers.get(e.targetId);
                    if (members != null) {
                        to.addAll(members);
                    }
                    break;
                }
                default: {
                    // a group's members are the connected clients that take part in it (hold its
                    // conversation); a message the server pushes reaches every connected client
                    for (RongIMClient c : online.values()) {
                        if (from == null || c.hasConversation(e.type, e.targetId)) {
                            to.add(c);
                        }
                    }
                    break;
                }
            }
            to.remove(from);
        }
        for (RongIMClient c : to) {
            c.receive(e);
        }
    }

    /** Passes a recall on to every other client: those holding the message, or in its chat room. */
    static void routeRecall(RongIMClient from, String uid, RecallNotificationMessage notice,
                            Conversation.ConversationType type, String targetId) {
        List<RongIMClient> to;
        synchronized (LOCK) {
            to = new ArrayList<>(online.values());
            to.remove(from);
            for (List<Envelope> log : roomLogs.values()) {
                for (Envelope e : log) {
                    if (e.uid.equals(uid)) {
                        e.original = notice;
                        e.objectName = objectNameOf(notice);
                        e.data = notice.encode();
                    }
                }
            }
        }
        for (RongIMClient c : to) {
            c.recalled(uid, notice, type, targetId);
        }
    }
}
