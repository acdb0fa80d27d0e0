/*
 * Describes one game entry parsed from JSON of the shape shown in the class Javadoc, plus icon,
 * color and sid fields. Identity is reduced to gameId alone: equals and hashCode both look only at
 * that field. Two entries with different names, icons or types are therefore treated as the same
 * item in hash sets, map keys and list lookups as long as their ids match.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * {
 *                   "base_num": 6,
 *                   "game_type": 2,
 *                   "game_bg": "",
 *                   "game_name": "金花",
 *                   "game_id": 122
 *               }
 */
public class GameItemModel {

    /**
     * base_num : 6
     * game_type : 2
     * game_bg :
     * game_name : 金花
     * game_id : 122
     */
    @SerializedName("base_num")
    private int baseNum;
    @SerializedName("game_type")
    private int gameType;
    @SerializedName("game_bg")
    private String gameBg;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_id")
    private int gameId;
    @SerializedName("game_icon")
    private String gameIcon;
    /**
     * Has no SerializedName, so its JSON key is the field name itself.
     */
    private int sid;

    @SerializedName("game_color")
    private String gameColor;

    /**
     * Compares only gameId, after checking for the exact class; a subclass instance never equals a
     * GameItemModel, even when the ids match.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // The null check comes first so that getClass is never called on null, and a null argument
        // returns false.
        if(obj != null && GameItemModel.class == obj.getClass()){
            GameItemModel consumeItem = (GameItemModel) obj;
            return gameId == consumeItem.gameId;
        }
        return false;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public String getGameBg() {
        return gameBg;
    }

    public String getGameColor() {
        return gameColor;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameType() {
        return gameType;
    }

    public int getSid() {
        return sid;
    }

    /**
     * Hashes the same single field that equals compares, which keeps equal objects in the same
     * bucket; for example, a gameId of 122 gives Objects.hash result 31 + 122 = 153.
     */
    @Override
    public int hashCode() {
        return Objects.hash(gameId);
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    public void setGameBg(String gameBg) {
        this.gameBg = gameBg;
    }

    public void setGameColor(String gameColor) {
        this.gameColor = gameColor;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
