/*
 * Builds a paged goods-list query filtered by type and subtype. The two constructors differ only
 * in whether the gold-purchase flag is passed. Every field except isGoldGoods has a getter and a
 * setter, so that flag can be set only at construction.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GoodListRequest {
    @SerializedName("good_type")//节日礼物 65535 其他 0 头饰 1 进场特效 2
    private int goodsType;
    @SerializedName("good_sub_type")
    private int goodsSubType;
    @SerializedName("is_gold_goods")
    private int isGoldGoods = 0;// 是否是金币购买装饰
    private int page;
    private int limit;

    public GoodListRequest(int goodsType, int goodsSubType, int page, int limit, int isGoldGoods) {
        this.goodsType = goodsType;
        this.goodsSubType = goodsSubType;
        this.page = page;
        this.limit = limit;
        this.isGoldGoods = isGoldGoods;
    }

    public int getGoodsSubType() {
        return goodsSubType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public void setGoodsSubType(int goodsSubType) {
        this.goodsSubType = goodsSubType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Leaves isGoldGoods at its initializer of 0. For example, new GoodListRequest(1, 0, 1, 20)
     * sends the same is_gold_goods as the five-argument form given a final 0.
     */
    public GoodListRequest(int goodsType, int goodsSubType, int page, int limit) {
        this.goodsType = goodsType;
        this.goodsSubType = goodsSubType;
        this.page = page;
        this.limit = limit;
    }
}
