/*
 * Names the item to equip by goods id and goods type, both set by the constructor. The setters can
 * still change them before serialization.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class EquipGoodRequest {
    //装备物品 id
    @SerializedName("goods_id")
    private int goodsId;

    //1 头像框  2坐骑 3气泡 4麦位光圈 5 邀请函框
    @SerializedName("goods_type")
    private int goodsType;

    /**
     * Takes the id first, then the type. Swapping them would still compile because both are int.
     */
    public EquipGoodRequest(int goodsId, int goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
