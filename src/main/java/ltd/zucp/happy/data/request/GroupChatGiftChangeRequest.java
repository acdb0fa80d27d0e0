/*
 * Carries a changed group gift: the group and gift ids, the gift's name, icon, count and price.
 * All of these are set by one constructor and sent under keys that match the field names. Every
 * field except gift_price has a getter and a setter, so the price is fixed once the request is
 * built.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改群礼物请求实体
 */

public class GroupChatGiftChangeRequest {
    @SerializedName("group_id")
    private long group_id;
    @SerializedName("gift_id")
    private long gift_id;
    @SerializedName("gift_name")
    private String gift_name;
    @SerializedName("gift_icon")
    private String gift_icon;
    @SerializedName("gift_count")
    private int gift_count;
    @SerializedName("gift_price")
    private int gift_price;

    /**
     * The parameters put price before count, while the fields and assignments list count first.
     * For example, (g, 7, name, icon, 100, 2) sends gift_price 100 and gift_count 2, so swapping
     * the last two arguments silently swaps price and count.
     */
    public GroupChatGiftChangeRequest(long group_id, long gift_id, String gift_name, String gift_icon, int gift_price, int gift_count) {
        this.group_id = group_id;
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.gift_icon = gift_icon;
        this.gift_count = gift_count;
        this.gift_price = gift_price;
    }

    public int getGift_count() {
        return gift_count;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public long getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }
}
