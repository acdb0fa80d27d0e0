/*
 * Runs one chat screen, either a private chat or a group chat, passing results from the IM client
 * (RongService and RongIMClient), the HTTP API and the user and conversation services to a
 * ChatView. Each asynchronous callback checks isFragmentActive() before it touches chatView,
 * because release() sets chatView to null. The constructor registers messageListener for targetId,
 * and release() removes it, so every presenter must be released. Outgoing sends first pass
 * canSendPrivately(), which uses privacyStatus from loadUserInfo(). Each send carries attrInfo
 * from loadSelfAttrInfo() as JSON, or null if that has not loaded yet.
 */
package ltd.zucp.happy.message.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.blankj.utilcode.util.ToastUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

import ltd.zucp.happy.base.BaseFragmentPresenter;
import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.FamilyGroupChatResult;
import ltd.zucp.happy.data.GroupChatUserRoleModel;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.GroupChatSetNameRequest;
import ltd.zucp.happy.data.request.GroupChatUserRoleRequest;
import ltd.zucp.happy.data.request.GroupEnterRequest;
import ltd.zucp.happy.data.request.NiceIdRequest;
import ltd.zucp.happy.data.request.UnionNoticeReadRequest;
import ltd.zucp.happy.data.request.UnionNoticeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.InFamilyResponse;
import ltd.zucp.happy.data.response.MyAttrInfo;
import ltd.zucp.happy.data.response.RoomGroupNoticeResponse;
import ltd.zucp.happy.data.response.UnionNoticeResponse;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.data.response.UserIsInGroupResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.UserService;
import ltd.zucp.happy.utils.GsonUtils;

public class ChatPresenter extends BaseFragmentPresenter implements ChatFragmentView {
    private ChatView chatView;
    /**
     * This is a user id when isGroup is false and a group id when it is true. It keys the message
     * listener and every conversation call.
     */
    private long targetId;//目标ID
    private boolean isGroup = false;//是否为群聊

    /**
     * The value -1 means unknown until loadUserInfo() succeeds. canSendPrivately() blocks sending
     * for 0 and 3, and for an unknown status when the user lacks high contribution.
     */
    private int privacyStatus = -1;//私信限制状态
    /**
     * This is set only by loadSelfAttrInfo() while the fragment is active. Each send serializes
     * its attr list as the message extra.
     */
    private MyAttrInfo attrInfo;

    /**
     * The handler and messageListener field initializers run before this body, so the listener
     * registered here is never null.
     */
    public ChatPresenter(ChatView view, long userId, boolean isGroup) {
        this.chatView = view;
        this.targetId = userId;
        this.isGroup = isGroup;
        RongService.getInstance().addMessageListener(targetId, messageListener);
    }

    /**
     * Examples for a private chat: a status of 3 blocks and shows the service-upgrade toast. A
     * status of 0, or a status of -1 for a user without high contribution, blocks and shows the
     * wealth toast. Any other status, or any group chat, returns true.
     */
    private boolean canSendPrivately() {
        //群聊不受限，私信状态未知时按贡献值判断
        if (!isGroup && (privacyStatus == 0 || privacyStatus == 3 ||
                (privacyStatus < 0 && !UserManager.getInstance().hasHighContribute()))) {
            ToastUtils.showShort(privacyStatus == 3 ? "服务升级中，请稍后再试" : "私信受限，请先提高您的财富值～");
            return false;
        }
        return true;
    }

    public void loadSelfAttrInfo() {
        ApiClient.getApi().getSelfAttrInfo(new Empty()).enqueue(new HttpCallback2<MyAttrInfo>() {
            @Override
            protected void onFinish() {
                if (isFragmentActive()) chatView.showRoomAttrs(null);
            }

            @Override
            public void onData(MyAttrInfo info) {
                // The attrs are filtered before the active check, so the stored attrInfo and the
                // list shown already hold the filtered list.
                RoomIm.AttrInfoBean.filterAttrInfo(info.getAttr_info());
                if (isFragmentActive()) {
                    attrInfo = info;
                    chatView.showRoomAttrs(attrInfo.getAttr_info());
                }
            }
        });
    }

