/*
 * Contract for a hall message list: messages are added one at a time, replaced as a whole, removed
 * by string id or cleared, alongside a pinned top message, mentions, scrolling and the result of a
 * send with its operate code.
 */
package ltd.zucp.happy.chatroom.contract;

import java.util.ArrayList;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.response.HallTopMessageResponse;
import ltd.zucp.happy.data.response.SendHallMessageResponse;

public interface HallMessageView extends FragmentProvider {
    void clearMessages();

    void addMessage(RoomMsg roomMsg);

    /**
     * Opens the profile dialog of the user with this id.
     */
    void showUserProfile(long userId);

    void showMessages(ArrayList<RoomMsg> mMessages);

    void removeMessage(String messageId);

    void showTopMessage(HallTopMessageResponse topMessageResponse);

    void mentionUser(String userName, long userId);

    void onMessageSent(SendHallMessageResponse sendHallMessageResponse, int operate);

    void scrollToBottom();
}
