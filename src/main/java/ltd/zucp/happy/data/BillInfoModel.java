/*
 * Holds one bill entry parsed from JSON by Gson: category, type, source, an amount count, two time
 * strings and an optional remark. It is not Parcelable. isOut and isShow turn the int codes into
 * booleans by comparing them with exactly 1.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class BillInfoModel {

    private int cate;
    private int type;
    private int source;
    @SerializedName("source_name")
    private String sourceName;
    /**
     * count is a long, unlike the other numbers, and carries no sign convention here; the
     * direction of the entry comes from type through isOut.
     */
    private long count;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * created_at and create_time are kept as separate raw strings, and nothing here parses them or
     * prefers one over the other.
     */
    @SerializedName("create_time")
    private String createTime;
    private String remark;
    @SerializedName("is_show_remark")
    private int isShowRemark;

    public int getCate() {
        return cate;
    }

    public long getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsShowRemark() {
        return isShowRemark;
    }

    public String getRemark() {
        return remark;
    }

    public int getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type 1 counts as outgoing; 0, 2 or any other value returns false.
     */
    public boolean isOut() {
        return type == 1;
    }

    /**
     * True only when is_show_remark is exactly 1; a missing key leaves the default 0, which gives
     * false.
     */
    public boolean isShow() {
        return isShowRemark == 1;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsShowRemark(int isShowRemark) {
        this.isShowRemark = isShowRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
