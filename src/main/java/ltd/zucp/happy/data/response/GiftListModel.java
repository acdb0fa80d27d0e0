/*
 * Gson target for one gift entry in a gift list. Each field is filled from the snake_case key
 * named in its @SerializedName. The getters and setters only read and write those fields, with no
 * checks or conversion. When a key is missing from the JSON, text fields stay null, numbers stay
 * zero and the boolean stays false.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class GiftListModel {

    /**
     * The only long in the class; every other number here is an int, so only this value can exceed
     * int range without Gson failing on it.
     */
    @SerializedName("express_duration")
    private long expressDuration;

    /**
     * 礼物动画信息
     */
    @SerializedName("gift_animation")
    private String giftAnimation;

    /**
     * Kept as the raw int the JSON sends; nothing here turns it into a boolean or an enum.
     */
    @SerializedName("gift_flag")
    private int giftFlag;

    /**
     * 礼物icon url
     */
    @SerializedName("gift_icon")
    private String giftIcon;

    @SerializedName("gift_id")
    private int giftId;

    @SerializedName("gift_intro")
    private String giftIntro;

    /**
     * 礼物名称
     */
    @SerializedName("gift_name")
    private String giftName;

    /**
     * An int like gift_flag and is_express, passed through as received.
     */
    @SerializedName("gift_naming")
    private int giftNaming;

    /**
     * 礼物价格
     */
    @SerializedName("gift_price")
    private int giftPrice;

    /**
     * Kept apart from the JSON array order; nothing in this class sorts by it.
     */
    @SerializedName("gift_sort")
    private int giftSort;

    /**
     * 礼物title
     */
    @SerializedName("gift_title")
    private String giftTitle;

    /**
     * 礼物动画url
     */
    @SerializedName("gift_url")
    private String giftUrl;

    /**
     * An int flag, while is_show below is a boolean, so the two keys need different JSON value
     * types.
     */
    @SerializedName("is_express")
    private int isExpress;

    /**
     * Read as a JSON boolean. Gson's boolean adapter fails on a numeric token here, so the payload
     * must send true or false (or a string such as "true") for this key, even though is_express
     * above is sent as a number.
     */
    @SerializedName("is_show")
    private boolean isShow;

    public long getExpressDuration() {
        return expressDuration;
    }

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftIntro() {
        return giftIntro;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNaming() {
        return giftNaming;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getGiftSort() {
        return giftSort;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getIsExpress() {
        return isExpress;
    }

    /**
     * Named isIsShow because the is prefix is added to the field name isShow; it pairs with
     * setIsShow.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setExpressDuration(long expressDuration) {
        this.expressDuration = expressDuration;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNaming(int giftNaming) {
        this.giftNaming = giftNaming;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftSort(int giftSort) {
        this.giftSort = giftSort;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
