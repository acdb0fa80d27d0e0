/*
 * Holds a room-level notice that Gson fills from JSON: a lucky-rank item, the manager and user
 * involved, the room id and an sn_type code, plus a world-message flag. It defines no
 * createSbString of its own. Its only behaviour is to report fixed data and view type codes.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.LuckyRankInfoModel;
import ltd.zucp.happy.data.MiniUser;

public class RoomSystemMessage extends BaseNoticeMessage {

    /**
     * Gson reads this from the key "egg", or from "item" when that is the key present, so both
     * payload shapes fill the same field.
     */
    @SerializedName(alternate = "item", value = "egg")
    private LuckyRankInfoModel egg;
    @SerializedName("manager_info")
    private MiniUser managerInfo;
    @SerializedName("room_id")
    private long roomId;

    @SerializedName("sn_type")
    private int snType;

    @SerializedName("user_info")
    private MiniUser userInfo;


    private boolean isWorldMessage;

    public LuckyRankInfoModel getEgg() {
        return this.egg;
    }

    public MiniUser getManagerInfo() {
        return this.managerInfo;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int getSnType() {
        return this.snType;
    }

    public MiniUser getUserInfo() {
        return this.userInfo;
    }

    public boolean isWorldMessage() {
        return this.isWorldMessage;
    }

    public void setEgg(LuckyRankInfoModel egg) {
        this.egg = egg;
    }

    public void setManagerInfo(MiniUser managerInfo) {
        this.managerInfo = managerInfo;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public void setUserInfo(MiniUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setWorldMessage(boolean worldMessage) {
        this.isWorldMessage = worldMessage;
    }

    /**
     * Both type codes are constants returned for every instance, whatever the message content.
     */
    @Override
    public int getDataType() {
        return 6;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
