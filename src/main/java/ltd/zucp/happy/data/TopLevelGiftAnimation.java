/*
 * Holds one gift or box broadcast as Gson reads it: sender and receiver users, gift details and
 * count, box details, a room reference and message fields. Every field has a plain getter and
 * setter and no logic. RoomInfo is a small nested type for the room_info object.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class TopLevelGiftAnimation {
    /**
     * Missing numeric keys leave 0, and missing object or string keys leave null.
     */
    private int type;
    private int source;
    @SerializedName("from_user")
    private MiniUser fromUser;
    @SerializedName("to_user")
    private MiniUser toUser;
    /**
     * Either "nickname" or "nick_name" fills this field; if both appear, Gson keeps whichever it
     * reads last.
     */
    @SerializedName(alternate = "nick_name", value = "nickname")
    private String nickname;
    @SerializedName("open_nick_name")
    private String openNickName;
    @SerializedName("to_url")
    private String toUrl;
    @SerializedName("gift_info")
    private Mic.GiftInfo giftInfo;
    @SerializedName("gift_count")
    private int giftCount;
    @SerializedName("gift_name")
    private String giftName;

    /**
     * The box fields come in under their own keys and are kept separately from the gift fields
     * above.
     */
    @SerializedName("box_id")
    private int boxId;
    @SerializedName("box_name")
    private String boxName;
    @SerializedName("box_count")
    private int boxCount;
    private String content;
    /**
     * Gson deserializes this as a nested object into the static RoomInfo class below.
     */
    @SerializedName("room_info")
    private RoomInfo roomInfo;

    /**
     * These four have no annotation, so Gson matches them by field name: "rid", "msgType", "msg"
     * and "box_icon", mixing camelCase and snake_case keys.
     */
    private long rid;
    private int msgType;
    private String msg;
    private String box_icon;

    public int getBoxCount() {
        return boxCount;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBox_icon() {
        return box_icon;
    }

    public String getContent() {
        return content;
    }

    public MiniUser getFromUser() {
        return fromUser;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public Mic.GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenNickName() {
        return openNickName;
    }

    public LuckyRankInfoModel getRankInfoModel() {
        return rankInfoModel;
    }

    public long getRid() {
        return rid;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public int getSource() {
        return source;
    }

    public String getToUrl() {
        return toUrl;
    }

    public MiniUser getToUser() {
        return toUser;
    }

    public int getType() {
        return type;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBox_icon(String box_icon) {
        this.box_icon = box_icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUser(MiniUser fromUser) {
        this.fromUser = fromUser;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftInfo(Mic.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenNickName(String openNickName) {
        this.openNickName = openNickName;
    }

    public void setRankInfoModel(LuckyRankInfoModel rankInfoModel) {
        this.rankInfoModel = rankInfoModel;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public void setToUser(MiniUser toUser) {
        this.toUser = toUser;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors without an annotation, so its JSON key is "rankInfoModel".
     */
    private LuckyRankInfoModel rankInfoModel;



    /**
     * Static, so it needs no enclosing TopLevelGiftAnimation and Gson can build it directly. Its
     * rid is separate from the top-level rid, and each can hold a different value.
     */
    public static class RoomInfo{
        private long rid;
        private String title;

        public long getRid() {
            return rid;
        }

        public String getTitle() {
            return title;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
