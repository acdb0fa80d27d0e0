/*
 * Models one entry in a package list that can describe either a gift or an item. Several fields
 * take alternate keys, so one class parses both gift-style JSON ("gift_icon", "gift_name",
 * "gift_price") and item-style JSON ("item_icon", "item_name", "item_price") into the same fields.
 * The remaining fields map one-to-one to snake_case keys, except sid, which uses its own field
 * name. The class only reads and writes values, apart from isExpressGift.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class PackageListResponse {
    @SerializedName("express_duration")
    private long   expressDuration;
    @SerializedName("gift_animation")
    private String giftAnimation;
    /**
     * Either "gift_icon" or "item_icon" fills this field, so screens read getGiftIcon whichever
     * form the server sent.
     */
    @SerializedName(value = "gift_icon", alternate = "item_icon")
    private String giftIcon;
    @SerializedName("gift_intro")
    private String giftIntro;
    /**
     * Item-style JSON fills the name through "item_name", so getGiftName also returns item names.
     */
    @SerializedName(value = "gift_name", alternate = "item_name")
    private String giftName;
    /**
     * Prices are whole ints from "gift_price" or "item_price", and a missing key leaves 0.
     */
    @SerializedName(value = "gift_price", alternate = "item_price")
    private int    giftPrice;
    @SerializedName("gift_title")
    private String giftTitle;
    @SerializedName("gift_url")
    private String giftUrl;
    /**
     * The express flag is kept as a raw int, and isExpressGift is the boolean view of it.
     */
    @SerializedName("is_express")
    private int    isExpress;
    @SerializedName("item_condition")
    private String itemCondition;
    @SerializedName("item_count")
    private int    itemCount;
    @SerializedName("item_duration")
    private int    itemDuration;
    /**
     * itemId and the other numeric fields stay 0 when their keys are absent, which is
     * indistinguishable from a real 0.
     */
    @SerializedName("item_id")
    private int  itemId;
    @SerializedName("item_sort")
    private int  itemSort;
    @SerializedName("item_text_ext")
    private String itemTextExt;
    @SerializedName("item_time_out")
    private long   itemTimeOut;
    @SerializedName("item_title")
    private String itemTitle;
    @SerializedName("item_type")
    private int  itemType;
    /**
     * This field keeps the snake_case name in both the field and its accessors, unlike the other
     * camelCase fields.
     */
    @SerializedName("item_value1")
    private int  item_value1;
    /**
     * sid has no annotation, so it is read from the key "sid".
     */
    private long sid;
    @SerializedName("user_id")
    private long   userId;

    public long getExpressDuration() { return expressDuration; }

    public String getGiftAnimation() { return giftAnimation; }

    public String getGiftIcon() { return giftIcon; }

    public String getGiftIntro() { return giftIntro; }

    public String getGiftName() { return giftName; }

    public int getGiftPrice() { return giftPrice; }

    public String getGiftTitle() { return giftTitle; }

    public String getGiftUrl() { return giftUrl; }

    public int getIsExpress() { return isExpress; }

    /**
     * Only the value 1 returns true, so 0, 2 or any other value is treated as not express.
     */
    public boolean isExpressGift() {return isExpress == 1;}

    public String getItemCondition() { return itemCondition; }

    public int getItemCount() { return itemCount; }

    public int getItemDuration() { return itemDuration; }

    public int getItemId() { return itemId; }

    public int getItemSort() { return itemSort; }

    public String getItemTextExt() { return itemTextExt; }

    public long getItemTimeOut() { return itemTimeOut; }

    public String getItemTitle() { return itemTitle; }

    public int getItemType() { return itemType; }

    public int getItem_value1() { return item_value1; }

    public long getSid() { return sid; }

    public long getUserId() { return userId; }

    public void setExpressDuration(long expressDuration) { this.expressDuration = expressDuration; }

    public void setGiftAnimation(String giftAnimation) { this.giftAnimation = giftAnimation; }

    public void setGiftIcon(String giftIcon) { this.giftIcon = giftIcon; }

    public void setGiftIntro(String giftIntro) { this.giftIntro = giftIntro; }

    public void setGiftName(String giftName) { this.giftName = giftName; }

    public void setGiftPrice(int giftPrice) { this.giftPrice = giftPrice; }

    public void setGiftTitle(String giftTitle) { this.giftTitle = giftTitle; }

    public void setGiftUrl(String giftUrl) { this.giftUrl = giftUrl; }

    public void setIsExpress(int isExpress) { this.isExpress = isExpress; }

    public void setItemCondition(String itemCondition) { this.itemCondition = itemCondition; }

    public void setItemCount(int itemCount) { this.itemCount = itemCount; }

    public void setItemDuration(int itemDuration) { this.itemDuration = itemDuration; }

    public void setItemId(int itemId) { this.itemId = itemId; }

    public void setItemSort(int itemSort) { this.itemSort = itemSort; }

    public void setItemTextExt(String itemTextExt) { this.itemTextExt = itemTextExt; }

    public void setItemTimeOut(long itemTimeOut) { this.itemTimeOut = itemTimeOut; }

    public void setItemTitle(String itemTitle) { this.itemTitle = itemTitle; }

    public void setItemType(int itemType) { this.itemType = itemType; }

    public void setItem_value1(int item_value1) { this.item_value1 = item_value1; }

    public void setSid(long sid) { this.sid = sid; }

    public void setUserId(long userId) { this.userId = userId; }

}
