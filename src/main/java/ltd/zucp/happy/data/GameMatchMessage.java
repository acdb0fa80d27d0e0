/*
 * A dialog message that carries a room id, a game name and a mini user. Its dialog type is a fixed
 * value.
 */
package ltd.zucp.happy.data;

public class GameMatchMessage extends BaseDialogMessage {
    /**
     * Always returns 1, whatever the fields hold.
     */
    @Override
    public int getDialogType() {
        return 1;
    }

    private long rid;
    /**
     * The snake_case field names are used as they stand, so they must equal the incoming keys for
     * the fields to be filled.
     */
    private String game_name;

    public String getGame_name() {
        return game_name;
    }

    public long getRid() {
        return rid;
    }

    private MiniUser user_info;

    public MiniUser getUser_info() {
        return user_info;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUser_info(MiniUser user_info) {
        this.user_info = user_info;
    }
}
