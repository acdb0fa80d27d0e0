package ltd.zucp.happy.service;

import java.util.ArrayList;

import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.response.HallTopMessageResponse;

/**
 * Hall message callbacks. onMessagesLoaded delivers a batch, while onMessageAdded delivers a
 * single message.
 */
public interface HallMessageListener {


    void onMessageAdded(RoomMsg roomMsg);

    void onTitle(String title);

    void onNotice(String title,long userId);



    void onReset();


    void onTopMessage(HallTopMessageResponse topMessage);

    void onUserLeft(long userId);

    void onPause();

    void onRefresh();

    void onMessagesLoaded(ArrayList<RoomMsg> messages);
}
