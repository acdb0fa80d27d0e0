/*
 * Holds the parameters of a gift-sending call as a mutable bean that callers fill through setters,
 * since it has no explicit constructor. Gson writes the annotated fields under snake_case keys,
 * while rid, source and type keep their Java names. Nothing is checked: an unset number goes out
 * as zero, and an unset recipient list or express text stays null.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveGiftRequest {

    @SerializedName("to_uids")
    private List<Long> toUids;
    @SerializedName("gift_id")
    private long giftId;
    @SerializedName("group_id")
    private long groupId;
    @SerializedName("express_content")
    private String expressContent;//快速赠送内容
    @SerializedName("gift_count")
    private int giftCount;
    @SerializedName("is_all_mic")
    private int isAllMic;
    private long rid;
    private int source;
    private int type; // 1正常赠送礼物  2表示 驻唱晚会打赏送礼物  3电音的

    public String getExpressContent() {
        return expressContent;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public long getGiftId() {
        return giftId;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getIsAllMic() {
        return isAllMic;
    }

    public long getRid() {
        return rid;
    }

    public int getSource() {
        return source;
    }

    public List<Long> getToUids() {
        return toUids;
    }

    public int getType() {
        return type;
    }

    public void setExpressContent(String expressContent) {
        this.expressContent = expressContent;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIsAllMic(int isAllMic) {
        this.isAllMic = isAllMic;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes to that list show up in
     * this request.
     */
    public void setToUids(List<Long> toUids) {
        this.toUids = toUids;
    }

    public void setType(int type) {
        this.type = type;
    }
}
