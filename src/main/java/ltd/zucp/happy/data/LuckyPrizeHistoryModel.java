/*
 * Holds one Gson-parsed prize history record. Each field is bound to a snake_case JSON key by
 * @SerializedName, except image, name and sid, which read keys spelled like the field. All fields
 * are primitives or strings, so a missing key yields 0 or null rather than an error. isExpressGift
 * is the only logic, and it turns the is_express integer into a boolean.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class LuckyPrizeHistoryModel {

    /**
     * create_unix is a long, while day_limit and the item fields are ints; a value beyond a
     * field's range makes Gson fail the parse.
     */
    @SerializedName("create_unix")
    private long createUnix;
    @SerializedName("day_limit")
    private int dayLimit;
    @SerializedName("hammer_type")
    private int hammerType;
    private String image;
    @SerializedName("is_express")
    private int isExpress;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("item_id")
    private int itemId;
    @SerializedName("item_price")
    private int itemPrice;
    @SerializedName("item_type")
    private int itemType;
    /**
     * name, image and sid carry no annotation, so renaming any of these Java fields also changes
     * the JSON key it reads.
     */
    private String name;
    @SerializedName("request_id")
    private int requestId;
    private int sid;
    /**
     * user_id is the only long id here; request_id, item_id and sid are ints.
     */
    @SerializedName("user_id")
    private long userId;

    public long getCreateUnix() {
        return createUnix;
    }

    public void setCreateUnix(long createUnix) {
        this.createUnix = createUnix;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getHammerType() {
        return hammerType;
    }

    public void setHammerType(int hammerType) {
        this.hammerType = hammerType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * True only when is_express is exactly 1; 0, 2, or a missing key (which leaves 0) all give
     * false.
     */
    public boolean isExpressGift(){
        return isExpress == 1;
    }
}
