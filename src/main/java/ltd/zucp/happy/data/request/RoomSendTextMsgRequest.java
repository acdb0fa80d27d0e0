/*
 * Bean for a room text message: the text, the target room id, an optional mention given by user id
 * and nick name, and a group image string. Gson annotations map each field to the snake_case key
 * named above it.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomSendTextMsgRequest {

    @SerializedName("at_nick_name")
    private String atNickName;
    /**
     * atUserId is a primitive, so when no mention is set it stays 0 rather than null, while
     * atNickName stays null.
     */
    @SerializedName("at_user_id")
    private long atUserId;
    /**
     * groupImg is an independent string; nothing in this class ties it to the message text or the
     * room.
     */
    @SerializedName("group_img")
    private String groupImg;
    @SerializedName("msg_text")
    private String msgText;
    @SerializedName("room_id")
    private long roomId;

    public String getAtNickName() {
        return atNickName;
    }

    public long getAtUserId() {
        return atUserId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getMsgText() {
        return msgText;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setAtNickName(String atNickName) {
        this.atNickName = atNickName;
    }

    public void setAtUserId(long atUserId) {
        this.atUserId = atUserId;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
