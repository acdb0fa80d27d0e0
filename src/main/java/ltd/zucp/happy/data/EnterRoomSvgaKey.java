/*
 * Stores four strings for a custom SVGA room-entry animation: caifu_img, enter_room, head_img and
 * nick_name. The fields carry no @SerializedName, so any name-based serializer matches them only
 * to keys spelled exactly as written.
 */
package ltd.zucp.happy.data;

/**
 * 自定义svga 入场数据存储对象
 */

public class EnterRoomSvgaKey {

    private String caifu_img;
    private String enter_room;
    private String head_img;
    private String nick_name;

    public String getCaifu_img() {
        return caifu_img;
    }

    public String getEnter_room() {
        return enter_room;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setCaifu_img(String caifu_img) {
        this.caifu_img = caifu_img;
    }

    public void setEnter_room(String enter_room) {
        this.enter_room = enter_room;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
