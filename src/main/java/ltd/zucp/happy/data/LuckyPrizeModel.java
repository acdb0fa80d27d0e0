/*
 * Holds one prize entry parsed by Gson, plus a count num that defaults to 1. Identity is the item
 * id alone: equals and hashCode both use only itemId, so the model acts as the same key in sets
 * and maps whatever its count, price or name.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LuckyPrizeModel {

    @SerializedName("day_limit")
    private int dayLimit;
    @SerializedName("goods_type")
    private int goodsType;
    private String image;
    @SerializedName("item_id")
    private long itemId;
    private String name;
    private int price;
    private int sort;
    /**
     * Starts at 1; when the JSON has no "num" key Gson keeps this value, because it builds the
     * object through the implicit no-arg constructor.
     */
    private int num = 1;
    @SerializedName("is_express")
    private int isExpress;

    @SerializedName("goods_sub_type")
    private int goodsSubType;
    @SerializedName("award_type")
    private int awardType;

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Clamps in place: a stored 0 or -3 is rewritten to 1 and 1 is returned, so this getter never
     * yields less than 1.
     */
    public int getNum() {
        if(num<1)
            num = 1;
        return num;
    }

    /**
     * Accepts values below 1 without checking; the next getNum call corrects them.
     */
    public void setNum(int num) {
        this.num = num;
    }


    public int getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }



    public int getGoodsSubType() {
        return goodsSubType;
    }

    public void setGoodsSubType(int goodsSubType) {
        this.goodsSubType = goodsSubType;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    /**
     * True only when is_express is exactly 1.
     */
    public boolean isExpressGift(){
        return isExpress == 1;
    }

    /**
     * Two prizes with the same itemId are equal even when num differs, so adding both to a HashSet
     * keeps only the first.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || LuckyPrizeModel.class != obj.getClass())
            return false;
        LuckyPrizeModel model = (LuckyPrizeModel) obj;
        return itemId == model.itemId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two methods
        // consistent.
        return Objects.hash(itemId);
    }
}