    public void loadBadgeCount() {
        ConversationManager.getInstance().fetchTotalUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer integer) {
                if (isFragmentActive()) chatView.setUnreadBadge(integer);
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void loadUserInfo() {
        UserService.INSTANCE.getUserInfo(targetId, new UserService.UserStateListener() {
            @Override
            public void onError(String s) {
                if (isFragmentActive()) chatView.onUserInfoLoadFailed();
            }

            @Override
            public void onSuccess(User user, UserDetailExtResponse response, int privacyStatus) {
                if (isFragmentActive()) {
                    chatView.showUserProfile(user);
                    chatView.showUserDetail(response);
                    // The status is stored only while the fragment is active, so a result that
                    // arrives after release leaves canSendPrivately() using its default rule.
                    ChatPresenter.this.privacyStatus = privacyStatus;
                }
            }
        });
    }

    public void refreshUserDetail() {
        UserService.INSTANCE.getUserState(targetId, true, new ResultCallback<UserDetailExtResponse>() {
            @Override
            public void onResult(UserDetailExtResponse response) {
                if (isFragmentActive()) chatView.showUserExtras(response);
            }

            @Override
            public void onError(Throwable error) {
                if (isFragmentActive()) chatView.onUserExtrasLoadFailed();
            }
        });

    }

    /**
     * msgIdReference is passed through as the anchor message id for RongService's history query.
     * The conversation type follows isGroup.
     */
    public void loadHistory(int msgIdReference) {
        Conversation.ConversationType type = isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        RongService.getInstance().getHistoryMessages(targetId, msgIdReference,
                type, new ResultCallback<List<Message>>() {
                    @Override
                    public void onResult(List<Message> messages) {
                        if (isFragmentActive()) chatView.appendMessages(messages);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure the view still gets appendMessages, with null rather than a
                        // list.
                        if (isFragmentActive()) chatView.appendMessages(null);
                    }
                });
    }

    public void deleteMessage(int messageId) {
        RongService.getInstance().deleteMessages(messageId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isFragmentActive()) chatView.onMessageDeleteFailed(messageId);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // The view is told by id, so it locates and removes the row itself.
                if (isFragmentActive()) chatView.onMessageDeleted(messageId);
            }
        });
    }

    public void followUser() {
        UserManager.getInstance().addFollow(targetId, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isFragmentActive()) chatView.onFollowSucceeded();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void loadUserDetail(boolean forceRefresh) {
        UserService.INSTANCE.getUserState(targetId, forceRefresh, new ResultCallback<UserDetailExtResponse>() {
            @Override
            public void onResult(UserDetailExtResponse response) {
                if (isFragmentActive()) chatView.showUserDetail(response);
            }

            @Override
            public void onError(Throwable error) {

            }
        });

    }

    /**
     * The send runs through RongService.sendMessage. onAttached gives the view the pending message
     * before the server confirms it, and onSuccess or onError later update that same message.
     */
    public void sendMessageAsync(MessageContent content) {
        if (!canSendPrivately()) return;
        RongService.getInstance().sendMessage(targetId, content,
                isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                attrInfo == null ? null : GsonUtils.INSTANCE.toJson(attrInfo.getAttr_info()),
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (isFragmentActive()) chatView.onMessageReceived(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (isFragmentActive()) chatView.onMessageSent(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // The view gets the failure at once. reportMessageError may later report
                        // success through onMessageSent, if handleSendError's retry path succeeds.
                        reportMessageError(message, errorCode);
                        if (isFragmentActive()) chatView.onMessageSendFailed(message, errorCode);
                    }
                });
    }

    public void recallMessage(Message target) {
        // On success the original Message object is changed in place rather than replaced. Its
        // object name is taken from RecallNotificationMessage's MessageTag annotation and its
        // content becomes the recall notice, so the view redraws the same row as recalled.
        RongIMClient.getInstance().recallMessage(target, "消息撤回", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                if (isFragmentActive()) {
                    MessageTag tag = RecallNotificationMessage.class.getAnnotation(MessageTag.class);
                    target.setObjectName(tag.value());
                    target.setContent(recallNotificationMessage);
                    chatView.onMessageRecalled(target);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // This toast has no isFragmentActive check because it does not use chatView.
                ToastUtils.showShort("撤回失败:" + errorCode.getMessage());
            }
        });
    }

    /**
     * This works like sendMessageAsync, with the same privacy check, type and extra, but sends
     * through RongService.sendLocationMessage.
     */
    public void sendMessage(MessageContent content) {
        if (!canSendPrivately()) return;
        RongService.getInstance().sendLocationMessage(targetId, content,
                isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                attrInfo == null ? null : GsonUtils.INSTANCE.toJson(attrInfo.getAttr_info()),
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (isFragmentActive()) chatView.onMessageReceived(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (isFragmentActive()) chatView.onMessageSent(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        reportMessageError(message, errorCode);
                        if (isFragmentActive()) chatView.onMessageSendFailed(message, errorCode);
                    }
                });
    }

    /**
     * The parameter isGroup shadows the field, so the caller chooses which rule applies. For a
     * group, a chat role of 2 or more makes the user a manager. Otherwise the user's family role
     * must be 8 or more.
     */
    public void loadUserRole(long id, boolean isGroup) {
        if (isGroup) {
            GroupChatUserRoleRequest request = new GroupChatUserRoleRequest(id);
            ApiClient.getApi().getGroupChatRoomGetUserRole(request).enqueue(new HttpCallback<HttpResponse<GroupChatUserRoleModel>>() {
                @Override
                public void onSuccess(HttpResponse<GroupChatUserRoleModel> response) {
                    if (isFragmentActive() && response.isSuccess()) {
                        GroupChatUserRoleModel data = response.getData();
                        chatView.setIsManager(data.getRole() >= 2);
                    }
                }

                @Override
                public void onError(Throwable error) {

                }
            });
        } else {
            ApiClient.getApi().getMyFamilyInfo(new Empty()).enqueue(new HttpCallback<HttpResponse<UserRelationModel.FamilyInfo>>() {
                @Override
                public void onError(Throwable error) {

                }

                @Override
                public void onSuccess(HttpResponse<UserRelationModel.FamilyInfo> response) {
                    if (isFragmentActive() && response.isSuccess()) {
                        UserRelationModel.FamilyInfo data = response.getData();
                        chatView.setIsManager(data.getRole() >= 8);
                    }
                }
            });
        }

    }

    /**
     * The handler is bound to the main looper, so messageListener's view updates run on the main
     * thread whichever thread delivers the message. release() clears its pending posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ResultCallback<Message> messageListener = new ResultCallback<Message>() {
        @Override
        public void onResult(Message message) {
            handler.post(() -> {
                if (isFragmentActive()) {
                    // An incoming recall notice goes to onMessageRecalled, so the view can replace
                    // the recalled row instead of appending a new one.
                    if (message.getContent() instanceof RecallNotificationMessage) {
                        chatView.onMessageRecalled(message);
                    } else {
                        chatView.onMessageReceived(message);
                    }
                }
            });
        }

        @Override
        public void onError(Throwable error) {

        }
    };


    /**
     * The room notice is requested with GroupEnterRequest(roomId, 0). After it is shown,
     * checkUserInGroup runs for the same room, so membership is checked only after the notice
     * loads.
     */
    public void loadRoomNotice(long roomId) {
        ApiClient.getApi().getRoomNotice(new GroupEnterRequest(roomId, 0))
                .enqueue(new HttpCallback2<RoomGroupNoticeResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(RoomGroupNoticeResponse response) {
                        if (isFragmentActive()) {
                            chatView.showRoomNotice(response);
                            checkUserInGroup(roomId);
                        }
                    }
                });
    }

    /**
     * Both endpoints take the same UnionNoticeReadRequest. isRoom chooses the room endpoint or the
     * union endpoint, and the result is ignored.
     */
    public void markNoticeRead(int type, boolean isRoom) {
        HttpCallback2<Empty> callback = new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty data) {

            }
        };
        if (isRoom) {
            ApiClient.getApi().setRoomNoticeRead(new UnionNoticeReadRequest(type)).enqueue(callback);
        } else {
            ApiClient.getApi().setUnionNoticeRead(new UnionNoticeReadRequest(type)).enqueue(callback);
        }
    }


    /**
     * On data, the notice is shown and then checkFamilyMembership is called with the same type
     * value as the family id.
     */
    public void loadUnionNoticeStatus(int type) {
        ApiClient.getApi().getUnionNoticeStatus(new UnionNoticeRequest(type))
                .enqueue(new HttpCallback2<UnionNoticeResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(UnionNoticeResponse response) {
                        if (isFragmentActive()) {
                            chatView.showUnionNotice(response);
                            checkFamilyMembership(type);
                        }
                    }
                });
    }


    public void loadFamilyGroupChat(long groupId) {
        ApiClient.getApi().getFamilyOrRoomChatGroup(new FamilyGroupChatResult(groupId))
                .enqueue(new HttpCallback2<FamilyGroupChatModel>() {
            @Override
            protected void onFinish() {
                if (isFragmentActive()) chatView.showFamilyChat(null);
            }

            @Override
            public void onData(FamilyGroupChatModel data) {
                if (isFragmentActive())
                    chatView.showFamilyChat(data);
            }
        });
    }

    /**
     * Each outcome writes a status string into the message's extra through setMessageExtra. onData
     * writes "reject", and showMessage writes "fail" after the base handling. In onFinish, a
     * message received more than 24*60*60*1000 = 86,400,000 ms ago is marked "fail". For example,
     * a message received 25 hours earlier is marked "fail".
     */
    public void rejectFriendRequest(Message message, long userId, int type) {
        ApiClient.getApi().rejectRelation(new ApplyRelationRequest(userId, type))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        if ((System.currentTimeMillis() - message.getReceivedTime()) > 24 * 60 * 60 * 1000) {
                            setMessageExtra(message.getMessageId(), "fail");
                        }
                    }

                    @Override
                    public void showMessage(HttpResponse<Empty> response) {
                        super.showMessage(response);
                        setMessageExtra(message.getMessageId(), "fail");
                    }

                    @Override
                    public void onData(Empty data) {
                        setMessageExtra(message.getMessageId(), "reject");
                    }
                });
    }

    /**
     * This mirrors rejectFriendRequest but calls agreeRelation and writes "agree" on data.
     * Messages older than 86,400,000 ms are marked "fail" in onFinish.
     */
    public void acceptFriendRequest(Message message, long userId, int type) {
        ApiClient.getApi().agreeRelation(new ApplyRelationRequest(userId, type))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        if ((System.currentTimeMillis() - message.getReceivedTime()) > 24 * 60 * 60 * 1000) {
                            setMessageExtra(message.getMessageId(), "fail");
                        }
                    }

                    @Override
                    public void showMessage(HttpResponse<Empty> response) {
                        super.showMessage(response);
                        setMessageExtra(message.getMessageId(), "fail");
                    }

                    @Override
                    public void onData(Empty data) {
                        setMessageExtra(message.getMessageId(), "agree");
                    }
                });
    }

    /**
     * This works like sendMessageAsync through sendImageMessage. It also forwards upload progress
     * to the view through onMessageProgress.
     */
    public void sendImageMessage(MessageContent content) {
        if (!canSendPrivately()) return;
        RongService.getInstance().sendImageMessage(targetId, content,
                isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                attrInfo == null ? null : GsonUtils.INSTANCE.toJson(attrInfo.getAttr_info()),
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (isFragmentActive()) chatView.onMessageReceived(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        reportMessageError(message, errorCode);
                        if (isFragmentActive()) chatView.onMessageSendFailed(message, errorCode);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (isFragmentActive()) chatView.onMessageSent(message);
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        if (isFragmentActive()) chatView.onMessageProgress(message, progress);
                    }
                });
    }

    /**
     * This works like sendImageMessage through sendMediaMessage, with progress forwarded. A cancel
     * is not passed to the view.
     */
    public void sendMediaMessage(MessageContent content) {
        if (!canSendPrivately()) return;
        RongService.getInstance().sendMediaMessage(targetId, content,
                isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                attrInfo == null ? null : GsonUtils.INSTANCE.toJson(attrInfo.getAttr_info()),
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int progress) {
                        if (isFragmentActive()) {
                            chatView.onMessageProgress(message, progress);
                        }
                    }

                    @Override
                    public void onCanceled(Message message) {

                    }

                    @Override
                    public void onAttached(Message message) {
                        if (isFragmentActive()) chatView.onMessageReceived(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (isFragmentActive()) chatView.onMessageSent(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        reportMessageError(message, errorCode);
                        if (isFragmentActive()) chatView.onMessageSendFailed(message, errorCode);
                    }
                });
    }

    /**
     * The view gets the requested extra on success and on error alike, so the row shows the
     * intended status even if the local write fails.
     */
    public void setMessageExtra(int messageId, String extra) {
        RongService.getInstance().setMessageExtra(messageId, extra, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isFragmentActive()) chatView.onMessageExtraChanged(messageId, extra);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isFragmentActive()) chatView.onMessageExtraChanged(messageId, extra);
            }
        });
    }

    /**
     * onFinish writes "fail" and onData writes "success" for the same message, so the status the
     * view ends with depends on the order HttpCallback2 calls them. On data the current user's
     * info is also refreshed.
     */
    public void sendNiceIdCard(int status, long sid, int messageId) {
        ApiClient.getApi().getNiceIdCard(new NiceIdRequest(sid, status))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        setMessageExtra(messageId, "fail");
                    }

                    @Override
                    public void onData(Empty data) {
                        setMessageExtra(messageId, "success");
                        UserManager.getInstance().refreshUserInfo(true, null);
                    }
                });
    }

    /**
     * This uses the same write pattern as sendNiceIdCard, but the failure string is "failed"
     * rather than "fail".
     */
    public void enterGroup(long groupId, int status, int msgId) {
        ApiClient.getApi().enterGroup(new GroupEnterRequest(groupId, status))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        setMessageExtra(msgId, "failed");
                    }

                    @Override
                    public void onData(Empty data) {
                        setMessageExtra(msgId, "success");
                    }
                });
    }

    /**
     * The second argument to onMembershipChecked is 0 here, while checkUserInGroup passes the group
     * id.
     */
    public void checkFamilyMembership(int familyId) {
        ApiClient.getApi().checkIsInFamilyGroup(
                new UnionNoticeRequest(familyId)).enqueue(new HttpCallback<HttpResponse<InFamilyResponse>>() {
            @Override
            public void onSuccess(HttpResponse<InFamilyResponse> response) {
                if (response.isSuccess() && isFragmentActive()) {
                    chatView.onMembershipChecked(response.getData(), 0);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * The view is notified only when the response says the user is not in the group. It then gets
     * InFamilyResponse(0) together with groupId. If the user is in the group, nothing is reported.
     */
    public void checkUserInGroup(long groupId) {
        ApiClient.getApi().checkUserIsGroup(
                new GroupChatSetNameRequest(groupId, null)).enqueue(new HttpCallback<HttpResponse<UserIsInGroupResponse>>() {
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onSuccess(HttpResponse<UserIsInGroupResponse> response) {
                if (response.isSuccess() && isFragmentActive()) {
                    UserIsInGroupResponse data = response.getData();
                    if (!data.getExist()) {
                        InFamilyResponse inFamilyResponse = new InFamilyResponse(0);
                        chatView.onMembershipChecked(inFamilyResponse, groupId);
                    }
                }
            }
        });
    }

    @Override
    public FragmentProvider getHost() {
        // The view is the host, so after release() this returns null.
        return chatView;
    }

    @Override
    protected void release() {
        // Posts are cleared and the listener is removed before chatView is set to null, so no
        // queued incoming message runs against the released view.
        handler.removeCallbacksAndMessages(null);
        RongService.getInstance().removeMessageListener(targetId, messageListener);
        // The idle handler runs once, on the calling thread's looper when it next goes idle,
        // because queueIdle returns false. It uses only targetId and isGroup, so it does not
        // depend on chatView.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                String id = String.valueOf(targetId);
                Conversation.ConversationType type =
                        isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
                // If the conversation is new it is added. If it is already known, its unread state
                // is cleared and it is refreshed.
                if (!(ConversationService.INSTANCE.hasConversation(id))) {
                    ConversationService.INSTANCE.addConversation(id, type);
                } else {
                    RongService.getInstance().clearUnreadStatus(targetId, type);
                    ConversationService.INSTANCE.refreshConversation(id, type);
                }
                return false;
            }
        });
        chatView = null;
    }

    /**
     * RongService.handleSendError may turn a failed send into a success, which reaches the view as
     * onMessageSent. If it fails too, the original target is reported with the new error code.
     */
    private void reportMessageError(Message target, RongIMClient.ErrorCode errorCode) {
        RongService.getInstance().handleSendError(target, errorCode, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (isFragmentActive()) chatView.onMessageSent(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isFragmentActive()) chatView.onMessageSendFailed(target, errorCode);
            }
        });
    }

    /**
     * The existing Message is sent again through sendRawMessage without the canSendPrivately()
     * check. Its callbacks use the same view notifications as the other sends.
     */
    public void resendMessage(Message target) {
        RongService.getInstance().sendRawMessage(target, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (isFragmentActive()) chatView.onMessageReceived(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (isFragmentActive()) chatView.onMessageSent(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                reportMessageError(message, errorCode);
                if (isFragmentActive()) chatView.onMessageSendFailed(message, errorCode);
            }
        });
    }
}
