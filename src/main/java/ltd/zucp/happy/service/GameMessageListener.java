package ltd.zucp.happy.service;

/**
 * Hears the game messages of the chat room it joined (ImMessageDispatcher.setGameListener): a game
 * launched or ended (the message body), or the user kicked out of the room.
 */
public interface GameMessageListener {
    void onKicked();

    void onGameLaunch(String body);

    void onGameEnd(String body);
}
