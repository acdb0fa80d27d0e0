/*
 * Describes one game room for a listing. It holds a cover, a title, a room id and number, a list
 * of users, and a nested GameInfo that holds the game's status, id and logo. Each value is filled
 * from JSON keys and passed through unchanged by the accessors.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameRoomModel {
    private String cover;

    /**
     * Parsed from the nested game_info object into the GameInfo class below.
     */
    @SerializedName("game_info")
    private GameInfo gameInfo;
    private long rid;
    @SerializedName("room_num")
    private long roomNum;
    private String title;

    /**
     * Filled from user_list; the value is null when the key is missing.
     */
    @SerializedName("user_list")
    private List<User> userList;

    public String getCover() {
        return cover;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public long getRid() {
        return rid;
    }

    public long getRoomNum() {
        return roomNum;
    }

    public String getTitle() {
        return title;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomNum(long roomNum) {
        this.roomNum = roomNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing GameRoomModel instance.
     */
    public static class GameInfo{

        /**
         * The JSON key g_status is stored under the plain name status.
         */
        @SerializedName("g_status")
        private int status;
        private long gid;
        private String logo;

        public long getGid() {
            return gid;
        }

        public String getLogo() {
            return logo;
        }

        public int getStatus() {
            return status;
        }

        public void setGid(long gid) {
            this.gid = gid;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
