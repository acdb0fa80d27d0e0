/*
 * Keeps the notice conversations built from the office-chat API response and combines them with
 * the locally stored IM conversations into one sorted list. loadConversations fetches the notices
 * and swaps them into noticeConversations. loadImConversations then reads the IM side, and merge
 * joins both lists for the callback. noticeConversations is shared with the unread counting and
 * clearing methods, so every access locks on it. Removing or clearing notices calls
 * notifyListeners, which tells each ConversationListener; it reloads nothing itself.
 */
package ltd.zucp.happy.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.FamilyChatConversation;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.OfficeChatConversation;
import ltd.zucp.happy.data.SystemChatConversation;
import ltd.zucp.happy.data.TrendChatConversation;
import ltd.zucp.happy.data.request.OfficeChatRequest;
import ltd.zucp.happy.data.response.ChatOfficeResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * The message tab's conversation list: the IM conversations (from ConversationService) together with
 * the app's own notice conversations (system, official, trends, family), their unread counts and the
 * listeners told when the list changes.
 */
public class ConversationManager {

    public interface ConversationListener {
        void onNotify();
    }

    /**
     * The single shared instance, reached through this field or getInstance.
     */
    public static final ConversationManager instance = new ConversationManager();

    private final List<IRichConversation> noticeConversations = new ArrayList<>();
    private final List<ConversationListener> listeners = new ArrayList<>();

    public static ConversationManager getInstance() {
        return instance;
    }

    public void addListener(ConversationListener listener) {
        // A listener added twice is registered only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener may remove itself inside onNotify without breaking
        // the loop.
        for (ConversationListener listener : new ArrayList<>(listeners)) {
            listener.onNotify();
        }
    }

    /**
     * Refreshes the notice conversations from the server (a failure keeps the old ones), then
     * merges them with the IM conversations.
     */
    public void loadConversations(ResultCallback<List<IRichConversation>> callback) {
        ApiClient.getApi().getOfficeChat(new OfficeChatRequest()).enqueue(new HttpCallback2<ChatOfficeResponse>() {
            @Override
            protected void onFinish() {
                loadImConversations(callback);
            }

            @Override
            public void onData(ChatOfficeResponse data) {
                // A null body still goes on to the IM conversations, with the previous notices
                // left in place.
                if (data == null) {
                    loadImConversations(callback);
                    return;
                }
                // Each notice kind is added only when the response contains it; their order here
                // is undone anyway because merge sorts the combined list.
                List<IRichConversation> notices = new ArrayList<>();
                if (data.getNotice() != null) {
                    notices.add(new OfficeChatConversation(data.getNotice().getUnread(), data.getNotice().getFirst()));
                }
                if (data.getSysNotice() != null) {
                    notices.add(new SystemChatConversation(data.getSysNotice().getUnread(), data.getSysNotice().getFirst()));
                }
                if (data.getFamily() != null) {
                    notices.add(new FamilyChatConversation(data.getFamily().getUnread(), data.getFamily()));
                }
                if (data.getTrend() != null) {
                    notices.add(new TrendChatConversation(data.getTrend().getUnread(), data.getTrend().getFirst()));
                }
                // Clear and refill happen under one lock, so merge and the unread methods never
                // see a half-built list.
                synchronized (noticeConversations) {
                    noticeConversations.clear();
                    noticeConversations.addAll(notices);
                }
                loadImConversations(callback);
            }
        });
    }

    private void loadImConversations(ResultCallback<List<IRichConversation>> callback) {
        ConversationService.INSTANCE.loadLocalConversations(new ResultCallback<List<IRichConversation>>() {
            @Override
            public void onError(Throwable throwable) {
                // A failed IM load still answers the callback, with the notices alone.
                callback.onResult(merge(new ArrayList<>()));
            }

            @Override
            public void onResult(List<IRichConversation> conversations) {
                callback.onResult(merge(conversations));
            }
        });
    }

    private List<IRichConversation> merge(List<IRichConversation> conversations) {
        List<IRichConversation> all = new ArrayList<>();
        synchronized (noticeConversations) {
            all.addAll(noticeConversations);
        }
        if (conversations != null) {
            all.addAll(conversations);
        }
        // Uses the natural ordering of IRichConversation to place notices and IM conversations in
        // one sequence.
        Collections.sort(all);
        return all;
    }

    public void removeConversation(IRichConversation conversation) {
        synchronized (noticeConversations) {
            // Only notice conversations are removed here; passing an IM conversation changes
            // nothing but still notifies the listeners.
            noticeConversations.remove(conversation);
        }
        notifyListeners();
    }

    /** Unread messages of the IM conversations plus those of the notice conversations. */
    public void fetchTotalUnreadCount(ResultCallback<Integer> callback) {
        // The notice count is taken before the IM call. Example: 5 IM unread plus notices with 2
        // and 1 gives 8.
        final int noticeUnread = noticeUnreadCount();
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count from the IM client counts as 0.
                callback.onResult((count == null ? 0 : count) + noticeUnread);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The IM error code becomes the message of an IllegalStateException.
                callback.onError(new IllegalStateException(String.valueOf(errorCode)));
            }
        });
    }

    private int noticeUnreadCount() {
        int count = 0;
        synchronized (noticeConversations) {
            for (IRichConversation conversation : noticeConversations) {
                count += conversation.getUnReadCount();
            }
        }
        return count;
    }

    private void clearUnread(Class<?> kind) {
        synchronized (noticeConversations) {
            for (IRichConversation conversation : noticeConversations) {
                // A null kind matches every notice; isInstance also matches subclasses of the
                // given kind.
                if (kind == null || kind.isInstance(conversation)) {
                    conversation.setUnReadCount(0);
                }
            }
        }
        notifyListeners();
    }

    public void clearSystemUnread() {
        clearUnread(SystemChatConversation.class);
    }

    public void clearOfficeUnread() {
        clearUnread(OfficeChatConversation.class);
    }

    public void clearTrendUnread() {
        clearUnread(TrendChatConversation.class);
    }

    public void clearFamilyUnread() {
        clearUnread(FamilyChatConversation.class);
    }

    public void markAllRead() {
        // Clears the IM counts first, then zeroes every notice and notifies the listeners.
        ConversationService.INSTANCE.clearUnreadCounts();
        clearUnread(null);
    }

    public void openSystemChat(Activity activity) {
        IntentNavigator.openSystemMessages(activity, null);
    }

    public void openOfficeChat(Activity activity) {
        IntentNavigator.openOfficialNotice(activity, 0, null);
    }
}
