/*
 * Loads and changes the chat settings for one other user on behalf of ChatSettingView. Profile and
 * relation data come from UserService, block changes go through UserManager, and pin and
 * do-not-disturb state are read and written on the private conversation via RongService. Every
 * callback checks isActivityActive before touching view, and release sets view to null, so results
 * that arrive after the screen is gone are dropped. After a successful pin or notification write,
 * the new value is also passed to ConversationService whether or not the screen is still active.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.UserService;

public class ChatSettingPresenter extends BaseActivityPresenter {
    /**
     * Also returned by getActivityProvider; null after release.
     */
    private ChatSettingView view;

    public ChatSettingPresenter(ChatSettingView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        view = null;
    }

    public void loadUserDetail(long userId) {
        // Gets the extended user state; the detail in the response carries the block flag that the
        // view reads.
        UserService.INSTANCE.getUserState(userId, false, new ResultCallback<UserDetailExtResponse>() {
            @Override
            public void onResult(UserDetailExtResponse response) {
                if (isActivityActive()) {
                    view.showUserDetail(response);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isActivityActive()) {
                    view.showLoadError();
                }
            }
        });
    }

    public void loadUser(long userId) {
        // On success the view shows the profile; a null result clears the header fields in
        // showUser.
        UserService.INSTANCE.getUser(userId, false, new ResultCallback<User>() {
            @Override
            public void onResult(User result) {
                if (isActivityActive()) {
                    view.showUser(result);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isActivityActive()) {
                    view.showLoadError();
                }
            }
        });
    }

    public void addToBlacklist(long userId) {
        // The view's block label changes only after the server call succeeds; on failure it keeps
        // its old text.
        UserManager.getInstance().addBlack(userId, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.showBlackState(true);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void removeFromBlacklist(long userId) {
        // Mirror of addToBlacklist: success shows the unblocked state.
        UserManager.getInstance().removeBlack(userId, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.showBlackState(false);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadNoMessageState(long targetId) {
        RongService.getInstance().getNotificationStatus(targetId, Conversation.ConversationType.PRIVATE, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (isActivityActive()) {
                    // Any status other than DO_NOT_DISTURB, including NOTIFY, reads as
                    // do-not-disturb off.
                    view.showNoMessage(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void loadTopChatState(long targetId) {
        RongService.getInstance().isConversationTop(targetId, Conversation.ConversationType.PRIVATE, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isActivityActive()) {
                    // The pinned flag feeds showTopChat, which also stores it as the baseline for
                    // later change checks.
                    view.showTopChat(aBoolean);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setTopChat(long targetId, boolean isTop) {
        RongService.getInstance().setConversationTop(targetId, isTop, Conversation.ConversationType.PRIVATE, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isActivityActive()) {
                    // Shows the requested isTop rather than the returned Boolean, so the switch
                    // and the baseline match what was sent.
                    view.showTopChat(isTop);
                }
                // Runs outside the active check, so the local record is updated even when the
                // write was started on the way out of the screen.
                ConversationService.INSTANCE.setTop(targetId, isTop);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setNoMessage(long targetId, boolean isNoMessage) {
        // true maps to DO_NOT_DISTURB, false to NOTIFY.
        Conversation.ConversationNotificationStatus canNotify = isNoMessage ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        RongService.getInstance().setNotificationStatus(targetId, canNotify, Conversation.ConversationType.PRIVATE, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (isActivityActive()) {
                    // Uses the status returned by the call, unlike setTopChat, which echoes its
                    // argument.
                    view.showNoMessage(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }
                ConversationService.INSTANCE.setNotificationStatus(targetId, isNoMessage);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
