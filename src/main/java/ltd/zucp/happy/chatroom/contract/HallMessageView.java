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
     * Removal is keyed by message id, while adding takes the whole RoomMsg.
     */
    void removeMessage(long roomMsgId);

    void showMessages(ArrayList<RoomMsg> mMessages);

    void showNotice(String notice);

    void showTopMessage(HallTopMessageResponse topMessageResponse);

    void mentionUser(String userName, long userId);

    void onMessageSent(SendHallMessageResponse sendHallMessageResponse, int operate);

    void scrollToBottom();
}
