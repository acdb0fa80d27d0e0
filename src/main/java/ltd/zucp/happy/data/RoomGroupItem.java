/*
 * Plain holder for one group entry with gift, owner, status and cover fields. It has no
 * @SerializedName annotations, so a reflective mapper such as Gson fills each field only when a
 * JSON key matches the snake_case field name exactly. Renaming a field to camelCase would leave it
 * at its default without any error.
 */
package ltd.zucp.happy.data;

import java.util.List;

public class RoomGroupItem {

    private int gift_count;
    private String gift_icon;
    private int gift_id;
    private String gift_name;
    private int gift_price;
    private int group_cate;
    /**
     * group_id is a long and group_id_str is a String; each is filled from its own key, and
     * nothing here keeps the two in step.
     */
    private long group_id;
    private String group_id_str;
    /**
     * The getter is named isHas_me, following the boolean accessor convention, while the field and
     * key stay has_me.
     */
    private boolean has_me;
    private String name;
    private String notice;
    /**
     * owner_id is an int and owner_user_id is a long; they come from separate keys and are stored
     * side by side.
     */
    private int owner_id;
    private long owner_user_id;
    private int status;
    private int total_p;
    private String type_name;
    /**
     * Null until it is set or decoded; getCovers returns this same list reference.
     */
    private List<String> covers;

    public List<String> getCovers() {
        return covers;
    }

    public int getGift_count() {
        return gift_count;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_price() {
        return gift_price;
    }

    public int getGroup_cate() {
        return group_cate;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_id_str() {
        return group_id_str;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public long getOwner_user_id() {
        return owner_user_id;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_p() {
        return total_p;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isHas_me() {
        return has_me;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public void setGroup_cate(int group_cate) {
        this.group_cate = group_cate;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_id_str(String group_id_str) {
        this.group_id_str = group_id_str;
    }

    public void setHas_me(boolean has_me) {
        this.has_me = has_me;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setOwner_user_id(long owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_p(int total_p) {
        this.total_p = total_p;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
