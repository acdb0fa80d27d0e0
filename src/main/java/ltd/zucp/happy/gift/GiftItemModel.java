/*
 * Holds one gift entry as Gson reads it and as the gift grid and gift list screen use it. @Keep
 * protects the class from code shrinking so reflection-based parsing still finds the fields. Three
 * fields take snake_case keys through SerializedName; the others map by field name. isExpressGift
 * and isPkgGift derive the two flags the UI branches on from isExpress and giftType.
 */
package ltd.zucp.happy.gift;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GiftItemModel {

    @SerializedName("gift_title")
    private String giftTitle;
    @SerializedName("gift_intro")
    private String giftIntro;
    @SerializedName("gift_url")
    private String giftUrl;
    /**
     * Values of giftType. Only PKG_GIFT is compared in the shown code, through isPkgGift.
     */
    public static final int NORMAL_GIFT = 1;
    public static final int PKG_GIFT = 2;
    /**
     * Number of this gift held, shown on the row only for pack gifts.
     */
    private int count;
    private long giftId;
    private String icon;
    private int naming;
    private String name;
    /**
     * Unit price. The gift list screen uses price / 10 with integer division in its default intro,
     * so 55 reads as 5.
     */
    private int price;
    private int priceType;
    private int giftType;
    /**
     * Read by the grid as seconds and rounded up to whole days for the express hint text.
     */
    private long expressDuration;
    private int isExpress;// 0普通礼物，1表白礼物
    private int giftFlag;//礼物标签，1新品、2活动、3限时、4周星礼物

    public int getCount() {
        return count;
    }

    public long getExpressDuration() {
        return expressDuration;
    }

    public int getGiftFlag() {
        return giftFlag;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftIntro() {
        return giftIntro;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsExpress() {
        return isExpress;
    }

    public String getName() {
        return name;
    }

    public int getNaming() {
        return naming;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    /**
     * Only an isExpress value of exactly 1 counts; 0 and any other value mean a normal gift.
     */
    public boolean isExpressGift() {
        return getIsExpress() == 1;
    }

    /**
     * True only when giftType equals PKG_GIFT (2).
     */
    public boolean isPkgGift() {
        return getGiftType() == PKG_GIFT;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpressDuration(long expressDuration) {
        this.expressDuration = expressDuration;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaming(int naming) {
        this.naming = naming;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
