/*
 * Gson target for a hall gift message. No field has @SerializedName, so each JSON key must equal
 * the snake_case field name exactly, and the getters and setters keep those underscores. Values
 * pass through without checks.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.data.MiniUser;

public class HallGiftResponse {

    /**
     * ext_id and item_id are ints, while sid and user_id below are longs, so Gson fails on ids
     * outside int range only for the int fields.
     */
    private int ext_id;
    private String gift_icon;
    private String gift_name;
    private int item_count;
    private int item_id;
    private int item_type;
    private long sid;
    private int source_type;
    /**
     * The nested user object and user_id below are read independently; nothing here makes them
     * agree or fills one from the other.
     */
    private MiniUser user;
    /**
     * Stays 0 when the key is absent, the same default as an id of zero, so the two cases cannot
     * be told apart.
     */
    private long user_id;

    public int getExt_id() {
        return ext_id;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getItem_count() {
        return item_count;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public long getSid() {
        return sid;
    }

    public int getSource_type() {
        return source_type;
    }

    public MiniUser getUser() {
        return user;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setExt_id(int ext_id) {
        this.ext_id = ext_id;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setUser(MiniUser user) {
        this.user = user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
