/*
 * Declares the callbacks a hall chat screen receives. They cover messages added, recalled or
 * bulk-loaded, the top message set or cleared, join success or failure, and mention or profile
 * requests.
 */
package ltd.zucp.happy.service;

import java.util.ArrayList;

import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.response.HallTopMessageResponse;

public interface HallMessageListener {


    void onMessageAdded(RoomMsg roomMsg);

    void onMessageRecalled(String messageId);

    void mentionUser(String userName,long userId);



    void onTopMessageCleared();


    void onTopMessage(HallTopMessageResponse topMessage);

    void showUserProfile(long userId);

    void onJoinFailed();

    void onRoomJoined();

    void onMessagesLoaded(ArrayList<RoomMsg> messages);
}
