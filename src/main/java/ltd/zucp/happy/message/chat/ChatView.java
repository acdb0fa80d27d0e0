/*
 * Callback contract through which chat logic pushes results into the chat screen, which also
 * provides fragments as a FragmentProvider. It covers loading user profiles and extras and their
 * failures, follow results, and the message lifecycle: appending history, send outcome and
 * progress, receipt, extra changes, recall and deletion. It also covers the unread badge and
 * family, room and union info.
 */
package ltd.zucp.happy.message.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.InFamilyResponse;
import ltd.zucp.happy.data.response.RoomGroupNoticeResponse;
import ltd.zucp.happy.data.response.UnionNoticeResponse;
import ltd.zucp.happy.data.response.UserDetailExtResponse;

public interface ChatView extends FragmentProvider {
    void showUserProfile(User user);

    void showUserDetail(UserDetailExtResponse userDetailExtResponse);


    void setIsManager(boolean isManager);

    void onUserInfoLoadFailed();

    void onUserExtrasLoadFailed();

    void onFollowSucceeded();

    /**
     * This takes a batch of messages, while onMessageReceived delivers one message at a time.
     */
    void appendMessages(List<Message> messages);

    void onMessageSent(Message message);

    /**
     * This passes back the failed message together with the Rong IM error code, so the view can
     * mark that exact entry.
     */
    void onMessageSendFailed(Message message, RongIMClient.ErrorCode errorCode);

    void setUnreadBadge(int value);

    void showFamilyChat(FamilyGroupChatModel model);

    void showRoomAttrs(RoomIm.AttrInfoBean attrs);

    /**
     * The group id is passed separately from the response data.
     */
    void onMembershipChecked(InFamilyResponse response, long groupId);

    void showRoomNotice(RoomGroupNoticeResponse response);

    void showUnionNotice(UnionNoticeResponse response);

    void showUserExtras(UserDetailExtResponse response);

    void onMessageProgress(Message message, int progress);

    void onMessageReceived(Message message);
    void onMessageExtraChanged(int messageId,String extra);
    void onMessageRecalled(Message message);
    /**
     * Deletion reports only the message id, and a failed deletion comes back through
     * onMessageDeleteFailed with the same id.
     */
    void onMessageDeleted(int messageId);
    void onMessageDeleteFailed(int messageId);
}
