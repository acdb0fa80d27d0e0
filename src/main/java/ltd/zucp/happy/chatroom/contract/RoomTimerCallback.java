package ltd.zucp.happy.chatroom.contract;

/**
 * Game actions handed to GameListView.showGameList along with the game list.
 */
public interface RoomTimerCallback {
    void downGameMic(long userId);

    void joinGame(long roomId, int seatPos);

    void exitGame();

    void closeGame();
    void setReadyStatus(int status);
    void beginGame(long roomId);
}
