/*
 * Holds one gift event for animated display: sender and receiver, gift info and count, a total
 * price, an optional linked group-room enter message, and a local showing flag. The annotated
 * fields read snake_case keys. isShowing, roomEnterMessage and totalPrice match only keys spelled
 * like their field names. Unlike the other room messages here, it does not extend RoomMsg, so it
 * has no data type or view type.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;

public class AnimationGiftMessage {
    /**
     * Starts false, and only setShowing changes it. It is plain state on this object, with nothing
     * here guarding concurrent access.
     */
    private boolean isShowing = false;
    @SerializedName("from_user")
    private MiniUser fromUser;
    @SerializedName("gift_count")
    private int giftCount;
    @SerializedName("gift_info")
    private Mic.GiftInfo giftInfo;
    private GroupRoomEnterMessage roomEnterMessage;
    @SerializedName("to_user")
    private MiniUser toUser;

    /**
     * Stored separately. Nothing here computes it from giftCount and the gift info, so whoever
     * sets one must set the other to keep them consistent.
     */
    private int totalPrice;

    public MiniUser getFromUser() {
        return this.fromUser;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public Mic.GiftInfo getGiftInfo() {
        return this.giftInfo;
    }

    public GroupRoomEnterMessage getRoomEnterMessage() {
        return this.roomEnterMessage;
    }

    public MiniUser getToUser() {
        return this.toUser;
    }

    public int getTotalPrice() {
        return this.totalPrice;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public void setFromUser(MiniUser miniUser) {
        this.fromUser = miniUser;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftInfo(Mic.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setRoomEnterMessage(GroupRoomEnterMessage groupRoomEnterMessage) {
        this.roomEnterMessage = groupRoomEnterMessage;
    }

    public void setShowing(boolean showing) {
        this.isShowing = showing;
    }

    public void setToUser(MiniUser miniUser) {
        this.toUser = miniUser;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
