/*
 * Holds a game id and a game type. The constructor takes the id first, then the type.
 */
package ltd.zucp.happy.data.request;

public class GameUrlRequest {
    private int game_type;
    private int game_id;

    public GameUrlRequest(int game_id, int game_type) {
        this.game_id = game_id;
        this.game_type = game_type;
    }
}
