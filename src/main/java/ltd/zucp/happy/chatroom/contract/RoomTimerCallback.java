package ltd.zucp.happy.chatroom.contract;

/**
 * Timer callbacks handed to GameListView.showGameList along with the game list.
 */
public interface RoomTimerCallback {
    void setRemaining(long remainingTimeMillis);

    void updateProgress(long current, int total);

    void onStart2();

    void onFinish();
    void setMode(int mode);
    void setInterval(long interval);
}
