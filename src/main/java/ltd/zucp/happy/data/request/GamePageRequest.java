/*
 * Adds a game_type key and passes page on to the NormalPageRequest constructor.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GamePageRequest extends NormalPageRequest{

    @SerializedName("game_type")
    private int gameType;

    public GamePageRequest(int page,int gameType) {
        super(page);
        this.gameType = gameType;
    }
}
