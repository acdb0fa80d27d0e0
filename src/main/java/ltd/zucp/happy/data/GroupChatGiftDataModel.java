/*
 * Holds the name, price, id, icon and count of one gift in group chat, each filled from its
 * gift_-prefixed JSON key and returned unchanged.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class GroupChatGiftDataModel {
    @SerializedName("gift_name")
    private String giftName;
    /**
     * An int price, so a JSON value with a fraction or beyond the int range will not fit this
     * field.
     */
    @SerializedName("gift_price")
    private int giftPrice;
    /**
     * Unlike the int price and count, the id is a long.
     */
    @SerializedName("gift_id")
    private long giftId;
    @SerializedName("gift_icon")
    private String giftIcon;
    @SerializedName("gift_count")
    private int giftCount;

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }
}
