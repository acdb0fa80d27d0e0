package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * Describes a goods purchase or gift through four constructors that fill overlapping subsets of
 * the same six fields. Any field a constructor skips is serialized as 0, so to_user_id, cp_left
 * and is_gold_goods are 0 unless given. Only goodsId, sourceType, payLevel and toUserId have
 * getters and setters. cpLeft and isGoldGoods can be set only through a constructor.
 */
public class BuyOrSendGoodsRequest {

    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("source_type")
    private int sourceType;
    @SerializedName("pay_level")
    private int payLevel;
    @SerializedName("to_user_id")
    private long toUserId;
    @SerializedName("cp_left")
    private int cpLeft;
    /**
     * The explicit 0 equals the primitive default. Only the six-argument and four-argument
     * constructors change it.
     */
    @SerializedName("is_gold_goods")
    private int isGoldGoods = 0;

    public int getGoodsId() {
        return goodsId;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Three-argument form with no recipient, so to_user_id, cp_left and is_gold_goods are all sent
     * as 0.
     */
    public BuyOrSendGoodsRequest(int sourceType, int payLevel, int goodsId) {
        this.sourceType = sourceType;
        this.payLevel = payLevel;
        this.goodsId = goodsId;
    }

    /**
     * Sets a recipient and cpLeft but leaves isGoldGoods at 0. The six-argument form is the same
     * except that it also sets isGoldGoods.
     */
    public BuyOrSendGoodsRequest(int sourceType, int payLevel, long toUserId, int goodsId, int cpLeft) {
        this.sourceType = sourceType;
        this.payLevel = payLevel;
        this.toUserId = toUserId;
        this.goodsId = goodsId;
        this.cpLeft = cpLeft;
    }

    public BuyOrSendGoodsRequest(int sourceType, int payLevel, long toUserId, int goodsId, int cpLeft, int isGoldGoods) {
        this.sourceType = sourceType;
        this.payLevel = payLevel;
        this.toUserId = toUserId;
        this.goodsId = goodsId;
        this.cpLeft = cpLeft;
        this.isGoldGoods = isGoldGoods;
    }

    /**
     * Takes sourceType, payLevel, goodsId, isGoldGoods in that order. toUserId and cpLeft stay 0.
     */
    public BuyOrSendGoodsRequest(int sourceType, int payLevel, int goodsId, int isGoldGoods) {
        this.sourceType = sourceType;
        this.payLevel = payLevel;
        this.goodsId = goodsId;
        this.isGoldGoods = isGoldGoods;
    }
}
